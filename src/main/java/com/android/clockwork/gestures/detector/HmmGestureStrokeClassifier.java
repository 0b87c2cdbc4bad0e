/*
 * Picks the most likely of three wrist gestures for a stroke by scoring it against one HMM per
 * gesture. Its flattened _hmm features are first rebuilt into a matrix of 18-value rows. Each
 * engine's normalized log-likelihood plus that gesture's log prior is compared, and the highest
 * score wins. The winner and the exponential of its score are written into the caller's
 * GestureProbability rather than returned.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.hmm.HmmInferenceEngine;
import com.android.clockwork.gestures.detector.hmm.HmmModelFactory;
import com.android.clockwork.gestures.detector.hmm.HmmObservation;
import com.android.clockwork.gestures.detector.hmm.Hmms;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Map;

/**
 * Classifies a {@link Stroke} using an HMM representation of a defined set of gestures.
 */
public final class HmmGestureStrokeClassifier implements GestureStrokeClassifier {

    /**
     * One inference engine per label in GESTURES, built once by the factory and reused for every
     * stroke.
     */
    private final Map<String, HmmInferenceEngine> mHmms;
    private static final String[] GESTURES = {
        "GESTURE IN FLIP",
        "GESTURE OUT FLIP",
        "GESTURE NONE"
    };

    // Equal prior probabilities (1/3) for each gesture, in log10 space.
    private static final Map<String, Float> LOG_PRIOR_PROB =
            ImmutableMap.of("GESTURE OUT FLIP", -0.47712126f,
                    "GESTURE IN FLIP", -0.47712126f,
                    "GESTURE NONE", -0.47712126f);

    public HmmGestureStrokeClassifier(HmmModelFactory hmmModelFactory) {
        mHmms = Hmms.createHmmInferenceEngines(hmmModelFactory, Arrays.asList(GESTURES));
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
    }

    @Override
    public void classifyStroke(Stroke stroke, GestureProbability gestureProbability) {
        Preconditions.checkNotNull(stroke);
        Preconditions.checkNotNull(gestureProbability);
        Map<String, Float> strokeFeatures = stroke.getStrokeFeature().getFeatures();
        // A stroke whose feature calculator returned nothing is reported as GESTURE NONE with
        // probability 0.
        if (strokeFeatures.isEmpty()) {
            gestureProbability.swapTo("GESTURE NONE", 0f);
            return;
        }

        String bestGesture = "GESTURE NONE";
        // Any finite score replaces this start. Ties keep the first engine in map order, and if
        // none beats it, GESTURE NONE stays with exp(-MAX_VALUE), which is 0.
        float bestLoglikelihood = -Float.MAX_VALUE;
        float[][] observation = createObservations(strokeFeatures);
        for (Map.Entry<String, HmmInferenceEngine> entry : mHmms.entrySet()) {
            float loglikelihood = getLikelihood(entry, observation);
            logDebug(entry.getKey() + " : " + loglikelihood);
            if (loglikelihood > bestLoglikelihood) {
                bestLoglikelihood = loglikelihood;
                bestGesture = entry.getKey();
            }
        }
        // A winning score of -1.0, for example, gives a probability of about 0.368.
        gestureProbability.swapTo(
                bestGesture,
                (float) Math.exp(bestLoglikelihood));
    }

    private float[][] createObservations(Map<String, Float> strokeFeatures) {
        // Integer division drops any trailing features: 95 features give 5 rows. Every key prefix
        // j followed by row i must be present, since a missing key unboxes null and throws.
        int numObservations = strokeFeatures.size() / 18;
        float[][] observations = new float[numObservations][18];
        // This takes the observations from the stroke feature,
        // which are represented by features of the form _hmm0, _hmm1, ... ,
        // and puts them in an array of size
        // numObservations*18.
        for (int i = 0; i < numObservations; ++i) {
            for (int j = 0; j < 18; ++j) {
                observations[i][j] = strokeFeatures.get(HmmObservation.HMM_FEATURE_PREFIXES[j]
                        + i);
            }
        }
        return observations;
    }

    private float getLikelihood(Map.Entry<String, HmmInferenceEngine> hmmEntry,
            float[][] observations) {
        String gestureType = hmmEntry.getKey();
        HmmInferenceEngine hmm = hmmEntry.getValue();
        // All three labels share the same prior, so the ranking depends only on the likelihoods.
        return LOG_PRIOR_PROB.get(gestureType)
                + hmm.normalizedLogLikelihood(observations);
    }

    private static void logDebug(String string) {
    }
}
