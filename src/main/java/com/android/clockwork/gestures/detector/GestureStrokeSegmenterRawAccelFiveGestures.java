package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

/**
 * The implementation of the gesture stroke segmenter for the five gestures.
 * This implementation of this class governs the majority of the functions of this gesture
 * recognizer. It relies on tilt detectors to decide the presence of gesture stroke,
 * as the start of a stroke must come with a large tilt motion.
 * And it uses this large raise as an initial point to segment it from the other gestures.
 *
 */
public final class GestureStrokeSegmenterRawAccelFiveGestures
        extends GestureStrokeSegmenterRawAccel {
    // A class contains all the needed processors to detect a tilt motion.
    private final SinglePointTiltDetector mSinglePointTiltDetectorYZAxis;
    private final SinglePointTiltDetector mSinglePointTiltDetectorXYZAxis;

    /**
     * Constructs an instance and a set of processors that consume raw accel data.
     *
     * @param paramsInput The instance of the parameters, which will be used as a reference
     *            by the instance.
     */
    public GestureStrokeSegmenterRawAccelFiveGestures(
            Context context,
            SegmentationParams paramsInput) {
        super(context, paramsInput);

        mSinglePointTiltDetectorYZAxis = new SinglePointTiltDetectorYZAxis();
        mSinglePointTiltDetectorXYZAxis = new SinglePointTiltDetectorXYZAxis();

        mProcessorSegStartMean = new AccelDataProcessor(false, false, false);
        mProcessorSegStartStd = new AccelDataProcessor(false, true, true);
        mProcessorSegEnd = new AccelDataProcessor(true, true, true);
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        // Replaces the parameters given to the constructor with the entry for this rate.
        mSegmenterparams = WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES.get(samplingRateHz);
    }

    @Override
    protected boolean hasStrokeStartingStats(
            TimedVec3 deviationStats,
            TimedVec3 averageOrientation) {
        Preconditions.checkNotNull(deviationStats);
        Preconditions.checkNotNull(averageOrientation);
        // A start needs a deviation above 1.5 on y or z, and a YZ tilt for the mean window that
        // ends where the std window begins.
        return (deviationStats.y > 1.5f || deviationStats.z > 1.5f) &&
                mSinglePointTiltDetectorYZAxis.isInTiltOrientation(averageOrientation);
    }

    @Override
    protected boolean hasStrokeEndingStats(
            TimedVec3 deviationStats,
            TimedVec3 averageOrientation) {
        Preconditions.checkNotNull(deviationStats);
        Preconditions.checkNotNull(averageOrientation);
        // Compares the x of this window's mean with the x stored at the last accepted start.
        float pitchDiffuseSensor = Math.abs(
                getAverageOrientationAtStart().x - averageOrientation.x);
        // An end needs deviations below 2.5 on x and y and below 1.5 on z, an XYZ tilt, mean z
        // under 15 in magnitude, and x within 4 of the start.
        return
                deviationStats.x < 2.5f && deviationStats.y < 2.5f && deviationStats.z < 1.5f &&
                mSinglePointTiltDetectorXYZAxis.isInTiltOrientation(averageOrientation) &&
                Math.abs(averageOrientation.z) < 15 &&
                pitchDiffuseSensor < 4.f;
    }
}
