/*
 * Contract that takes one TimedVec3 point per call and answers with a boolean whether it is in
 * tilt orientation.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

/**
 * Determines from a single accelerometer point whether the watch is tilted toward the user.
 */
public interface SinglePointTiltDetector {
    boolean isInTiltOrientation(TimedVec3 p);
}
