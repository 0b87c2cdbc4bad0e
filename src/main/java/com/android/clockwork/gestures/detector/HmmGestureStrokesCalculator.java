package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A gesture strokes calculator that segments accel data into stroke intervals with a
 * {@link GestureStrokeSegmenter} and calculates the features of each interval with a
 * {@link FeatureCalculator}.
 *
 * The implementation of the interface is not thread safe.
 *
 */
public final class HmmGestureStrokesCalculator implements GestureStrokesCalculator {

    private final GestureStrokeSegmenter mStrokeSegmenter;
    private final FeatureCalculator mFeatureCalculator;
    /**
     * Reused on every call; the segmenter fills this same list, so calls must not overlap.
     */
    private List<Interval> intervals;

    /**
     * Constructs the instance of a gesture stroke calculator, which is a combination of
     * gesture stroke segmenter, feature calculator.
     *
     * @param strokeSegmenter An stroke segmenter to segment an accel data stream into
     *            stroke segments.
     * @param featureCalculator A class that calculates stroke features.
     */
    public HmmGestureStrokesCalculator(
            GestureStrokeSegmenter strokeSegmenter,
            FeatureCalculator featureCalculator) {
        Preconditions.checkNotNull(strokeSegmenter);
        mStrokeSegmenter = strokeSegmenter;

        Preconditions.checkNotNull(featureCalculator);
        mFeatureCalculator = featureCalculator;

        // Initialize the intervals of stokes
        intervals = new ArrayList<Interval>(10);
    }

    /**
     * The sampling rate has no effect here.
     */
    @Override
    public void setSamplingRateHz(int samplingRateHz) {
    }

    @Override
    public List<Stroke> calcStrokes(
            AccelData accelData,
            TimedVec3 orientationAvgCurrent,
            List<Stroke> strokes) {
        // Cleared here, so the returned list holds only this call's strokes.
        strokes.clear();
        mStrokeSegmenter.calcStrokeIntervals(accelData, orientationAvgCurrent, intervals);
        for (Interval interval : intervals) {
            Feature feature = mFeatureCalculator.calcFeature(accelData,interval);
            // An interval whose feature is null is skipped, so strokes can be shorter than
            // intervals. Each Stroke shares its Interval object with the intervals list.
            if (feature != null) {
                strokes.add(new Stroke(interval, feature));
            }
        }
        return strokes;
    }
}
