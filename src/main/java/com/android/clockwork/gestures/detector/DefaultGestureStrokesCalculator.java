/*
 * Turns one batch of accelerometer samples into strokes that carry features. The segmenter fills a
 * reused list with sample-index intervals, and each interval is mapped to sample timestamps. A
 * feature is calculated only for intervals that have some length in time and end after the last
 * stroke kept from the previous call. That end time is remembered across calls, so a stroke that
 * appears again in a later, overlapping batch is not reported twice. The caller's output list is
 * cleared and refilled on every call.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedInterval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The default {@link GestureStrokesCalculator} implementation. This calculates clear strokes from a
 * batch of accelerometer data using the {@link GestureStrokeSegmenter} provided. Features for each
 * stroke are then calculated once the gesture stroke is clear, using the {@link FeatureCalculator}
 * provided.
 */
public final class DefaultGestureStrokesCalculator implements GestureStrokesCalculator {

    /**
     * Time span of the last stroke returned by the previous call. Starting at (-1, -1) means that,
     * on the first call, any stroke ending at time 0 or later passes the repeat check.
     */
    private final TimedInterval mLastStrokeInPreviousBatch = new TimedInterval(-1, -1);
    /**
     * Scratch interval reused for each candidate stroke, so no object is allocated per interval.
     */
    private final TimedInterval mStrokeInCurrentBatch = new TimedInterval(-1, -1);

    private final GestureStrokeSegmenter mStrokeSegmenter;
    private final FeatureCalculator mFeatureCalculator;

    /**
     * Reused buffer that the segmenter refills on every call; the initial capacity of 10 only
     * sizes the list.
     */
    private List<Interval> mIntervals;

    public DefaultGestureStrokesCalculator(
            GestureStrokeSegmenter segmenter,
            FeatureCalculator featureCalculator) {
        Preconditions.checkNotNull(segmenter);
        mStrokeSegmenter = segmenter;

        Preconditions.checkNotNull(featureCalculator);
        mFeatureCalculator = featureCalculator;

        final int maxSegments = 10;
        mIntervals = new ArrayList<Interval>(maxSegments);
    }

    @Override
    public List<Stroke> calcStrokes(AccelData accelerometerData,
            TimedVec3 currentAccelerometerData, List<Stroke> strokes) {
        List<TimedVec3> data = accelerometerData.getData();
        Preconditions.checkNotNull(data);
        // The output list belongs to the caller; earlier contents are discarded so it holds only
        // this batch's strokes.
        strokes.clear();
        long startTime, endTime;

        // segment accelerometerData
        mStrokeSegmenter.calcStrokeIntervals(accelerometerData,
                currentAccelerometerData,
                mIntervals);

        int nIntervals = mIntervals.size();

        // get features
        mStrokeInCurrentBatch.swapTo(-1, -1);

        for (int i = 0; i < nIntervals; i++) {
            Interval interval = mIntervals.get(i);

            // Interval bounds are positions in data, so they are turned into sample timestamps for
            // the time checks.
            startTime = data.get(interval.startInd).t;
            endTime = data.get(interval.endInd).t;

            mStrokeInCurrentBatch.swapTo(startTime, endTime);

            // For example, if the previous batch's last stroke ended at 1200 ms, a candidate from
            // 1000 to 1200 ms is skipped as repeated, while one from 1100 to 1300 ms is kept.
            if (startTime < endTime &&
                    !isRepeatedStroke(mStrokeInCurrentBatch)) {
                Feature f = mFeatureCalculator.calcFeature(accelerometerData, interval);
                // A null feature drops the interval without producing a stroke.
                if (f != null) {
                    strokes.add(new Stroke(interval, f));
                }
            }
        }

        // The boundary moves only when this batch produced strokes, so an empty batch keeps the
        // previous one.
        if (!strokes.isEmpty()) {
            Stroke lastStrokeInCurrentBatch = strokes.get(strokes.size() - 1);
            Interval interval = lastStrokeInCurrentBatch.getInterval();
            startTime = data.get(interval.startInd).t;
            endTime = data.get(interval.endInd).t;
            mLastStrokeInPreviousBatch.swapTo(startTime, endTime);
        }

        return strokes;
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        // Zero or negative rates are rejected before the rate reaches the segmenter.
        Preconditions.checkArgument(samplingRateHz > 0);
        mStrokeSegmenter.setSamplingRateHz(samplingRateHz);
    }

    private boolean isRepeatedStroke(TimedInterval strokeInCurrentBatch) {
        return mLastStrokeInPreviousBatch.getEndTimeMs() >= strokeInCurrentBatch.getEndTimeMs();
    }
}
