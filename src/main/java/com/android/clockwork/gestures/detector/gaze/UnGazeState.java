/*
 * Estimates an ungaze by reusing the orientation-based estimation of AbstractOrientationGazeState,
 * configured from a UnGazeStateParams. Besides handing each accelerometer reading to the
 * superclass, it feeds the same reading into a SingleAxisVariabilityMotionState whose history
 * covers the configured variance window. How long the wrist must stay on target depends on that
 * motion state: once significant motion has been seen since the start, the shorter threshold
 * applies. The estimate is also true whenever the inherited started-in-target flag is set.
 * Parameters come from UnGazeStateParamsBuilder, which can change only the minimum time on target
 * and keeps its defaults for everything else.
 */
package com.android.clockwork.gestures.detector.gaze;

import com.android.clockwork.gestures.detector.gaze.motion.RelativeMotionState;
import com.android.clockwork.gestures.detector.gaze.motion.SingleAxisVariabilityMotionState;
import com.android.clockwork.gestures.detector.util.TimedVec3;

/** This runs to estimate if a UnGaze happens.  */
public final class UnGazeState extends AbstractOrientationGazeState {
  // This is reused to avoid allocating new objects.
  private final TimedVec3 mAccelReading = new TimedVec3(0, 0, 0, 0);

  private final UnGazeStateParams mParams;
  private final SingleAxisVariabilityMotionState mNotAnInGestureMotionState;

  public UnGazeState(
      SensorDataSource sensorDataSource,
      OrientationClassifier[] orientationClassifiers,
      UnGazeStateParams unGazeStateParams) {
    super(
        sensorDataSource,
        orientationClassifiers,
        false,
        unGazeStateParams.mOrientationStateThreshold,
        unGazeStateParams.mInitialOrientation,
        unGazeStateParams.mHistoryWeight,
        unGazeStateParams.mMinTimeOnTargetMs,
        true,
        new RelativeMotionState());

    mParams = unGazeStateParams;
    // Converts the variance window to a sample count and clamps it to 1..500. With the defaults,
    // 500 ms * 100 Hz / 1000 = 50 samples. A 10000 ms window at 100 Hz gives 1000 and is cut to
    // 500, and a 5 ms window gives 0 and is raised to 1.
    int historyNumSamples = unGazeStateParams.mVarianceBufferLengthMs
        * unGazeStateParams.mSamplingRateHz / 1000;  // 1000ms in sec.
    // We put a threshold on the number of samples to bound the accel memory.
    // 500 samples worth 5 seconds when sampling rate is 100.
    int MAX_SAMPLES = 500;
    historyNumSamples = Math.min(historyNumSamples, MAX_SAMPLES);
    // The history length cannot go below 1.
    historyNumSamples = Math.max(historyNumSamples, 1);
    mNotAnInGestureMotionState = new SingleAxisVariabilityMotionState(
        0,
        unGazeStateParams.mMinVarianceForInGesture,
        historyNumSamples);
  }

  @Override
  protected boolean getEstimateToReturn() {
    return super.getEstimateToReturn() || mStartedInTargetState;
  }

  @Override
  public void onAccelerometerData(long timestampMs, float x, float y, float z) {
    // The field is null only until the constructor assigns it, so a reading that arrives earlier
    // goes only to the superclass.
    if (mNotAnInGestureMotionState != null) {
      mAccelReading.swapTo(timestampMs, x, y, z);
      mNotAnInGestureMotionState.onAccelUpdate(mAccelReading);
    }
    // The motion state is updated before the superclass handles the reading, so any later call to
    // getMinTimeOnTargetMs already takes this sample into account.
    super.onAccelerometerData(timestampMs, x, y, z);
  }

  /**
   * With the builder defaults this picks 200 ms after significant motion and 700 ms otherwise.
   */
  @Override
  protected double getMinTimeOnTargetMs() {
    boolean significantMotionSinceStart = mNotAnInGestureMotionState.significantMotionSinceStart();
    // Below we use two different time thresholds for ungaze detection.
    // Without significant gravity axis motion, the wrist must stay on target for
    // mMinTimeOnTargetMs. With significant gravity axis motion, the shorter
    // mMinTimeOnTargetWithoutInGestureMs is enough to have an ungaze.
    return (significantMotionSinceStart)
        ? mParams.mMinTimeOnTargetWithoutInGestureMs
        : mParams.mMinTimeOnTargetMs;
  }

  /**
   * Immutable holder that the UnGazeState constructor reads directly. The variance window and
   * sampling rate are used only to size the motion history.
   */
  public static final class UnGazeStateParams {
    private final double mOrientationStateThreshold;
    private final double mInitialOrientation;
    private final double mHistoryWeight;

    private final long mMinTimeOnTargetMs;
    private final long mMinTimeOnTargetWithoutInGestureMs;
    private final int mVarianceBufferLengthMs;
    private final double mMinVarianceForInGesture;
    private final int mSamplingRateHz;

    public UnGazeStateParams(
        double orientationStateThreshold,
        double initialOrientation,
        double historyWeight,

        long minTimeOnTargetMs,
        long minTimeOnTargetWithoutInGestureMs,
        int varianceBufferLengthMs,
        double minVarianceForInGesture,
        int samplingRateHz) {

      mOrientationStateThreshold = orientationStateThreshold;
      mInitialOrientation = initialOrientation;
      mHistoryWeight = historyWeight;

      mMinTimeOnTargetMs = minTimeOnTargetMs;
      mMinTimeOnTargetWithoutInGestureMs = minTimeOnTargetWithoutInGestureMs;
      mVarianceBufferLengthMs = varianceBufferLengthMs;
      mMinVarianceForInGesture = minVarianceForInGesture;
      mSamplingRateHz = samplingRateHz;
    }
  }

  public static final class UnGazeStateParamsBuilder {
    private double mOrientationStateThreshold = 0.35;
    private double mInitialOrientation = 1.0;
    private double mHistoryWeight = 0.0;
    private long mMinTimeOnTargetMs = 700;
    private long mMinTimeOnTargetWithoutInGestureMs = 200;
    private int mVarianceBufferLengthMs = 500;
    private double mMinVarianceForInGesture = 0.02;
    private int mSamplingRateHz = 100;

    public UnGazeStateParamsBuilder() {}

    /**
     * Copies the current values, so later setter calls on this builder do not change params that
     * were already built.
     */
    public UnGazeStateParams build() {
      return new UnGazeStateParams(
          mOrientationStateThreshold,
          mInitialOrientation,
          mHistoryWeight,
          mMinTimeOnTargetMs,
          mMinTimeOnTargetWithoutInGestureMs,
          mVarianceBufferLengthMs,
          mMinVarianceForInGesture,
          mSamplingRateHz);

    }

    /**
     * Returns the builder so that calls can be chained before build.
     */
    public UnGazeState.UnGazeStateParamsBuilder setMinTimeOnTargetMs(long minTimeOnTargetMs) {
      mMinTimeOnTargetMs = minTimeOnTargetMs;
      return this;
    }
  }
}
