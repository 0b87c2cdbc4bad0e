/*
 * Immutable holder of four public final sample counts used to cut accelerometer data into strokes;
 * it is not tied to any rate itself.
 */
package com.android.clockwork.gestures.detector;

/**
 * Stroke segmentation parameters, in samples at the sampling rate they are made for.
 */
public final class SegmentationParams {
    public final int minStrokeLength;
    public final int searchWindowBeforeStrokeForAvgOrientation;
    public final int maxStrokeLength;
    public final int stdWindowRadius;

    /**
     * Arguments come in field order and are stored unchecked, so negative values or a minimum
     * above the maximum are accepted.
     */
    public SegmentationParams(int minStrokeLength, int searchWindowBeforeStrokeForAvgOrientation,
            int maxStrokeLength, int stdWindowRadius) {
        this.minStrokeLength = minStrokeLength;
        this.searchWindowBeforeStrokeForAvgOrientation = searchWindowBeforeStrokeForAvgOrientation;
        this.maxStrokeLength = maxStrokeLength;
        this.stdWindowRadius = stdWindowRadius;
    }
}
