package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.RawAccelData;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * An abstract implementation of the gesture stroke segmenter that takes raw accel data as inputs.
 * This segmentation algorithm relies on some params, the initial average orientations, hand
 * orientations as the user plays the game, etc.
 *
 * This algorithm takes in accelerometer data and returns hypothesized gesture strokes as intervals
 * of the accelerometer data.
 *
 * This implementation of the gesture stroke segmentation algorithm has made two assumptions. One is
 * that all the gestures happen in certain predefined range of durations, which might be invalidate
 * for non-strict gestures, e.g. "waving". The other is that we use the nominal gravity direction as
 * the reference direction of gravity, and the sign of the angles between the reference gravity and
 * normalized gravity indicate the direction of is the arm is raising or lowing down. This might
 * work fine assuming game playing conditions but not for users who are moving arms.
 *
 * The implementation of the interface is not thread safe.
 *
 */
public abstract class GestureStrokeSegmenterRawAccel implements GestureStrokeSegmenter {

    protected SegmentationParams mSegmenterparams;  // Segmenter parameters

    // Processors needed for the segmentation algorithm
    protected AccelDataProcessor mProcessorSegStartMean;
    protected AccelDataProcessor mProcessorSegStartStd;
    protected AccelDataProcessor mProcessorSegEnd;

    private boolean mIncludeStdWindowAtEndBorder;
    private RawAccelData mAccelData;

    // Average orientation during the time that we are looking for stroke end.
    private final TimedVec3 mAverageOrientation;
    // Average orientation at the start of the stroke.
    private TimedVec3 mAverageOrientationAtStart;

    // Temporary result buffers. It can improve the processing speed if we reuse these
    // buffers.
    private final TimedVec3 mTempStrokeCalcStd;

    /**
     * Constructs the instance of a gesture stroke segmenter.
     *
     * @param paramsInput The input segmentation parameters. The instance will keep a side copy of
     *            the reference.
     */
    public GestureStrokeSegmenterRawAccel(Context context, SegmentationParams paramsInput) {

        // The context must be non-null even though this class does not keep it.
        Preconditions.checkNotNull(context);

        Preconditions.checkNotNull(paramsInput);
        // The parameters are held by reference, so later changes to that object change
        // segmentation.
        mSegmenterparams = paramsInput;

        mAverageOrientation = new TimedVec3(0L, 0.0f, 0.0f, 0.0f);
        mAverageOrientationAtStart = new TimedVec3(0L, 0.0f, 0.0f, 0.0f);
        mTempStrokeCalcStd = new TimedVec3(0L, 0.0f, 0.0f, 0.0f);
        mAccelData = new RawAccelData();
    }

    /**
     * Subclasses must assign all three processors before this runs. strokes is cleared here and
     * returned as the same list.
     */
    @Override
    public List<Interval> calcStrokeIntervals(
            AccelData accelData,
            TimedVec3 orientationAvgCurrent,
            List<Interval> strokes) {
        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(accelData.getData());
        Preconditions.checkNotNull(strokes);

        // Sets the data for the processors.
        mAccelData.setData(accelData);
        mProcessorSegStartMean.setData(mAccelData);
        mProcessorSegStartStd.setData(mAccelData);
        mProcessorSegEnd.setData(mAccelData);

        strokes.clear();

        // -1 marks that no stroke start is pending. With radius 5 and search 10, the first i is
        // 15, so the start mean window begins at index 0. The loop stops radius samples before the
        // end so the end window [i, i + radius] stays inside the data. With 100 samples and radius
        // 5, the last i is 94.
        int strokeStartIndex = -1;
        // The first index to search from, leaving room for the std window and the
        // search window before the stroke that is used for the average orientation.
        int windowBeforeStrokeForAvgOrientation =
                mSegmenterparams.stdWindowRadius
                + mSegmenterparams.searchWindowBeforeStrokeForAvgOrientation;
        // While we are looping through the indexes, there will be two motion stat windows,
        // one slide along to find a starting index and the other is slightly before the former
        // one. As the orientation calculation of the stroke start needs a window of data before
        // the search window, we need to verify the index of the search window is within the legal
        // range.
        for (int i = windowBeforeStrokeForAvgOrientation;
                     i < accelData.getData().size() - mSegmenterparams.stdWindowRadius;
                     ++i) {
            // Checks the index if it is a valid index for the start of the stroke and found the
            // first start of a stroke.
            if (strokeStartIndex < 0 && isStrokeStartIndex(i)) {
                // The start test runs before the end test, so the same i can open and close a
                // stroke. The start test also records the start orientation that the end test
                // compares against.
                strokeStartIndex = i;
            }

            // Checks the index if it is a valid index for the end of the stroke and complete
            // the calculation of a stroke.
            // In this algorithm, the start of a stroke will always before an end of a stroke
            if (strokeStartIndex >= 0 && isStrokeEndIndex(i)) {
                // A stroke outside the length bounds is dropped, but the start is still reset
                // below, so searching resumes for a fresh start.
                if (isWithinGestureStrokeLength(strokeStartIndex, i)) {
                    int strokeEndIndex = i;
                    // Includes the whole stdWindowRadius when determining the end of stroke
                    // based on the historic window; otherwise a part of the acceleration data
                    // curve is truncated and peaks and troughs at the end might be missed.
                    if (mIncludeStdWindowAtEndBorder) {
                        // For example, an end found at i = 40 with radius 5 becomes 44. The
                        // largest possible end is size - 2.
                        strokeEndIndex = i + mSegmenterparams.stdWindowRadius - 1;
                    }
                    strokes.add(new Interval(strokeStartIndex, strokeEndIndex));
                }
                strokeStartIndex = -1;
            }
        }
        return strokes;
    }

    /**
     * Defaults to false, so a stroke ends at the index where the end test passed. Returns this for
     * chaining.
     */
    public GestureStrokeSegmenterRawAccel setIncludeStdWindowAtEndBorder(boolean includeStdWindowAtEndBorder) {
        mIncludeStdWindowAtEndBorder = includeStdWindowAtEndBorder;
        return this;
    }

    /**
     * startIndex is the candidate stroke end. This overwrites the shared mAverageOrientation and
     * mTempStrokeCalcStd.
     */
    protected boolean isStrokeEndIndex(int startIndex) {
        int endIndex = startIndex + mSegmenterparams.stdWindowRadius;

        AccelDataProcessor processor = mProcessorSegEnd;
        TimedVec3 averageOrientation = mAverageOrientation;
        averageOrientation.clear();

        TimedVec3 strokeCalcStd = mTempStrokeCalcStd;
        strokeCalcStd.clear();

        processor.calcWindowStats(startIndex, endIndex, averageOrientation, strokeCalcStd);
        return hasStrokeEndingStats(strokeCalcStd, averageOrientation);
    }

    /**
     * On success, this also stores the orientation of [index, index + radius] in
     * mAverageOrientationAtStart. A failed check leaves the previous start value in place.
     */
    protected boolean isStrokeStartIndex(int index) {
        // Computes the std stats between index - windowRadius and
        // index + windowRadius
        AccelDataProcessor processor = mProcessorSegStartStd;
        int windowRadius = mSegmenterparams.stdWindowRadius;
        int startIndexStd = index - windowRadius;
        int endIndexStd = index + windowRadius;

        TimedVec3 averageOrientation = mAverageOrientation;
        averageOrientation.clear();

        TimedVec3 strokeCalcStd = mTempStrokeCalcStd;
        strokeCalcStd.clear();

        processor.calcWindowStats(startIndexStd, endIndexStd, averageOrientation, strokeCalcStd);

        int searchRadius = mSegmenterparams.searchWindowBeforeStrokeForAvgOrientation;
        // Computes mean stats for calculating stroke start orientation
        // between index - windowRadius - searchRadius and
        // index + windowRadius - searchRadius.
        // The reason for this particular window is that we want to make sure that 'searchRadius'
        // number of samples is not used by the next window. We add another window of size
        // 'windowRadius' so that we do not have to wait for too long for orientation calculation
        processor = mProcessorSegStartMean;
        // For index 20, radius 5 and search 10, the mean window is [5, 15] and the std window is
        // [15, 25].
        int startIndexMean = index - windowRadius - searchRadius;
        int endIndexMean = index + windowRadius - searchRadius;
        averageOrientation.clear();

        // Only the mean orientation is wanted from this window, so no deviation output is
        // requested.
        TimedVec3 strokeCalcMean = null;
        processor.calcWindowStats(startIndexMean, endIndexMean, averageOrientation, strokeCalcMean);

        if (hasStrokeStartingStats(strokeCalcStd, averageOrientation) == false) {
            return false;
        }

        // Computes mean stats for stroke segmentation at the perfect time.
        processor = mProcessorSegStartMean;
        averageOrientation = mAverageOrientationAtStart;
        averageOrientation.clear();

        strokeCalcMean = null;
        // Covers the second half of the std window, from the candidate start onward.
        processor.calcWindowStats(index, endIndexStd, averageOrientation, strokeCalcMean);
        return true;
    }

    /**
     * Both bounds are exclusive. A length equal to minStrokeLength or maxStrokeLength is rejected.
     */
    protected boolean isWithinGestureStrokeLength(int strokeStartIndex, int strokeEndIndex) {
        // Verifies the stroke stats are drawn within reasonable period.
        int length = strokeEndIndex - strokeStartIndex;
        return  length > mSegmenterparams.minStrokeLength &&
                length < mSegmenterparams.maxStrokeLength;
    }

    /**
     * Returns the shared instance, which the next accepted start overwrites.
     */
    protected TimedVec3 getAverageOrientationAtStart() {
        return mAverageOrientationAtStart;
    }

    abstract protected boolean hasStrokeEndingStats(
            TimedVec3 deviationStats, TimedVec3 averageOrientation);
    abstract protected boolean hasStrokeStartingStats(
            TimedVec3 deviationStats, TimedVec3 averageOrientation);
}
