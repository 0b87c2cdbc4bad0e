package com.android.clockwork.gestures.detector.gaze;

/**
 * Interface for gaze state detection, which allows to check whether the user is gazing at the watch
 * or not.
 */
public interface GazeState {

  /**
   * Estimates the gaze state and returns whether our target state was reached.  This function will
   * block until either our target state is detected, the monitor timeout is reached, or the thread
   * is interrupted.
   *
   * @return true if the target state is reached.
   * @throws InterruptedException if the thread is interrupted before our target state is reached.
   */
  boolean estimate() throws InterruptedException;

  /**
   * Does cleanup for the monitor. This function should free up all resources by this monitor.
   */
  void cleanup();
}
