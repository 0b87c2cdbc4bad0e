package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

/**
 * Contains information pertaining to a single gesture decision.
 *
 */
public final class GestureDecision {

    /**
     * Kept mutable so decisions can be refilled with swapTo instead of reallocated.
     */
    private GestureProbability mGestureProbability;
    private long mStrokeStartTimeMs, mStrokeEndTimeMs;

    /**
     * Creates a default {@link GestureDecision} with the {@code gesture} and {@code strokeProb}
     * provided.
     */
    public GestureDecision(String gesture, float strokeProb) {
        // Stroke times of 0 mean unset.
        this(gesture, strokeProb, 0, 0);
    }

    /**
     * Creates a {@link GestureDecision} with the {@code gesture}, {@code strokeProb},
     * {@code strokeStartTimeMs}, and {@code strokeEndTimeMs} provided.
     */
    public GestureDecision(String gesture, float strokeProb, long strokeStartTimeMs,
            long strokeEndTimeMs) {
        mGestureProbability = new GestureProbability(gesture, strokeProb);
        mStrokeStartTimeMs = strokeStartTimeMs;
        mStrokeEndTimeMs = strokeEndTimeMs;
    }

    /**
     * Sets the {@link GestureDecision} from the {@code gesture}, {@code strokeProb},
     * {@code strokeStartTimeMs}, and {@code strokeEndTimeMs} provided.
     */
    public GestureDecision swapTo(String gesture, float strokeProb, long strokeStartTimeMs,
            long strokeEndTimeMs) {
        // Mutates the existing GestureProbability in place, so anyone holding it from
        // getGestureProbability sees the new values.
        mGestureProbability.swapTo(gesture, strokeProb);
        mStrokeStartTimeMs = strokeStartTimeMs;
        mStrokeEndTimeMs = strokeEndTimeMs;
        return this;
    }

    /**
     * Sets the {@link GestureDecision} from the {@code gestureDecision} provided.
     */
    public GestureDecision swapTo(GestureDecision gestureDecision) {
        Preconditions.checkNotNull(gestureDecision);
        swapTo(gestureDecision.getGesture(),
                gestureDecision.getProbability(),
                gestureDecision.getStrokeStartTime(),
                gestureDecision.getStrokeEndTime());
        return this;
    }

    /** Returns the classified gesture. */
    public String getGesture() {
        return mGestureProbability.getGesture();
    }

    /** Returns the probability of the classified gesture. */
    public float getProbability() {
        return mGestureProbability.getProbability();
    }

    /** Returns the stroke start timestamp in milliseconds for this gesture. Returns 0 if not set. */
    public long getStrokeStartTime() {
        return mStrokeStartTimeMs;
    }

    /** Returns the stroke end timestamp in milliseconds for this gesture. Returns 0 if not set. */
    public long getStrokeEndTime() {
        return mStrokeEndTimeMs;
    }

    public GestureProbability getGestureProbability() {
        return mGestureProbability;
    }

    public void setStrokeTimeIntervals(long strokeStartTimeMs, long strokeEndTimeMs) {
        mStrokeStartTimeMs = strokeStartTimeMs;
        mStrokeEndTimeMs = strokeEndTimeMs;
    }

    public boolean isValidHighQualityGesture(float strokeProbThreshold) {
        // The type check runs first, so the length lookup happens only for labels in
        // GESTURE_TYPES.
        if (!isTrueGesture()) {
            return false;
        }
        if (!meetsSizeExpectation()) {
            return false;
        }

        // Check for the probability threshold
        if (getProbability() > strokeProbThreshold) {
            return true;
        }
        return false;
    }

    public boolean isTrueGesture() {
        String gesture = getGesture();
        // The sentinel labels are rejected explicitly. Any label outside GESTURE_TYPES is rejected
        // too.
        if ((gesture.equals("NO SEGMENT")) ||
                (gesture.equals("GESTURE NONE")) ||
                (!WristGestures.GESTURE_TYPES.contains(gesture))) {
            return false;
        }
        return true;
    }

    boolean meetsSizeExpectation() {
        String gesture = getGesture();
        // Check for max length
        return mStrokeEndTimeMs - mStrokeStartTimeMs < WristGestures.MAX_GESTURE_LENGTH_MS.get(gesture);
    }
}
