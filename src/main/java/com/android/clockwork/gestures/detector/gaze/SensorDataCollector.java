/*
 * Feeds accelerometer readings from the platform sensor service to one AccelerometerListener, and
 * passes each reading through a SensorDataChecker first. start registers this object for
 * accelerometer events at the configured rate and batching interval, then arms the checker; stop
 * undoes both. The listener is shared: setting it here also hands it to the checker, which can end
 * collection by calling onAccelDataDone on that same listener when readings stop arriving or stay
 * all zero. The listener must be set before start, because events are passed to it directly.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.android.clockwork.gestures.detector.SensorUtil;
import com.google.common.base.Preconditions;

/**
 * Implements the {@link SensorDataSource} interface using states that actually
 * listen on the device's accelerometer sensor and returns the results to a
 * {@link AccelerometerListener}.
 */
final class SensorDataCollector implements SensorDataSource, SensorEventListener {
  private static final String TAG = SensorDataCollector.class.getSimpleName();

  // Accelerometer sampling rate. Note that this is a best effort.
  private int mAccelerometerSamplingRateHz = 100;
  // Timeout to wait for completion of batched accelerometer data. 0 means report events ASAP.
  private int mAccelerometerBatchingIntervalUs = 0;

  private final SensorDataChecker mSensorDataChecker;
  private final SensorManager mSensorManager;
  private final Sensor mAccelerometer;

  private AccelerometerListener mAccelerometerListener;

  /**
   * Both arguments are required. The accelerometer is looked up once here and reused both to
   * register and to filter incoming events.
   */
  public SensorDataCollector(SensorManager sensorManager, SensorDataChecker sensorDataChecker) {
    Preconditions.checkNotNull(sensorManager);
    Preconditions.checkNotNull(sensorDataChecker);
    mSensorManager = sensorManager;
    mSensorDataChecker = sensorDataChecker;
    mAccelerometer = SensorUtil.getAccelerometer(sensorManager);
  }

  public void setAccelerometerSamplingRateHz(int accelerometerSamplingRateHz) {
    mAccelerometerSamplingRateHz = accelerometerSamplingRateHz;
  }

  public void setAccelerometerBatchingIntervalUs(int accelerometerBatchingIntervalUs) {
    mAccelerometerBatchingIntervalUs = accelerometerBatchingIntervalUs;
  }

  // /////////////////////////////////////////////////////////////////////////////////////////////
  // SensorDataSource implementation
  // /////////////////////////////////////////////////////////////////////////////////////////////

  @Override
  public void setAccelerometerListener(AccelerometerListener accelerometerListener) {
    mAccelerometerListener = accelerometerListener;
    mSensorDataChecker.setAccelerometerListener(accelerometerListener);
  }

  @Override
  public void start() {
    // Converts the rate in hertz to the sampling period in microseconds that registerListener
    // expects; at the default 100 Hz this is 1e6 / 100 = 10000 us.
    int samplingRateUs = (int) (1.0e6 / mAccelerometerSamplingRateHz);
    if (!mSensorManager.registerListener(
        /* sensorEventListener= */ this,
        mAccelerometer,
        samplingRateUs,
        mAccelerometerBatchingIntervalUs)) {
      Log.w(TAG, "Accelerometer registerListener failed for sensor " + mAccelerometer);
      throw new UnsupportedOperationException("Accelerometer registration failed.");
    }
    // The checker is armed only after registration succeeds, so its no-update timeout is never
    // scheduled when start throws.
    mSensorDataChecker.start();
  }

  @Override
  public void stop() {
    mSensorManager.unregisterListener(/* sensorEventListener= */ this);
    // Removing the checker's pending messages keeps a timeout from reporting onAccelDataDone after
    // collection has already stopped.
    mSensorDataChecker.stop();
  }

  // /////////////////////////////////////////////////////////////////////////////////////////////
  // SensorEventListener implementation
  // /////////////////////////////////////////////////////////////////////////////////////////////

  /** Receives accelerometer events and processes them. */
  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    if (sensorEvent.sensor.equals(mAccelerometer)) {
      // Sensor timestamps are in nanoseconds, so 2,500,000,000 ns becomes 2500 ms. The checker
      // times its own checks on the elapsed-realtime clock, so this value matters mainly to the
      // listener.
      long eventTimeMs = sensorEvent.timestamp / 1000000L;
      float x = sensorEvent.values[0];
      float y = sensorEvent.values[1];
      float z = sensorEvent.values[2];
      // The checker sees each reading before the listener does, so a stop it triggers reaches
      // onAccelDataDone before this reading is delivered.
      mSensorDataChecker.checkAccelerometerData(eventTimeMs, x, y, z);
      mAccelerometerListener.onAccelerometerData(eventTimeMs, x, y, z);
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Intentionally empty.
  }
}
