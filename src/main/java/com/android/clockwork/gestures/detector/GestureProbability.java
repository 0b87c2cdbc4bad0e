/*
 * Holds one gesture name with its probability in a mutable object that is overwritten in place.
 */
package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

public final class GestureProbability {

    private String mGesture;
    private float mProbability;

    public GestureProbability(String gesture, float probability) {
        reset(gesture, probability);
    }

    /**
     * Replaces both fields and returns this same instance so one object can be reused; a null
     * gesture throws before either field changes.
     */
    public GestureProbability swapTo(String gestureType, float probability) {
        reset(gestureType, probability);
        return this;
    }

    public String getGesture() {
        return mGesture;
    }

    public float getProbability() {
        return mProbability;
    }

    private void reset(String gesture, float probability) {
        Preconditions.checkNotNull(gesture);
        mGesture = gesture;
        mProbability = probability;
    }
}
