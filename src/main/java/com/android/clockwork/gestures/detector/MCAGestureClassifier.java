package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of an Accelerometer Based Multiple Class Classifier.
 *
 * Recent accelerometer data is available as {@link AccelData}. Strokes are labelled within it
 * and fed, one at a time, into the {@link GestureStrokeClassifier}. The best valid high quality
 * gesture among the strokes starting at or after the classification time is reported.
 *
 * @hide
 */
public final class MCAGestureClassifier extends AbstractGestureClassifier {

    /**
     * A scratch decision reused on every call. It is reset before the stroke loop, and at the end
     * it holds the last classified stroke.
     */
    private final GestureDecision mTempGestureDecision = new GestureDecision("GESTURE NONE", 0);
    private final GestureStrokesCalculator mGestureStrokesCalculator;

    private final GestureStrokeClassifier mGestureClassifier;

    /**
     * Filled again by calcStrokes on every detectGesture call.
     */
    private List<Stroke> strokes = new ArrayList<Stroke>(10);

    /**
     * Sole Constructor
     * @param classificationInterval represents how often classify is called.
     * @param strokesCalculator GestureStrokesCalculator used to label strokes within {@link AccelData}
     * @param gestureClassifier GestureStrokeClassifier used to classify individual strokes.
     * @param samplingRateHz The rate at which the accelerometer events will be fed into this class.
     * @param displayNoneGesture Whether 'none' gesture detections should be passed on.
     */
    public MCAGestureClassifier(long classificationInterval,
                                GestureStrokesCalculator strokesCalculator,
                                GestureStrokeClassifier gestureClassifier,
                                int samplingRateHz,
                                boolean displayNoneGesture) {
        super(samplingRateHz, classificationInterval);

        Preconditions.checkNotNull(strokesCalculator);
        mGestureStrokesCalculator = strokesCalculator;

        Preconditions.checkNotNull(gestureClassifier);
        mGestureClassifier = gestureClassifier;

        mDisplayNoneGesture = displayNoneGesture;
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mGestureStrokesCalculator.setSamplingRateHz(samplingRateHz);
        mGestureClassifier.setSamplingRateHz(samplingRateHz);
    }

    @Override
    protected void detectGesture(
            AccelData accelData,
            TimedVec3 latestAccel,
            long classificationTime,
            GestureDecision gestureDecision) {
        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(latestAccel);
        Preconditions.checkNotNull(gestureDecision);

        final List<TimedVec3> data = accelData.getData();
        Preconditions.checkNotNull(data);

        // "NO SEGMENT" with probability 0 is the marker checked after the loop to see whether any
        // stroke was accepted.
        gestureDecision.swapTo("NO SEGMENT", 0, 0, 0);

        // Label candidate strokes within this segment of accelData and then calculate
        // their features.
        mGestureStrokesCalculator.calcStrokes(accelData, latestAccel, strokes);
        // Reset so that a result from the previous call cannot be copied out when no stroke is
        // classified.
        mTempGestureDecision.swapTo("GESTURE NONE", 0, 0, 0);
        boolean candidateStrokeClassified = false;

        for (int i = 0; i < strokes.size(); ++i) {
            Interval strokeTimeInterval = strokes.get(i).getInterval();
            // The stroke interval holds indices into data, so startInd and endInd must be valid
            // positions in it.
            long strokeBeginTime = data.get(strokeTimeInterval.startInd).t;
            long strokeEndTime = data.get(strokeTimeInterval.endInd).t;

            // Only strokes starting at or after the classification time are classified.
            long lateness = strokeBeginTime - classificationTime;
            // A stroke starting exactly at the classification time, with lateness 0, is still
            // classified.
            if (lateness >= 0) {
                candidateStrokeClassified = true;

                GestureProbability gestureProbability = mTempGestureDecision.getGestureProbability();
                mGestureClassifier.classifyStroke(strokes.get(i), gestureProbability);

                // The interval is set after classifyStroke so that a decision copied below carries
                // this stroke's times.
                mTempGestureDecision.setStrokeTimeIntervals(strokeBeginTime, strokeEndTime);

                // Keep the candidate stroke if it beats the best gesture found so far.
                if (mTempGestureDecision.isValidHighQualityGesture(gestureDecision.getProbability())) {
                    gestureDecision.swapTo(mTempGestureDecision);
                }
            }
        }

        // If a candidate stroke was classified but none was accepted, report the last classified
        // stroke's decision instead of "no segment".
        if ( candidateStrokeClassified && ("NO SEGMENT".equals(gestureDecision.getGesture()))) {
            // This copies the last classified stroke, not necessarily the one with the highest
            // probability.
            gestureDecision.swapTo(mTempGestureDecision);
        }
    }
}
