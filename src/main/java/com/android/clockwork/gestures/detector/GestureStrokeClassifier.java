/*
 * Stroke classifier contract: classifyStroke returns void and is handed the GestureProbability to
 * fill, and the sampling rate is set separately.
 */
package com.android.clockwork.gestures.detector;

/**
 * Classifies a single stroke into the most likely gesture and its probability.
 */
public interface GestureStrokeClassifier {

    void setSamplingRateHz(int samplingRateHz);

    void classifyStroke(Stroke stroke, GestureProbability strokeGesture);
}
