package com.android.clockwork.gestures.detector;

/**
 * An interface for detecting wrist movements (gestures).
 */
public interface WristGestureDetector {

  /**
   * Sets the gesture detection listener. The listener will be called everytime a gesture is
   * detected. If there is already a {@link WristGestureDetectorListener} set, that
   * {@link WristGestureDetectorListener} object will be replaced.
   */
  void setGestureDetectorListener(WristGestureDetectorListener listener);

  /**
   * Starts to detect wrist movements (gestures).
   */
  void start();

  /**
   * Stops to detect wrist movements (gestures).
   */
  void stop();
}
