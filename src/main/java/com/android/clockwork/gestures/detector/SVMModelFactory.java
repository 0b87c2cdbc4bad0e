/*
 * Contract for building a single unnamed SVMModel, with the sampling rate set through its own
 * method.
 */
package com.android.clockwork.gestures.detector;

/**
 * Creates the {@link SVMModel} for the current sampling rate.
 */
public interface SVMModelFactory {

    SVMModel createSVMModel();

    void setSamplingRateHz(int samplingRateHz);
}
