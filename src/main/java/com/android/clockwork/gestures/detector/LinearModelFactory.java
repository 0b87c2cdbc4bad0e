/*
 * Contract for a factory that builds a gesture's LinearModel by name, with its own sampling-rate
 * setter.
 */
package com.android.clockwork.gestures.detector;

/**
 * Creates the {@link LinearModel} of a gesture for the current sampling rate.
 */
public interface LinearModelFactory {

    LinearModel createLinearModel(String name);

    void setSamplingRateHz(int samplingRateHz);
}
