/*
 * Tracks accelerometer readings for motion detectors: every update is counted, the first reading
 * is kept as a fixed reference and the latest overwrites the previous one. Subclasses decide from
 * these fields whether motion was significant. The update and count methods are synchronized, so
 * readers see a consistent first, last and count.
 */
package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;

public abstract class AbstractMotionState implements MotionState {

    protected final TimedVec3 mFirstAccelReading;
    protected final TimedVec3 mLastAccelReading;
    protected int mNumReadings;

    /**
     * Threshold used by subclasses; both constructors overwrite this default.
     */
    protected double mMinimumRotationRadians = 1.0;

    public AbstractMotionState(double minimumRotationRadians) {
        mMinimumRotationRadians = minimumRotationRadians;
        // Timestamp -1 with a zero vector marks a reading slot that has not been filled yet.
        mFirstAccelReading = new TimedVec3(-1, 0f, 0f, 0f);
        mLastAccelReading = new TimedVec3(-1, 0f, 0f, 0f);
    }

    public AbstractMotionState() {
        this(1.0);
    }

    @Override
    public synchronized void onAccelUpdate(TimedVec3 gravityMagVector) {
        // Only the very first update fills the reference reading; the count is never reset here,
        // so it stays fixed afterwards.
        if (mNumReadings == 0) {
            // The final fields are filled through copyTo rather than reassigned, so the caller's
            // object is not retained.
            gravityMagVector.copyTo(mFirstAccelReading);
        }
        gravityMagVector.copyTo(mLastAccelReading);
        mNumReadings++;
    }

    @Override
    public synchronized int getNumReadings() {
        return mNumReadings;
    }
}
