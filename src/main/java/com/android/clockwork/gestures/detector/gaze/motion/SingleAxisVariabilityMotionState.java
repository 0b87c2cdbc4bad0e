/*
 * Measures motion as the variance of one normalized accelerometer axis over a fixed-size ring
 * buffer of recent readings. Each update writes into the buffer and adjusts a running sum and sum
 * of squares, so the variance is found without scanning the buffer. The base class then increments
 * the reading count that both the ring index and the variance use.
 */
package com.android.clockwork.gestures.detector.gaze.motion;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

/**
 *  Computes if the device has moved significantly by computing the variance of the readings
 *  along a single accelerometer axis.
 */
public final class SingleAxisVariabilityMotionState extends AbstractMotionState {

    private final int mAxis;
    private final double mMinimumVariance;
    private final int mBufferLength;

    /**
     * Ring buffer of normalized readings. Unused slots stay 0, which lets the running sums
     * subtract the old slot value without a special case while the buffer fills.
     */
    private final float[] mBuffer;

    /**
     * Running sum and sum of squares of the values currently in the buffer.
     */
    private double sum = 0;
    private double sumOfSquares = 0;

    /**
     * Creates a SingleAxisVariability instance.
     * @param axis The accelerometer axis on which to monitor for rotation (zero-indexed).
     * @param minimumVariance Threshold above which the variance in the accelerometer data is
     *                        deemed significant.
     * @param bufferLength Number of readings to use.  After receiving this number of readings,
     *                     it will keep replacing the earliest reading.
     */
    public SingleAxisVariabilityMotionState(int axis, double minimumVariance, int bufferLength) {
        Preconditions.checkArgument(bufferLength > 0);
        mAxis = axis;
        mMinimumVariance = minimumVariance;
        mBufferLength = bufferLength;
        mBuffer = new float[mBufferLength];

        // Only axes 0, 1 and 2 are accepted, so the switch in onAccelUpdate always sets the
        // reading.
        switch (mAxis) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw new IllegalArgumentException("Bad axis requested");
        }
    }

    @Override
    public void onAccelUpdate(TimedVec3 gravityMagVector) {
        float reading = 0;
        switch (mAxis) {
            case 0:
                reading = gravityMagVector.x;
                break;
            case 1:
                reading = gravityMagVector.y;
                break;
            case 2:
                reading = gravityMagVector.z;
                break;
        }

        // Dividing by the vector length gives the axis component of the unit direction, so the
        // value stays between -1 and 1 whatever the magnitude.
        float normalizedReading = reading / gravityMagVector.norm();

        // The base class has not counted this reading yet, so the count is the index of the next
        // slot. With length 3, the fourth reading (count 3) overwrites slot 0.
        int index = mNumReadings % mBufferLength;
        float prev = mBuffer[index];

        mBuffer[index] = normalizedReading;
        // The value being evicted is removed and the new one added. For length 3 and values 0.5,
        // 0.5, 1.0, the sum is 2.0 and the sum of squares is 1.5.
        sum += normalizedReading - prev;
        sumOfSquares += (normalizedReading * normalizedReading) - (prev * prev);

        // This must come last because it increments mNumReadings, which the ring index above
        // depends on.
        super.onAccelUpdate(gravityMagVector);
    }

    @Override
    public boolean significantMotionSinceStart() {
        // The comparison is inclusive, and with no readings the variance is 0.
        return getVariance() >= mMinimumVariance;
    }

    private double getVariance() {
        if (mNumReadings > 0) {
            // Before the buffer is full, only the filled slots count. With values 0.5, 0.5, 1.0:
            // mean 0.667, mean of squares 0.5, variance 0.5 - 0.444 = 0.056.
            int count = Math.min(mNumReadings, mBufferLength);
            double mean = sum / count;
            double meanOfSquares = sumOfSquares / count;
            // Variance is computed as E[x²] - E[x]².
            return meanOfSquares - (mean * mean);
        } else {
            return 0;
        }
    }
}
