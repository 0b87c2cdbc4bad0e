package com.android.clockwork.gestures.detector.gaze;

/**
 * SensorDataCollector calls the listener without a null check, so set it before start().
 */
public interface SensorDataSource {
  /**
   * Listener for accelerometer sensor updates.
   */
  public interface AccelerometerListener {
    /**
     * Listener event for each accelerometer reading received.
     */
    void onAccelerometerData(long timestampMs, float x, float y, float z);

    /**
     * Listener event for when accelerometer collection is complete.
     */
    void onAccelDataDone(int qualityCode);
  }

  void setAccelerometerListener(AccelerometerListener accelerometerListener);
  void start();
  void stop();
}
