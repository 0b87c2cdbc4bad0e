/*
 * Parses an HMM from a raw resource of big-endian floats. The order is: state count and dimension,
 * rounded to integers; start log probabilities; the transition matrix row by row; then for each
 * state its mean, its inverse covariance row by row, and one log constant. For 2 states of
 * dimension 18, that is 2 + 2 + 4 + 2 × 343 = 694 floats.
 */
package com.android.clockwork.gestures.detector.hmm;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Contains an HMM model, which is loaded from a given resource. The data in the
 * resource must be in binary format (a sequence of float numbers in big-endian format) and
 * follow the same structure like {@code HmmModel}.
 */
final class HmmModelFromResource implements HmmModel {
    private final MultivariateNormalDensity[] mGaussians;
    private final float[] mLogStartProb;
    private final float[][] mLogTransProb;

    public HmmModelFromResource(Context context, int resourceId) throws IOException {
        Preconditions.checkNotNull(context);
        final DataInputStream dis = new DataInputStream(
                context.getResources().openRawResource(resourceId));

        // Get the basic information of the model.
        final int numStates = Math.round(dis.readFloat());
        final int dim = Math.round(dis.readFloat());

        // Construct the model.
        mGaussians = new MultivariateNormalDensity[numStates];
        mLogStartProb = new float[numStates];
        mLogTransProb = new float[numStates][numStates];

        // Read the starting probabilities.
        for (int i = 0; i < numStates; i++) {
            mLogStartProb[i] = dis.readFloat();
        }
        // Read the transition probability matrix
        for (int i = 0; i < numStates; i++) {
            for (int j = 0; j < numStates; j++) {
                mLogTransProb[i][j] = dis.readFloat();
            }
        }
        // Read the parameters of the Gaussian distributions.
        for (int i = 0; i < numStates; i++) {
            final float[] mean = new float[dim];
            final float[][] invCov = new float[dim][dim];
            final float logConst;
            for (int j = 0; j < dim; j++) {
                mean[j] = dis.readFloat();
            }
            for (int j = 0; j < dim; j++) {
                for (int k = 0; k < dim; k++) {
                    invCov[j][k] = dis.readFloat();
                }
            }
            logConst = dis.readFloat();
            mGaussians[i] = new MultivariateNormalDensity(mean, invCov, logConst);
        }

        // The stream is closed only after every value has been read successfully.
        dis.close();
    }

    @Override
    public float[] getLogStartProb() {
        // These getters return the internal arrays, and HmmInferenceEngine keeps them by
        // reference.
        return mLogStartProb;
    }

    @Override
    public float[][] getLogTransProb() {
        return mLogTransProb;
    }

    @Override
    public MultivariateNormalDensity[] getGaussians() {
        return mGaussians;
    }
}
