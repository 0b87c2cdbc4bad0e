package com.android.clockwork.gestures.detector;

import com.google.common.base.Preconditions;

/**
 * Represents a gesture detected event.
 *
 */
public final class GestureEvent {
    /**
     * Fields are public and final, so an event cannot change after construction.
     */
    public final String gesture;
    public final float confidence;
    public final int processingLatencyMs;
    public final int durationMs;
    public final long timeStampMs;

    /**
     * Creates a gesture event.
     *
     * @param gesture The detected gesture.
     * @param confidence The detected probability of the gesture.
     * @param processingLatencyMs The processing latency of the gesture in milliseconds.
     * @param durationMs The duration of the detected gesture.
     * @param timeStampMs The timestamp of the gesture.
     */
    public GestureEvent(
            String gesture,
            float confidence,
            int processingLatencyMs,
            int durationMs,
            long timeStampMs,
            long timeOfFlightMs) {
        // Only the gesture is checked. Numeric fields are stored as given.
        Preconditions.checkNotNull(gesture);
        this.gesture = gesture;
        this.confidence = confidence;
        this.processingLatencyMs = processingLatencyMs;
        this.durationMs = durationMs;
        this.timeStampMs = timeStampMs;
    }

    /** Returns human readable gesture event attributes. */
    @Override
    public String toString() {
        return "Gesture:" + gesture
                + ", timestamp(ms): " + timeStampMs
                + ", confidence: " + confidence
                + ", latency(ms): " + processingLatencyMs
                + ", duration(ms): " + durationMs;
    }
}
