package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.feature.Feature;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * This classifier uses a linear binary classifier for each gesture type that uses a logistic
 * function for its hypothesis's linear function.
 *
 * The gesture whose model yields the highest value is chosen; its probability is the ratio of
 * that value to the sum over all models. If that ratio is below 0.5, "no gesture" is reported.
 *
 * @hide
 */
public final class LogisticGestureStrokeClassifier implements GestureStrokeClassifier {
    /**
     * Each name must be one the factory can build a model for. Ties are settled by HashMap
     * iteration order, not by the order in this array.
     */
    private static final String[] GESTURES = new String[] {
        "GESTURE IN FLIP",
        "GESTURE OUT FLIP",
        "GESTURE UP",
        "GESTURE DOWN",
        "GESTURE SHAKE",
        "GESTURE NONE"};

    // Class used to create LinearModels
    private final LinearModelFactory mModelFactory;
    // Gesture models to be used to classify strokes recieved via classifyStroke
    private Map<String, LinearModel> mGestureModels;

    /**
     * Sole constructor.
     * @param modelFactory The {@see LinearModelFactory} used to construct the LinearModels used for
     *     classification.
     */
    public LogisticGestureStrokeClassifier(LinearModelFactory modelFactory) {
        Preconditions.checkNotNull(modelFactory);
        mModelFactory = modelFactory;
        mGestureModels = new HashMap<String, LinearModel>();
        // Build the linear models for each gesture type from the factory
        for (String gestureName : GESTURES) {
            mGestureModels.put(gestureName, mModelFactory.createLinearModel(gestureName));
        }
    }

    /**
     * Returns exp(intercept + sum of weight * feature). Every feature the model weights must be in
     * features, because a missing one unboxes null and throws NullPointerException. Stroke
     * features the model does not weight are ignored.
     */
    private float calculateExpSumWeightedFeatures(LinearModel model, Map<String, Float> features) {
        float expHypothesisArg = model.getIntercept();
        for(Map.Entry<String, Float> feature : model.getFeatureWeights().entrySet()) {
            final String featureName = feature.getKey();
            final float featureWeight = feature.getValue();
            float strokeFeature = features.get(featureName);
            expHypothesisArg += strokeFeature * featureWeight;
        }

        // For example, intercept -1 and one weight 2 on a feature of 0.5 gives exp(0) = 1.
        return (float) Math.exp(expHypothesisArg);
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);

        mModelFactory.setSamplingRateHz(samplingRateHz);
        // When we change the sampling rate, we are also changing the model based on this new
        // sampling rate.
        for (String gesture : GESTURES) {
            // Models are rebuilt here so their weights match the new sampling rate.
            mGestureModels.put(gesture, mModelFactory.createLinearModel(gesture));
        }
    }

    @Override
    public void classifyStroke(Stroke stroke, GestureProbability strokeGesture) {
        Preconditions.checkNotNull(stroke);
        Preconditions.checkNotNull(strokeGesture);

        // Steps:
        // Calculate the probability of each Gesture consisting of the sum of the product of the
        // feature's weighted with their corresponding parameter in the linear mode. This is all
        // embedded in the value expHypothesisSum, that we then use to calculate the actual
        // probability of each gesture.
        Feature strokeFeature = stroke.getStrokeFeature();
        Map<String, Float> featureSet = strokeFeature.getFeatures();
        if(featureSet.isEmpty()) {
            // A stroke with no features is reported as no gesture with probability 0.
            strokeGesture.swapTo("GESTURE NONE", 0.0f);
            return;
        }

        String bestGesture = "GESTURE NONE";
        // Probability represents the likelihood of one gesture i compared to all others. This is
        // - mathematically - a change of variables in which the constant function is one of the
        // possible hypothesis set.
        float expHypothesisSum = 0;
        float highestProbability = 0;
        for (Map.Entry<String, LinearModel> gestureModel : mGestureModels.entrySet()) {
            final String mapGestureName = gestureModel.getKey();
            final LinearModel model = gestureModel.getValue();
            final float expWeightedFeatures = calculateExpSumWeightedFeatures(model, featureSet);
            expHypothesisSum += expWeightedFeatures;

            // Strict comparison, so on equal values the model met first in map iteration keeps the
            // lead.
            if (expWeightedFeatures > highestProbability) {
                highestProbability = expWeightedFeatures;
                bestGesture = mapGestureName;
            }
        }
        // This is the share of the winning model in the sum over all models. For example, values
        // 4, 1, 1, 1, 1, 1 give 4 / 9 ≈ 0.44.
        highestProbability = highestProbability / expHypothesisSum;
        if (highestProbability < 0.5f) {
            // The gesture becomes NONE, but the reported probability is still the ratio computed
            // above.
            bestGesture = "GESTURE NONE";
        }
        strokeGesture.swapTo(bestGesture, highestProbability);
    }
}
