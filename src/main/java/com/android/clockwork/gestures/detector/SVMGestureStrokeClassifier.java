package com.android.clockwork.gestures.detector;

import android.util.Log;

import com.android.clockwork.gestures.feature.Feature;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * This classifier supports SVM models in the format from the scikit-learn python library.
 * This current implementation supports the 'ovo' (one vs. one) multiclass SVM model.
 * In order to use a SVMGestureStrokeClassifier, you must create an SVMModelFactory instance.
 */

public final class SVMGestureStrokeClassifier implements GestureStrokeClassifier {
    private static final String TAG = "SVMGestureStrokeClassifier";
    /**
     * The model's class index i is reported as GESTURES[i], so this order must match the model's
     * class order, and the model may have at most three classes.
     */
    private static final String[] GESTURES = new String[] {
        "GESTURE IN FLIP",
        "GESTURE NONE",
        "GESTURE OUT FLIP"
    };

    // Class used to create SVMModels
    private final SVMModelFactory mModelFactory;
    // Gesture models to be used to classify strokes recieved via classifyStroke.
    private SVMModel mGestureModel;

    /**
     * Sole Constructor
     */
    public SVMGestureStrokeClassifier(SVMModelFactory modelFactory) {
        Preconditions.checkNotNull(modelFactory);
        mModelFactory = modelFactory;
        mGestureModel = mModelFactory.createSVMModel();
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mModelFactory.setSamplingRateHz(samplingRateHz);
        mGestureModel = mModelFactory.createSVMModel();
    }

    /**
     * Returns the gesture whose class receives the most one vs one votes for the given features.
     */
    public String computeBestClass(SVMModel model, Map<String, Float> testFeatures) {
        Preconditions.checkNotNull(model);
        Preconditions.checkNotNull(testFeatures);

        float[][] supportVectors = model.getSupportVectors();
        float[][] coefficients = model.getCoef();
        float[] bias = model.getBias();
        float gamma = model.getGamma();
        float[] means = model.getMeans();
        float[] stds = model.getStds();
        Map<String, Integer> featureNames = model.getFeatureNames();
        int featuredim = model.getDim();
        int nsvectors = model.getNsvs();
        int[] numberOfSupport = model.getNumSupport();
        int numberOfGestures = model.getNumClasses();

        float[] input = normalizeInput(testFeatures, means, stds, featureNames, featuredim);

        //compute kernel values for each support vector for the input.
        float[] kernelvals = computeKernelValues(supportVectors, gamma, featuredim, nsvectors,
                input);

        // start[i] is the first support vector row of class i. For example, numberOfSupport {3, 2,
        // 4} gives start {0, 3, 5}.
        int[] start = new int[numberOfGestures];
        start[0] = 0;
        for (int i = 0; i < numberOfGestures - 1; ++i) {
            start[i + 1] = start[i] + numberOfSupport[i];
        }

        // Vote for each pair of classes using one vs one classifiers.
        int[] decidedClass = runOneVsOne(coefficients, bias, numberOfSupport, numberOfGestures,
                kernelvals, start);

        // Find the label with the most votes.
        int maxIndex = 0;
        // Strict comparison, so a tie in votes goes to the lower class index.
        for (int i = 1; i < numberOfGestures; ++i) {
            if (decidedClass[i] > decidedClass[maxIndex]) {
                maxIndex = i;
            }
        }

        return GESTURES[maxIndex];
    }

    @VisibleForTesting
    int[] runOneVsOne(
            float[][] coefficients, float[] bias, int[] numberOfSupport, int numberOfGestures,
            float[] kernelvals, int[] start) {

        // Indexes bias in pair order (0,1), (0,2), (1,2), ..., which is n(n-1)/2 entries for n
        // classes.
        int intercept = 0;
        int[] decidedClass = new int[numberOfGestures];

        // Initialize the array of decisions
        for (int k = 0; k < numberOfGestures; ++k) {
            decidedClass[k] = 0;
        }

        for (int i = 0; i < numberOfGestures; ++i) {
            for (int j = i + 1; j < numberOfGestures; ++j) {
                float decision = bias[intercept];
                intercept += 1;

                // For each (i, j) pair there are 2 coefficient rows.
                for (int k = 0; k < numberOfSupport[i]; ++k) {
                    decision += coefficients[j - 1][start[i] + k] * kernelvals[start[i] + k];
                }
                // Class j's support vectors take their coefficients for pair (i, j) from row i.
                for (int k = 0; k < numberOfSupport[j]; ++k) {
                    decision += coefficients[i][start[j] + k] * kernelvals[start[j] + k];
                }

                // Determine for point in space defined by the support vectors which side of the
                // (i, j) decision boundary we are on.
                if (decision > 0) {
                    decidedClass[i] += 1;
                } else {
                    decidedClass[j] += 1;
                }
            }
        }
        return decidedClass;
    }

    @VisibleForTesting
    float[] computeKernelValues(float[][] supportVectors, float gamma, int featuredim,
            int nsvectors,  float[] input) {
        // calculate the kernel values - exp(-gamma * squared distance between two vectors) is
        // usually used, but other transforms are possible in general.
        float[] kernelvals = new float[nsvectors];
        for (int i = 0; i < nsvectors; i++) {
            float sqdist = 0.0f;
            for (int k = 0; k < featuredim; k++) {
                // For example, gamma 0.5 and a squared distance of 2 give a kernel value of
                // exp(-1) ≈ 0.368.
                sqdist += (float) Math.pow((supportVectors[i][k] - input[k]), 2);  // RBF kernel
            }
            kernelvals[i] = (float) (Math.exp(-gamma * sqdist));
        }
        return kernelvals;
    }

    @VisibleForTesting
    float[] normalizeInput(Map<String, Float> testFeatures, float[] means, float[] stds,
            Map<String, Integer> featureNames, int featuredim) {
        // Normalize the input features to the SVM model using the means and stds.
        float[] input = new float[featuredim];
        for (Map.Entry<String, Float> strokeFeature : testFeatures.entrySet()) {
            String featureName = strokeFeature.getKey();
            // Every stroke feature must be named in the labels, because a missing name unboxes
            // null and throws NullPointerException. Model features absent from the stroke stay 0,
            // which is the same as sitting exactly at the mean.
            int featureIndex = featureNames.get(featureName);
            // Standard score. For example, value 3, mean 1 and std 2 give 1.
            input[featureIndex] = (testFeatures.get(featureName) - means[featureIndex])
                    / stds[featureIndex];
        }
        return input;
    }

    @Override
    public void classifyStroke(Stroke stroke, GestureProbability strokeGesture){
        Preconditions.checkNotNull(stroke);
        Preconditions.checkNotNull(strokeGesture);

        // The SVM picks a single best class, which is reported with full certainty.
        Feature strokeFeature = stroke.getStrokeFeature();
        Map<String, Float> testFeatures = strokeFeature.getFeatures();
        if(testFeatures.isEmpty()) {
            strokeGesture.swapTo("GESTURE NONE", 0.0f);
            return;
        }

        String bestGesture = computeBestClass(mGestureModel, testFeatures);
        // Logs at debug level on every classified stroke.
        Log.d(TAG, "bestclass is: " + bestGesture);
        // Every stroke with features is reported with probability 1.0, whatever the vote margin.
        float bestProb = 1.0f;
        strokeGesture.swapTo(bestGesture, bestProb);
    }
}
