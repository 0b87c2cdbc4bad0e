/*
 * Contract that builds the HmmModel for a gesture given by name.
 */
package com.android.clockwork.gestures.detector.hmm;

/**
 * Creates the {@link HmmModel} of a gesture.
 */
public interface HmmModelFactory {
    HmmModel createHmmModel(String gesture);
}
