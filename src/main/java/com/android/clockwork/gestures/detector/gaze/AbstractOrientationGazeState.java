package com.android.clockwork.gestures.detector.gaze;

import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.gaze.motion.MotionState;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * Abstract class for gaze orientation state detection.
 * Gaze state (gazing vs ungaze) is estimated based on the watch orientation.
 */
public abstract class AbstractOrientationGazeState
    implements GazeState, SensorDataSource.AccelerometerListener {
  private static final String TAG = "AbstOrGazeState";

  // Used for accelerometer data retrieval.
  private SensorDataSource mSensorDataSource;

  // Array of <code>OrientationClassifier</code> objects used to classify the data from various
  // orientations.
  private OrientationClassifier[] mOrientationClassifiers;

  // Container for the affinity value of each <code>OrientationClassifier</code> on the
  // current data.
  private double[] mOrientationAffinityValues;

  // Threshold value for the affinity of each <code>OrientationClassifier<code> to consider the
  // state as being in gazing mode or not.
  private double mOrientationStateThreshold;

  // Weight to control the weight of orientation history in the gazing vs ungaze decision.
  private double mHistoryWeight;

  // The most recent accelerometer reading.
  private final TimedVec3 mAccelReading = new TimedVec3(0L, 0f, 0f, 0f);

  // Determine behavoir of gaze detection and minimum duration of state.
  // When <code>mTerminateOnTarget == true</code>, corresponds to minimum duration of state before
  // termination. When <code>mTerminateOnTarget == false</code>, corresponds to minimum time
  // between state changes.
  private boolean mTerminateOnTarget = true;

  // Minimum duration of state before termination (when <code>mTerminateOnTarget == true</code>),
  // or minimum time between state changes (when <code>mTerminateOnTarget == false</code>).
  protected abstract double getMinTimeOnTargetMs();

  // Helps to discard the use of the gaze state when it started in the target state and if there
  // has been a significant motion of the wrist after losing contact with the target state.
  protected boolean mStartedInTargetState = false;

  // Controlled and used in terminator.
  private long mStartTimeOnTargetMs = Long.MAX_VALUE;

  // Target state for the ungazing detection (true means really in ungazing state).
  // False for finding gaze.
  private boolean mTargetState;

  // The time at the start of estimation. Only used to print the execution time of <code>
  // estimate()</code>.
  private long mEstimateBeginTimeMs;

  /**
   * Guards the wait/notify handshake between the thread blocked in estimate() and the thread
   * delivering accelerometer callbacks.
   */
  private final Object mLock = new Object();

  // Set under mLock when termination or onAccelDataDone notifies, so a notify that comes before
  // the wait is not lost.
  private volatile boolean mNotified;

  // Wrist motion state object to help to exclude those scenarios in which there was activity
  // before the gaze state started to be monitored.
  private final MotionState mMotionState;

  /**
   * Constructs an {@link AbstractOrientationGazeState} object.
   *
   * @param sensorDataSource {@link SensorDataSource} object that delivers the accelerometer data
   * @param orientationClassifiers List of orientation classifiers that will provide soft decisions
   *     or likelihood as to whether the device is on the user's face. At least one orientation
   *     should have a positive decision in order to consider that the gesture detector should
   *     start listening to gestures
   * @param terminateOnTarget Determines the behavoir of gaze detection.
   * @param targetState Target state for the ungazing detection (true means really in ungazing
   *     state). False means it will try to find gaze.
   * @param orientationThres Threshold value for the affinity of each
   *     <code>OrientationClassifier<code> to consider the state as being in gazing mode or not.
   * @param initialOrientationAffinities Initial affinity value of every orientation classifier.
   * @param orientationHistoryWeight Weight to control the importance of the history of orientation
   *     affinities in the gazing vs ungaze decision
   * @param minTimeOnTargetMs Not used; see {@link #getMinTimeOnTargetMs()}.
   * @param motionState Wrist motion state object to help to exclude those scenarios in which there
   *     was activity before the gaze state started to be monitored.
   */
  public AbstractOrientationGazeState(SensorDataSource sensorDataSource,
      OrientationClassifier[] orientationClassifiers, boolean targetState,
      double orientationThres, double initialOrientationAffinities, double orientationHistoryWeight,
      long minTimeOnTargetMs, boolean terminateOnTarget, MotionState motionState) {
    Preconditions.checkNotNull(sensorDataSource);
    mSensorDataSource = sensorDataSource;
    Preconditions.checkNotNull(orientationClassifiers);
    mOrientationClassifiers = orientationClassifiers;
    for (OrientationClassifier orientationClassifier : orientationClassifiers) {
      Preconditions.checkNotNull(orientationClassifier);
    }
    mOrientationAffinityValues = new double[orientationClassifiers.length];
    // Every affinity starts at the same value. If that value is at or above the threshold,
    // isGazing() is true before any reading arrives.
    Arrays.fill(mOrientationAffinityValues, initialOrientationAffinities);
    mOrientationStateThreshold = orientationThres;
    mHistoryWeight = orientationHistoryWeight;
    mTerminateOnTarget = terminateOnTarget;
    mMotionState = motionState;
    mTargetState = targetState;
    mSensorDataSource.setAccelerometerListener(this);
  }

  /**
   * Starts listening to the accelerometer sensor until the query state terminates.
   *
   * @return the gazing state at the end of the estimation.
   */
  @Override
  public boolean estimate() throws InterruptedException {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      mEstimateBeginTimeMs = SystemClock.elapsedRealtime();
      Log.d(TAG, "estimate() BEGIN " + isGazing() + " , time = " + mEstimateBeginTimeMs);
    }
    mNotified = false;
    // Sensing must start before waiting, since only data callbacks or onAccelDataDone can notify
    // the waiter.
    mSensorDataSource.start();
    // Returns at once if the state already equals the target state.
    waitForTargetStateOrInterrupt();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "estimate() END (thread not interrupted)  , delta = " +
          (SystemClock.elapsedRealtime() - mEstimateBeginTimeMs));
    }
    // Read under the lock so the result is taken after any notify from the callback thread.
    synchronized (mLock) {
      return getEstimateToReturn();
    }
  }

  protected boolean getEstimateToReturn() {
    return isGazing();
  }

  /**
   * Stops listening to the accelerometer sensor and does cleanup.
   */
  @Override
  public void cleanup() {
    mSensorDataSource.stop();
  }

  @Override
  public void onAccelerometerData(long timestamp, float x, float y, float z) {
    // The same TimedVec3 instance is passed on every callback, so classifiers and the motion state
    // should not keep a reference to it.
    mAccelReading.swapTo(timestamp, x, y, z);
    updateOrientationValue(mAccelReading);
    // Without a motion state, mStartedInTargetState stays false and termination depends only on
    // time on target.
    if (mMotionState != null) {
      updateMotionState(mAccelReading);
    }
    boolean currentGazingState = isGazing();
    // Leaving the target state, or having started in it, resets the timer so the next on-target
    // reading restarts it through the min() in checkForTermination.
    if (currentGazingState == mTargetState && !mStartedInTargetState) {
      if (checkForTermination(timestamp)) {
        synchronized (mLock) {
          currentGazingState = isGazing();
          // Wakes the thread blocked in waitForTargetStateOrInterrupt.
          mNotified = true;
          mLock.notify();
        }
      }
    } else {
      mStartTimeOnTargetMs = Long.MAX_VALUE;
    }
  }

  @Override
  public void onAccelDataDone(int status) {
    // Wakes the waiter whatever the status, so estimate() then returns the current state even if
    // the target was never reached.
    synchronized (mLock) {
      mNotified = true;
      mLock.notify();
    }
  }

  /**
   * Puts this thread into wait state until it is notified or interrupted, in which
   * case {@link InterruptedException} is thrown. But if the gazing state of the monitor is already
   * in target state, just return.
   */
  private void waitForTargetStateOrInterrupt() throws InterruptedException {
    synchronized (mLock) {
      if (isGazing() != mTargetState && !mNotified) {
        // Waits once, not in a loop: the first notify, from termination or from onAccelDataDone,
        // ends the wait whatever the gazing state is. One that came earlier skips it.
        mLock.wait();
      }
    }
  }

  /**
   * Updates the soft decisions of each {@code OrientationClassifier} used in this object.
   */
  private void updateOrientationValue(TimedVec3 accelData) {
    for (int i = 0; i <  mOrientationClassifiers.length; i++) {
      double pWatchOnPerson = mOrientationClassifiers[i].softDecision(accelData);
      // Exponential smoothing. Example: weight 0.8, old 0.5, new 1.0 gives 0.8*0.5 + 0.2*1.0 =
      // 0.6. Weight 0 keeps only the new value; weight 1 never changes.
      mOrientationAffinityValues[i] = mOrientationAffinityValues[i] * mHistoryWeight +
          (1 - mHistoryWeight) * pWatchOnPerson;
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "updateOrientationValue() " + isGazing());
      }
    }
  }

  private void updateMotionState(TimedVec3 accelData) {
    // Decided on the first reading, after updateOrientationValue has already applied it, so the
    // orientation update must stay ahead of this call.
    if (mMotionState.getNumReadings() == 0) {
      mStartedInTargetState = (isGazing() == mTargetState);
    }
    mMotionState.onAccelUpdate(accelData);
    if (mMotionState.significantMotionSinceStart()) {
      mStartedInTargetState = false;
    }
  }

  private boolean checkForTermination(long currentTimeMs) {
    // Long.MAX_VALUE is the "not on target" sentinel, so the first on-target reading sets the
    // start. Example: start 1000, now 1600, minimum 500 gives 600 >= 500.
    mStartTimeOnTargetMs = Math.min(mStartTimeOnTargetMs, currentTimeMs);
    boolean isStateDurationLongEnough =
        (currentTimeMs - mStartTimeOnTargetMs) >= getMinTimeOnTargetMs();
    // With mTerminateOnTarget false this never returns true, so estimate() ends only through
    // onAccelDataDone or interruption.
    return isStateDurationLongEnough && mTerminateOnTarget && !mStartedInTargetState;
  }

  /**
   * Returns true when any orientation affinity reaches the orientation state threshold.
   */
  protected boolean isGazing() {
    // One classifier at or above the threshold is enough. With no classifiers this always returns
    // false.
    for (double orientationAffinity : mOrientationAffinityValues) {
      if (orientationAffinity >= mOrientationStateThreshold) {
        return true;
      }
    }
    return false;
  }
}
