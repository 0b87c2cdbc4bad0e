package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * An interface that takes in accel data, and segment it into gesture strokes.
 * The usage of the interface:
 *   List<Interval> strokes = new List<Interval>(SOME_SIZE);
 *   gestureStrokeSegmenter.calcStrokeIntervals(accelData, orientationAvgCurrent, strokes);
 *
 * The returned strokes is a list of {@link com.android.clockwork.gestures.detector.util.Interval}
 * instances, where each instance contains the start and end indexes of a segmented stroke in the
 * accelerometer data.
 *
 * To segment the strokes, the segmenter needs an average orientation of accelerometer during the
 * interaction, which is orientationAvgCurrent.
 *
 * The implementation of the interface is not thread safe.
 *
 */
public interface GestureStrokeSegmenter {
    /**
     * Takes an instance of accel data and the start average orientation,
     * and extract gesture stroke intervals.
     *
     * @param accelData An instance of {@link AccelData}.
     * @param orientationAvgCurrent A {@link TimedVec3} instance contains the current
     *            average orientation of the accelerometer for the readings.
     * @param strokes A list of {@link Interval} instances of a gesture strokes in the
     *            accelerometer data, which will be both used as the input for storage,
     *            and the output which segmented stroke intervals are added to. And it must
     *            be allocated and cleared before use.
     *
     * @return The strokes cleared from calling this function.
     */
    List<Interval> calcStrokeIntervals(
            AccelData accelData,
            TimedVec3 orientationAvgCurrent,
            List<Interval> strokes);

    /**
     * Set the sampling rate of the accelerometer for the instance.
     *
     * @param samplingRateHz The sampling rate, which must be > 0.
     */
    void setSamplingRateHz(int samplingRateHz);
}
