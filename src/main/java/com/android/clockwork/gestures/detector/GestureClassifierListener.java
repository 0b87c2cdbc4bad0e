/*
 * Callback contract with a single method that takes each detected gesture event.
 */
package com.android.clockwork.gestures.detector;

/**
 * Receives the gestures a {@link GestureClassifier} detects.
 */
public interface GestureClassifierListener {
    void onGesture(GestureEvent gestureEvent);
}
