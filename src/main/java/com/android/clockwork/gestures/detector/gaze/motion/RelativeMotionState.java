/*
 * Decides whether the device has rotated enough by comparing only the first and the latest reading
 * stored by the base class. Readings in between are ignored, so a rotation that returns to its
 * starting orientation reports no motion.
 */
package com.android.clockwork.gestures.detector.gaze.motion;

/**
 * Stores the first and most recent accelerometer readings to compute whether or not the
 * device has rotated significantly.
 */
public final class RelativeMotionState extends AbstractMotionState implements MotionState {

    public RelativeMotionState() {
        this(1.0);
    }

    /**
     *
     * @param minimumRotationRadians Threshold above which the rotation between the first
     *                           and last gravity vector readings is deemed significant.
     */
    public RelativeMotionState(double minimumRotationRadians) {
        super(minimumRotationRadians);
    }

    /** Returns true if the rotation is >= minimumRotationRadians rad. */
    @Override
    public synchronized boolean significantMotionSinceStart() {
        // Before any reading arrives, the two stored vectors are still zero placeholders, so this
        // returns false instead of comparing them.
        if (mNumReadings > 0) {
            // The absolute value makes the threshold apply the same way to rotations of either
            // sign.
            double rotationRadians = Math.abs(mFirstAccelReading.angleBetween(mLastAccelReading));

            return (rotationRadians >= mMinimumRotationRadians);
        } else {
            return false;
        }
    }
}
