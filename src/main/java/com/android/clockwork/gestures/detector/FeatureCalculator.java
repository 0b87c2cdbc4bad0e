package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.feature.Feature;

/**
 * An interface for calculating features for a {@code Interval} of AccelData.
 */
public interface FeatureCalculator {
    /**
     * Returning null makes DefaultGestureStrokesCalculator skip the interval.
     */
    Feature calcFeature(AccelData accelData, Interval interval);
}
