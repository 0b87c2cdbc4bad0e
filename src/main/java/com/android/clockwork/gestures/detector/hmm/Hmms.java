/*
 * Builds one inference engine per gesture name, with models supplied by an HmmModelFactory.
 */
package com.android.clockwork.gestures.detector.hmm;

import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.TreeMap;

/** Utility class for building objects related to HMM. */
public final class Hmms {

    /**
     * Creates a map of inference engines for the given gestures.
     * @param factory The factory for creating HMM models.
     * @param gestures The names of supported gestures.
     * @return A map where the keys are the names of the gestures and the values are the inference
     *         engine for evaluating the gestures.
     */
    public static Map<String, HmmInferenceEngine> createHmmInferenceEngines(
            HmmModelFactory factory, Iterable<String> gestures) {
        Preconditions.checkNotNull(factory);
        Preconditions.checkNotNull(gestures);
        // A TreeMap keeps the engines in sorted name order. A repeated name builds another engine
        // that replaces the earlier one.
        Map<String, HmmInferenceEngine> gestureNameToHmmEngine = new TreeMap<String, HmmInferenceEngine>();
        for (String gestureName : gestures) {
            // Exceptions from the factory, such as one for an unsupported gesture, propagate and
            // stop the whole build.
            HmmModel hmm = factory.createHmmModel(gestureName);
            HmmInferenceEngine engine = new HmmInferenceEngine(hmm);
            gestureNameToHmmEngine.put(gestureName, engine);
        }
        return gestureNameToHmmEngine;
    }
}
