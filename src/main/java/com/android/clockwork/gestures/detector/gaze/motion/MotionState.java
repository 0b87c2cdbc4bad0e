/*
 * Contract for detectors that take gravity or accelerometer readings one at a time and then report
 * whether the motion since the first reading counts as significant.
 */
package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

public interface MotionState {
    void onAccelUpdate(TimedVec3 gravityMagVector);

    boolean significantMotionSinceStart();

    int getNumReadings();
}
