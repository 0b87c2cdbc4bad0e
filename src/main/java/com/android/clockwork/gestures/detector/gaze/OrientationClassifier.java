package com.android.clockwork.gestures.detector.gaze;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * An interface for classifying the wrist orientation from accelerometer data.
 */
public interface OrientationClassifier {

  /**
   * Returns the predicted probability of the wrist orientation based on the latest accelerometer
   * data point.
   */
  public double softDecision(TimedVec3 accelVec);
}
