package com.android.clockwork.gestures.detector.util;

import com.google.common.base.Preconditions;

/**
 * Data processor for accelerometer data.
 * Calculates mean and standard deviation for accelerometer data efficiently using sliding window.
 */
public final class AccelDataProcessor {
    private final boolean mDoComputeXStd;
    private final boolean mDoComputeYStd;
    private final boolean mDoComputeZStd;

    /** Access to accelerometer data list. */
    private TimedVec3[] mAccelData = new TimedVec3[0];
    private int mDataSize = 0;

    /**
     * Running sums over the cached window [mStart, mEnd). A shifted window is updated by the
     * samples entering and leaving it. Squared sums are kept only for axes whose flag is set.
     */
    private TimedVec3 mSumOrient;
    private float mSumXSq;
    private float mSumYSq;
    private float mSumZSq;

    /** Existing sliding window [mStart, mEnd) */
    private int mStart;
    private int mEnd;

    public AccelDataProcessor(
            boolean doComputeXStd, boolean doComputeYStd, boolean doComputeZStd) {
        mDoComputeXStd = doComputeXStd;
        mDoComputeYStd = doComputeYStd;
        mDoComputeZStd = doComputeZStd;

        mSumOrient = new TimedVec3(0, 0, 0, 0);

    }

    /**
     * Sets the reference of mAccelData to allow for the class to gather the necessary data.
     * @param data raw accelerometer data.
     * @return current instance so it can be used in a builder pattern.
     */
    public AccelDataProcessor setData(RawAccelData data) {
        Preconditions.checkNotNull(data);
        // The array is shared with the RawAccelData, not copied. Only the first mDataSize entries
        // are read. reset(0) discards sums that belong to the previous data.
        this.mAccelData = data.getData();
        this.mDataSize = data.getSize();
        reset(0);
        return this;
    }

    /** Reset to the empty window [i, i). */
    private void reset(int i) {
        mStart = i;
        mEnd = i;
        mSumOrient.clear();
        mSumXSq = 0;
        mSumYSq = 0;
        mSumZSq = 0;
    }

    /**
     * Method used to retrieve mean and standard deviation for a window defined by parameters start
     * and end. Start is inclusive and end is exclusive. Mean is stored in mean parameter and
     * standard deviation is stored in StdDev parameter. Standard deviation values for axis that
     * have their computed flag set to false will be returned as 0.
     * @param start beginning of the window.
     * @param end end of the window.
     * @param mean mean of the axis data will be written here; must not be null.
     * @param stdDev standard deviation of the axis data will be written here if not null.
     */
    public void calcWindowStats(int start, int end, TimedVec3 mean, TimedVec3 stdDev) {
        Preconditions.checkNotNull(mean);
        // The window is clamped to [0, mDataSize). A window that is empty after clamping fails
        // checkState with IllegalStateException.
        start = Math.max(0, start);
        end = Math.min(mDataSize, end);
        int windowSize = end - start;
        Preconditions.checkState(windowSize > 0);

        // Re-use previous calculations
        if (start < mStart || end < mEnd || (start - mStart + end - mEnd) >= windowSize) {
            reset(start);
        }

        // After a reset, both ranges are empty except [start, end), which is added.
        subtractOrientationSum(mStart, start);
        addOrientationSum(mEnd, end);
        mSumOrient.divideTo(windowSize, mean);

        if (mDoComputeXStd) {
            mSumXSq -= calcSumXSq(mStart, start);
            mSumXSq += calcSumXSq(mEnd, end);
        }

        if (mDoComputeYStd) {
            mSumYSq -= calcSumYSq(mStart, start);
            mSumYSq += calcSumYSq(mEnd, end);
        }

        if (mDoComputeZStd) {
            mSumZSq -= calcSumZSq(mStart, start);
            mSumZSq += calcSumZSq(mEnd, end);
        }

        mStart = start;
        mEnd = end;

        if (null != stdDev) {
            // t carries the exclusive end index, not a timestamp.
            stdDev.t = end;

            if (mDoComputeXStd) {
                // This is the population variance E[x²] − mean². For example, the values 1 and 3
                // give 10/2 − 4 = 1, so the std is 1.
                float xVar = mSumXSq / windowSize - (mean.x * mean.x);
                stdDev.x = (float) Math.sqrt(Math.max(0f, xVar));
            } else {
                stdDev.x = 0f;
            }

            if (mDoComputeYStd) {
                float yVar = mSumYSq / windowSize - (mean.y * mean.y);
                stdDev.y = (float) Math.sqrt(Math.max(0f, yVar));
            } else {
                stdDev.y = 0f;
            }

            if (mDoComputeZStd) {
                float zVar = mSumZSq / windowSize - (mean.z * mean.z);
                stdDev.z = (float) Math.sqrt(Math.max(0f, zVar));
            } else {
                stdDev.z = 0f;
            }
        }
    }

    /** Accumulate orientation between [start, end). */
    private void addOrientationSum(int start, int end) {
        for (int i = start; i < end; i++) {
            TimedVec3 data = mAccelData[i];
            mSumOrient.x += data.x;
            mSumOrient.y += data.y;
            mSumOrient.z += data.z;
        }
    }

    /** Subtract orientation between [start, end). */
    private void subtractOrientationSum(int start, int end) {
        for (int i = start; i < end; i++) {
            TimedVec3 data = mAccelData[i];
            mSumOrient.x -= data.x;
            mSumOrient.y -= data.y;
            mSumOrient.z -= data.z;
        }
    }

    private float calcSumXSq(int start, int end) {
        float sum = 0.0f;
        for (int i = start; i < end; i++) {
            float data = mAccelData[i].x;
            sum += data * data;
        }
        return sum;
    }

    private float calcSumYSq(int start, int end) {
        float sum = 0.0f;
        for (int i = start; i < end; i++) {
            float data = mAccelData[i].y;
            sum += data * data;
        }
        return sum;
    }

    private float calcSumZSq(int start, int end) {
        float sum = 0.0f;
        for (int i = start; i < end; i++) {
            float data = mAccelData[i].z;
            sum += data * data;
        }
        return sum;
    }
}
