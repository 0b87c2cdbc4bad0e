package com.android.clockwork.gestures.detector.gaze;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * Check accelerometer events periodically and signal if accelerometer may be broken.
 */
final class SensorDataChecker {
  private static final String TAG = SensorDataChecker.class.getSimpleName();

  private static final int EVENT_CHECK_ACCEL_UPDATES_EXISTS = 0;
  private static final int EVENT_CHECK_ACCEL_VALUES = 1;

  /**
   * Six consecutive all-zero samples end collection. Any sample with a nonzero axis resets the
   * run.
   */
  private static final int ACCEL_ALL_ZEROS_COUNT_TO_STOP = 6;
  // If there is no accelerometer update for below amount of milliseconds, stop the gaze estimation.
  private static final int DURATION_FOR_CHECK_ZERO_ACCEL_UPDATES_MS = 800;
  // Time after a sampling rate check within which a new accelerometer sample must arrive.
  private static final int DURATION_FOR_CHECK_NO_MEANINGFUL_ACCEL_UPDATE_MS = 300;

  /**
   * -1 means no sample has arrived yet. The startup check in exitIfNoAccelMeasurement relies on
   * this sentinel.
   */
  private long mLastAccelUpdateTimeMs;
  /**
   * Starts at 0, so the first sample normally enqueues a rate check.
   */
  private long mLastSamplingRateCheckTimeMs;
  private int mConsecutiveAccelAllZerosCount;
  private SensorDataSource.AccelerometerListener mAccelerometerListener;

  /**
   * Runs on the main looper, so both checks execute on the main thread.
   */
  Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch(msg.what) {
        case EVENT_CHECK_ACCEL_VALUES:
          exitIfAccelUpdatesNotFrequentEnough();
          break;
        case EVENT_CHECK_ACCEL_UPDATES_EXISTS:
          exitIfNoAccelMeasurement();
          break;
        default:
          Log.e(TAG, "Found unidentified message:" + msg.what);
          break;
      }
    }
  };

  public SensorDataChecker() {
    mLastAccelUpdateTimeMs = -1;
  }

  public void setAccelerometerListener(SensorDataSource.AccelerometerListener accelerometerListener) {
    mAccelerometerListener = accelerometerListener;
  }

  /**
   * One-shot check: if no sample arrives within 800 ms of start, collection ends.
   */
  public void start() {
    // Samples of an earlier run do not count.
    mLastAccelUpdateTimeMs = -1;
    mHandler.sendEmptyMessageDelayed(
        EVENT_CHECK_ACCEL_UPDATES_EXISTS, DURATION_FOR_CHECK_ZERO_ACCEL_UPDATES_MS);
  }

  public void stop() {
    mHandler.removeMessages(EVENT_CHECK_ACCEL_UPDATES_EXISTS);
    mHandler.removeMessages(EVENT_CHECK_ACCEL_VALUES);
  }

  /**
   * Checks for bad accelerometer data, potentially caused from broken sensor.
   */
  public void checkAccelerometerData(long timestampMs, float x, float y, float z) {
    // Check for sanity.
    exitIfBadAccelData(x, y, z);

    // Set timer to verify that frequent updates are occurring. If no updates come to fruition
    // within below duration, we will terminate gaze estimation.
    final long nowMs = SystemClock.elapsedRealtime();

    // Limits rate checks to at most one per 800 ms. Each check fires 300 ms after it is enqueued.
    if (enoughTimeSinceLastSamplingRateCheck(nowMs)) {
      enqueueSamplingRateCheck(nowMs);
    }

    // Set after the enqueue so a new check shares this sample's time. Any later sample with a
    // different time makes the two differ.
    mLastAccelUpdateTimeMs = nowMs;
  }

  private void enqueueSamplingRateCheck(long nowMs) {
    mLastSamplingRateCheckTimeMs = nowMs;
    mHandler.sendEmptyMessageDelayed(
        EVENT_CHECK_ACCEL_VALUES, DURATION_FOR_CHECK_NO_MEANINGFUL_ACCEL_UPDATE_MS);
  }

  private boolean enoughTimeSinceLastSamplingRateCheck(long nowMs) {
    return (nowMs - mLastSamplingRateCheckTimeMs) > DURATION_FOR_CHECK_ZERO_ACCEL_UPDATES_MS;
  }

  private void exitIfAccelUpdatesNotFrequentEnough() {
    // Example: a sample at 1000 ms enqueues a check for 1300 ms. If no sample arrives in between,
    // both times are still 1000 and collection ends. A later sample in the same millisecond also
    // looks like no sample.
    if (mLastAccelUpdateTimeMs == mLastSamplingRateCheckTimeMs) {
      Log.w(TAG, "Potential sensor issue: No new accel samples in the last "
          + DURATION_FOR_CHECK_NO_MEANINGFUL_ACCEL_UPDATE_MS + "ms! Exiting.");
      mAccelerometerListener.onAccelDataDone(0);
    }
  }

  private void exitIfBadAccelData(float x, float y, float z) {
    // If we have too many frames with all zero values, we are likely to have a broken
    // accelerometer. Let the caller know.
    if (isAllZeros(x, y, z)) {
      ++mConsecutiveAccelAllZerosCount;
    } else {
      mConsecutiveAccelAllZerosCount = 0;
    }
    // Fires on the sixth zero sample and again on every further one until a nonzero sample
    // arrives.
    if (mConsecutiveAccelAllZerosCount >= ACCEL_ALL_ZEROS_COUNT_TO_STOP) {
      Log.w(TAG, "Potential sensor issue: Too may zero magnitude accel values! Exiting.");
      mAccelerometerListener.onAccelDataDone(0);
    }
  }

  private boolean isAllZeros(float x, float y, float z) {
    return ((Math.abs(x) < 1e-8f)
        && (Math.abs(y) < 1e-8f)
        && (Math.abs(z) < 1e-8f));
  }

  private void exitIfNoAccelMeasurement() {
    if (mLastAccelUpdateTimeMs == -1) {
      Log.w(TAG, "Likely sensor issue: No accel update for "
          + DURATION_FOR_CHECK_ZERO_ACCEL_UPDATES_MS + " ms since the estimation beginning!"
          + " Exiting.");
      mAccelerometerListener.onAccelDataDone(0);
    }
  }
}
