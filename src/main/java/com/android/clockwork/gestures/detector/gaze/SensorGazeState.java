package com.android.clockwork.gestures.detector.gaze;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * An implementation of {@link GazeState} that uses a gaze sensor's value to compute
 * whether the device is being gazed at.
 */
public final class SensorGazeState implements GazeState, SensorEventListener {
  private final SensorManager mSensorManager;
  private final Sensor mGazeSensor;

  private boolean mIsGazing;
  // Set with the first reading after estimate() registers, so a reading before the wait counts.
  private boolean mHasReading;
  private final Object mLock = new Object();

  public SensorGazeState(SensorManager sensorManager, Sensor gazeSensor) {
    mSensorManager = sensorManager;
    mGazeSensor = gazeSensor;
  }

  /** @return true if the device is currently being gazed at by the user. */
  @Override
  public boolean estimate() throws InterruptedException {
    mIsGazing = false;
    mHasReading = false;
    // Unregister first so repeated calls never leave two registrations.
    mSensorManager.unregisterListener(this);
    mSensorManager.registerListener(/* sensorEventListener= */ this,
        mGazeSensor,
        SensorManager.SENSOR_DELAY_FASTEST);

    synchronized (mLock) {
      // Blocks until onSensorChanged has set a reading. The listener stays registered until
      // cleanup() or the next estimate().
      while (!mHasReading) {
        mLock.wait();
      }
      return mIsGazing;
    }
  }

  @Override
  public void cleanup() {
    mSensorManager.unregisterListener(this);
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    synchronized (mLock) {
      // The reading is truncated to int, so values below 1.0 count as not gazing.
      mIsGazing = (int) event.values[0] > 0;
      mHasReading = true;
      mLock.notify();
    }
  }

  @Override
  public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {}
}
