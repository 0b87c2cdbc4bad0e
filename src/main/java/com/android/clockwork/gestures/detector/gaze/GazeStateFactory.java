/*
 * Picks how ungaze is detected. A sensor whose string type is the ungaze gesture type is looked up
 * through SensorUtil, and if one exists it is wrapped in a SensorGazeState. Otherwise an
 * UnGazeState is built from an accelerometer SensorDataCollector and two logistic regression
 * orientation classifiers, one upright and one non-upright.
 */
package com.android.clockwork.gestures.detector.gaze;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.android.clockwork.gestures.detector.SensorUtil;
import com.google.common.base.Preconditions;

/**
 * Helper class to create the appropriate implementation of GazeState.
*/
public final class GazeStateFactory {

  /**
   * Creates a {@link SensorGazeState} if an ungaze gesture sensor exists, otherwise an
   * {@link UnGazeState}.
   */
  public static GazeState createUnGazeStateWithParams(Context context, int orientationSamplingRate,
      int accelBatchingIntervalUs, UnGazeState.UnGazeStateParams unGazeStateParams) {
    // The context is used right away for the sensor service, so a null context fails here rather
    // than in the lookup.
    Preconditions.checkNotNull(context);

    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // Scans every sensor and returns the first one whose string type matches, or null when none
    // does.
    Sensor udgSensor =
        SensorUtil.getSensorByStringType(sensorManager, "com.google.sensor.ungaze_gesture");
    if (udgSensor == null) {
      // No ungaze gesture sensor; classify the orientation from accelerometer data instead.
      OrientationClassifier[] orientationClassifiers = new OrientationClassifier[] {
          getUprightOrientationClassifier(),
          getNonUprightOrientationClassifier()
      };
      SensorDataCollector sensorDataCollector = getSensorDataCollector(context,
          orientationSamplingRate, accelBatchingIntervalUs);
      return new UnGazeState(sensorDataCollector, orientationClassifiers, unGazeStateParams);
    } else {
      return new SensorGazeState(sensorManager, udgSensor);
    }
  }

  private static OrientationClassifier getUprightOrientationClassifier() {
    // getClassifier throws IllegalArgumentException for a model type missing from its parameter
    // map, so only its MODEL_TYPE constants are passed.
    return LogisticRegressionOrientationClassifierFactory
        .getClassifier(LogisticRegressionOrientationClassifierFactory.MODEL_TYPE_UPRIGHT);
  }

  private static OrientationClassifier getNonUprightOrientationClassifier() {
    return LogisticRegressionOrientationClassifierFactory
         .getClassifier(LogisticRegressionOrientationClassifierFactory.MODEL_TYPE_NON_UPRIGHT);
  }

  private static SensorDataCollector getSensorDataCollector(Context context,
      int orientationSamplingRate, int accelBatchingIntervalUs) {
    SensorManager sensorManager =
        (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    SensorDataChecker sensorDataChecker = new SensorDataChecker();
    SensorDataCollector sensorDataCollector =
        new SensorDataCollector(sensorManager, sensorDataChecker);
    // The caller's sampling rate in Hz and batching interval in microseconds are applied unchanged
    // before the collector is returned.
    sensorDataCollector.setAccelerometerSamplingRateHz(orientationSamplingRate);
    sensorDataCollector.setAccelerometerBatchingIntervalUs(accelBatchingIntervalUs);
    return sensorDataCollector;
  }
}
