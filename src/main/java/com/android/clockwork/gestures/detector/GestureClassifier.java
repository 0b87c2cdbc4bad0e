/*
 * Contract for a classifier fed timestamped x, y, z samples one call at a time, with start, stop
 * and a settable sampling rate.
 */
package com.android.clockwork.gestures.detector;

/**
 * Classifies gestures from accelerometer measurements and reports them to its listener.
 */
public interface GestureClassifier {

    void addSensorMeasurement(long t, float x, float y, float z);

    void setGestureClassifierListener(GestureClassifierListener listener);

    void start();

    void stop();

    void setSamplingRateHz(int samplingRateHz);
}
