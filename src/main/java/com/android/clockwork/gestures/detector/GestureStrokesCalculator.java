package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * An interface that takes in accel data, segment it into gesture strokes,
 * and calculate features based on the stroke intervals.
 * The usage of the interface:
 *   List<Stroke> strokes = new List<Stroke>(SOME_SIZE);
 *   gestureStrokesCalculator.calcStrokes(accelData, orientationAvgCurrent, strokes);
 *
 * The returned strokes is a list of {@link com.android.clockwork.gestures.detector.Stroke}
 * instances, where each instance contains a stroke interval and its associated features.
 *
 * To segment the strokes, the segmenter needs an average orientation of accelerometer during the
 * interaction, which is orientationAvgCurrent.
 *
 * The implementation of the interface is not thread safe.
 *
 */
public interface GestureStrokesCalculator {
    /**
     * Takes an instance of accel data and the start average orientation,
     * and extract gesture stroke intervals and their features.
     *
     * @param accelData An instance of {@link AccelData}.
     * @param orientationAvgCurrent A {@link TimedVec3} instance contains the current
     *            average orientation of the accelerometer for the readings.
     * @param strokes A list of {@link Stroke} instances of a gesture stroke intervals and
     *            their associated features, which will be both used as input for storage,
     *            and the output which segmented stroke intervals and their features are
     *            added to. And it must be allocated and cleared before use.
     *
     * @return The strokes cleared from calling this function.
     */
    List<Stroke> calcStrokes(
            AccelData accelData,
            TimedVec3 orientationAvgCurrent,
            List<Stroke> strokes);

    /**
     * Set the sampling rate of the accelerometer for the instance.
     *
     * @param samplingRateHz The sampling rate.
     */
    void setSamplingRateHz(int samplingRateHz);
}
