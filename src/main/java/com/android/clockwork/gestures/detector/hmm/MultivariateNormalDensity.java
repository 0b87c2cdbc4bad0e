/*
 * Evaluates the log density of a multivariate Gaussian from a precomputed mean, inverse covariance
 * and log normalizing constant. This makes per-frame scoring a single quadratic form.
 * HmmInferenceEngine calls it once per state and frame.
 */
package com.android.clockwork.gestures.detector.hmm;

import com.google.common.base.Preconditions;

/** Computes the probability of generating the given observation from the Gaussian distribution. */
public final class MultivariateNormalDensity {
    private final float[] mMean;
    private final float[][] mInvCov;
    private final float mLogConst;
    private final int mDim;

    /**
     * The arrays are stored by reference. invCov must be at least dim by dim, and the dimension
     * comes from the mean length.
     */
    public MultivariateNormalDensity(float[] mean, float[][] invCov, float logConst) {
        Preconditions.checkNotNull(mean);
        this.mMean = mean;
        Preconditions.checkNotNull(invCov);
        this.mInvCov = invCov;
        this.mLogConst = logConst;
        this.mDim = mean.length;
    }

    /** Returns the dimensionality of the Gaussian distribution. */
    public int getDim() {
        return this.mDim;
    }

    /** Returns the log density of the observation: logConst - 0.5 * (x - mean)^T * invCov * (x - mean). */
    public float logLikelihood(float[] observation) {
        float sum = 0;
        for (int i = 0; i < this.mDim; i++) {
            float r = 0;
            for (int j = 0; j < this.mDim; j++) {
                // This reads column i of the inverse covariance. It is the full quadratic form,
                // with no symmetry assumed.
                r += (observation[j] - this.mMean[j]) * this.mInvCov[j][i];
            }
            sum += r * (observation[i] - this.mMean[i]);
        }
        // One-dimensional example: mean 0, invCov 4, observation 0.5 gives r = 2 and sum = 1, so
        // the result is logConst - 0.5.
        return (float) (this.mLogConst - 0.5 * sum);
    }
}
