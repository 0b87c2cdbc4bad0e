package com.android.clockwork.gestures.detector;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Estimates the sampling rate of the sensor based on the timestamp of sensor events
 * as they arrive.
 *
 * @hide
 */
public class SamplingRateEstimator {
    private static final int ONE_SECOND_IN_MILLISECOND = (int) TimeUnit.SECONDS.toMillis(1);
    private final int mNumberOfRequiredSamples;

    private long mPreviousSampleTimeMs;
    private int mEstimatedSamplingRateHz;
    private int mNumberOfSamples;
    private int mIntervalDifference;
    private final Set<Integer> mSupportedSamplingRates;

    /**
     * Creates an instance of SamplingRateEstimator
     * @param numberOfSamplesToGetAverage The number of samples for which an average should be
     *      calculated, before estimating the sampling rate.
     * @param supportedSamplingRatesHz The set of sampling rates to which the estimated sampling
     *      rate should be rounded.
     */
    public SamplingRateEstimator(
            int numberOfSamplesToGetAverage, Set<Integer> supportedSamplingRatesHz) {
        Preconditions.checkArgument(numberOfSamplesToGetAverage > 0);
        mNumberOfRequiredSamples = numberOfSamplesToGetAverage;
        // The set is stored by reference and must be non-null, since isEmpty is called on every
        // estimate.
        mSupportedSamplingRates = supportedSamplingRatesHz;
    }

    /**
     * Estimates sampling rate from the difference in timestamps of the sensor events.
     *
     * @param sampleTimeMs The timestamp of the sensor event
     * @return -1 if sampling rate cannot be estimated yet; Otherwise return the estimated
     *      sampling rate Hz.
     */
    public int estimateSamplingRateHz(long sampleTimeMs) {
        // A gap over 100 ms between samples counts as a break in the data.
        final int CONTINUOUS_DATA_TIME_DIFFERENCE_THRESHOLD_MS = 100;

        mNumberOfSamples++;
        // The first sample of a run only records its time.
        if (mNumberOfSamples < 2) {
            mPreviousSampleTimeMs = sampleTimeMs;
            return -1;
        }

        // The running total of elapsed time since the first sample of the current run.
        final int intervalMs = mIntervalDifference + (int) (sampleTimeMs - mPreviousSampleTimeMs);
        mIntervalDifference = intervalMs;

        // If there is a gap between the current sample timestamp and the previous
        // sample timestamp larger than the pre-defined time in
        // CONTINUOUS_DATA_TIME_DIFFERENCE_THRESHOLD_MS, then previously collected
        // sample intervals are not continuous data, and should be discarded.
        if (sampleTimeMs - mPreviousSampleTimeMs > CONTINUOUS_DATA_TIME_DIFFERENCE_THRESHOLD_MS) {
            // After reset the next call counts as the first sample and starts a new run from its
            // own timestamp.
            reset();
            return -1;
        }
        mPreviousSampleTimeMs = sampleTimeMs;

        // Once enough samples arrive, every later call returns an estimate over the growing run
        // until a gap resets it.
        if (mNumberOfSamples >= mNumberOfRequiredSamples) {
            // For example, 10 samples spanning 180 ms make 9 intervals of 20 ms, giving 50 Hz.
            // Integer division truncates. Samples batched under one timestamp can truncate the
            // average to 0, which gives no estimate yet.
            final int averageIntervalPerSample = intervalMs / (mNumberOfSamples - 1);
            if (averageIntervalPerSample == 0) {
                return -1;
            }
            mEstimatedSamplingRateHz = (int) (ONE_SECOND_IN_MILLISECOND / averageIntervalPerSample);
            return mSupportedSamplingRates.isEmpty() ?
                    mEstimatedSamplingRateHz
                    : findClosestSamplingRateHz(mEstimatedSamplingRateHz);
        }

        return -1;
    }

   /**
     * Resets the estimation process.
     */
    public void reset() {
        mNumberOfSamples = 0;
        mIntervalDifference = 0;
    }

   /**
     * Returns the exact estimated sampling rate Hz.
     */
    public int getExactSamplingRateHz() {
        // The unrounded last estimate, or 0 before any estimate has been made.
        return mEstimatedSamplingRateHz;
    }

    @VisibleForTesting
    int findClosestSamplingRateHz(int samplingRateHz) {
        // Only called with a non-empty set. On equal distances the rate met first in set iteration
        // order is kept.
        int closestSamplingRateHz = mSupportedSamplingRates.iterator().next();
        for (Integer rate : mSupportedSamplingRates) {
            if (Math.abs(rate - samplingRateHz)
                    < Math.abs(closestSamplingRateHz - samplingRateHz)) {
                closestSamplingRateHz = rate;
            }
        }

        return closestSamplingRateHz;
    }
}
