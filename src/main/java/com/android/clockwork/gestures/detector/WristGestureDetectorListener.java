/*
 * Callback contract with one method that receives each detected gesture event.
 */
package com.android.clockwork.gestures.detector;

/**
 * Receives the gestures a {@link WristGestureDetector} detects.
 */
public interface WristGestureDetectorListener {
    void onGesture(GestureEvent gestureEvent);
}
