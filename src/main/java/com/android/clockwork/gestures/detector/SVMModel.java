/*
 * Holds a one-vs-one multiclass SVM with an RBF kernel, together with per-feature means and
 * standard deviations and a map from feature name to column. fromResource first reads a binary
 * stream of floats: four header values, then per-class support counts, support vectors,
 * coefficients, biases, means and standard deviations, in that order. It then reads a text file
 * whose line order assigns each feature its column. The constructor checks only that references
 * are non-null, not that array sizes agree with the counts. Getters return the internal arrays, so
 * a caller's edits change the model.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a one vs one multiclass SVM model with an RBF kernel, together with the
 * normalization parameters and feature names it uses.
 * @hide
 */
final class SVMModel {
    /**
     * Has nsvs rows of featuredim values each.
     */
    private final float[][] svs;
    /**
     * Has nclasses - 1 rows of nsvs values, which is how the one-vs-one coefficients are laid out.
     */
    private final float[][] coef;
    /**
     * Has one entry per class pair, for example 3 entries for 3 classes.
     */
    private final float[] bias;
    private final float[] means;
    private final float[] stds;
    /**
     * Holds the support vector count for each class; the classifier sums these counts to find
     * where each class's vectors start.
     */
    private final int[] numberOfSupport;
    private final float rbfgamma;
    private final int featuredim;
    private final int nsvs;
    private final int nclasses;
    /**
     * Maps a feature name to its column in svs, means and stds.
     */
    private final Map<String, Integer> features;

    public SVMModel(int[] numberOfSupport, float[][] svs, float[][] coef, float[] bias,
            float[] means, float[] stds, Map<String, Integer> features, float rbfgamma,
            int featuredim, int nsvs, int nclasses) {
        Preconditions.checkNotNull(numberOfSupport);
        this.numberOfSupport = numberOfSupport;
        Preconditions.checkNotNull(svs);
        this.svs = svs;

        Preconditions.checkNotNull(coef);
        this.coef = coef;

        Preconditions.checkNotNull(bias);
        this.bias = bias;

        Preconditions.checkNotNull(means);
        this.means = means;

        Preconditions.checkNotNull(stds);
        this.stds = stds;

        Preconditions.checkNotNull(features);
        this.features = features;

        this.rbfgamma = rbfgamma;
        this.featuredim = featuredim;
        this.nsvs = nsvs;
        this.nclasses = nclasses;
    }

    public static SVMModel fromResource(Context context, int modelResourceId, int labelsResourceId)
            throws IOException {
        Preconditions.checkNotNull(context);

        // DataInputStream reads big-endian floats, and it throws EOFException if the stream ends
        // before every expected value has been read.
        DataInputStream dataInputStream =
                new DataInputStream(context.getResources().openRawResource(modelResourceId));
        // Counts are stored as floats and rounded, so a stored 2.9999 becomes 3.
        final int nclasses = Math.round(dataInputStream.readFloat());
        final int nsvs = Math.round(dataInputStream.readFloat());
        final int featuredim = Math.round(dataInputStream.readFloat());
        final float rbfgamma = dataInputStream.readFloat();

        // Load numberOfSupport.
        final int[] numberOfSupport = new int[nclasses];
        for (int i = 0; i < nclasses; ++i) {
            numberOfSupport[i] = Math.round(dataInputStream.readFloat());
        }

        // Load svs.
        final float[][] svs = new float[nsvs][featuredim];
        for (int i = 0; i < nsvs; ++i) {
            for (int j = 0; j < featuredim; ++j) {
                svs[i][j] = dataInputStream.readFloat();
            }
        }

        // Load coef.
        final float[][] coef = new float[nclasses - 1][nsvs];
        for (int i = 0; i < nclasses - 1; ++i) {
            for (int j = 0; j < nsvs; ++j) {
                coef[i][j] = dataInputStream.readFloat();
            }
        }

        // Load bias (intercept).
        final float[] bias = new float[nclasses * (nclasses - 1) / 2];
        for (int i = 0; i < bias.length; ++i) {
            bias[i] = dataInputStream.readFloat();
        }

        // Load means and standard deviations.
        final float[] means = new float[featuredim];
        final float[] stds = new float[featuredim];
        for (int i = 0; i < featuredim; ++i) {
            means[i] = dataInputStream.readFloat();
        }
        for (int i = 0; i < featuredim; ++i) {
            stds[i] = dataInputStream.readFloat();
        }

        // The binary stream is closed before the labels are read.
        dataInputStream.close();

        // Read the labels file in order to provide meaning to the feature index.
        InputStream inputStream = context.getResources().openRawResource(labelsResourceId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        Map<String, Integer> featureNames = new HashMap<String, Integer>();
        // The line number becomes the column index, so the first line maps to 0. A repeated name
        // keeps its last index, and the line count is not checked against featuredim.
        int i = 0;
        String line = null;
        while ((line = reader.readLine()) != null) {
            final String featureName = line;
            featureNames.put(featureName, i);
            i++;
        }
        reader.close();

        return new SVMModel(numberOfSupport, svs, coef, bias, means, stds, featureNames, rbfgamma,
                featuredim, nsvs, nclasses);
    }

    public float[][] getSupportVectors() {
        return this.svs;
    }

    public float[][] getCoef() {
        return this.coef;
    }

    public float[] getMeans() {
        return this.means;
    }

    public float[] getStds() {
        return this.stds;
    }

    public Map<String, Integer> getFeatureNames() {
        return this.features;
    }

    public float getGamma() {
        return this.rbfgamma;
    }

    public int getDim() {
        return this.featuredim;
    }

    public int getNsvs() {
        return this.nsvs;
    }

    public int[] getNumSupport() {
        return this.numberOfSupport;
    }

    public int getNumClasses() {
        return this.nclasses;
    }

    public float[] getBias() {
        return this.bias;
    }
}
