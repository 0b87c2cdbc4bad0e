/*
 * Wrist gesture detector that can be switched between enabled and disabled modes.
 */
package com.android.clockwork.gestures.detector.ungaze;

import com.android.clockwork.gestures.detector.WristGestureDetector;

public interface UngazeDetector extends WristGestureDetector {
    void setGesturesEnabled(final boolean enabled);
}
