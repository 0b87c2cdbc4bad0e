/*
 * Smooths accelerometer vectors with a symmetric, Gaussian-weighted moving average. The kernel of
 * 2 * radius + 1 weights is built once at construction and scaled so its peak is 1, and its sum is
 * kept for normalising. filter writes one output for each input point that has a full window on
 * both sides, reusing the caller's preallocated TimedVec3 objects. Each output keeps the timestamp
 * of its centre sample. Two filters are equal when their radius and standard deviation match.
 */
package com.android.clockwork.gestures.detector;

import android.os.Trace;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Implementation of Gaussian Filtering for noisy data.
 */
public final class GaussianFilter implements Filter {

    private final int mWindowRadius;
    private final float mStd;
    private final float[] mKernel;
    /**
     * Divisor that turns the weighted sum into a weighted average, so a constant input comes out
     * unchanged.
     */
    private final float mKernelSum;

    /**
     * Default constructor.
     */
    public GaussianFilter() {
        // Default window is 51 samples wide (radius 25), with standard deviation 20.
        this(25, 20.0f);
    }

    /**
     * Initializes a Gaussian filter with the provided window radius and standard deviation.
     * The size of the kernel (window radius) affects the speed of filtering; you may optimize this
     * value based on your use case.
     *
     * @param windowRadius the size of the Gaussian Filter Window will be 2 * windowRadius + 1.
     * @param std the standard deviation of the Gaussian normal distribution.
     */
    public GaussianFilter(int windowRadius, float std) {
        mWindowRadius = windowRadius;
        mStd = std;
        mKernel = initializeKernel(windowRadius, std);
        mKernelSum = getKernelSum(mKernel);
    }

    @Override
    public int getWindowRadius() {
        return mWindowRadius;
    }

    @Override
    public List<TimedVec3> filter(List<TimedVec3> in, List<TimedVec3> out) {
        Preconditions.checkNotNull(out);
        Trace.beginSection("filter");

        // One output per fully windowed input; for example, 100 inputs with radius 25 need 50
        // output slots.
        final int minNeededLength = in.size() - 2 * mWindowRadius;
        if (out.size() < minNeededLength) {
            throw new IndexOutOfBoundsException(
                    "data_filtered buffer not large enough. Required: " +
                            minNeededLength + ", Provided: " + out.size());
        }

        // Input index i is the window centre and j the output slot; they advance together, so
        // output j is centred on input j + radius.
        int i = mWindowRadius;
        int j;
        final int endIndex = in.size() - mWindowRadius;
        for (j = 0; i < endIndex; j++, i++) {
            convolve(in, i  - mWindowRadius, i + mWindowRadius, out.get(j));
        }

        Trace.endSection();
        // The view covers exactly the j filled slots; later entries of out are left as they were.
        return out.subList(0, j);
    }

    private static float[] initializeKernel(int windowRadius, float std) {
        final int kernelLength = 2 * windowRadius + 1;
        final float[] kernel = new float[kernelLength];
        for (int i = -windowRadius; i <= windowRadius; i++) {
            // Gaussian weight for offset i from the centre; the constant factor cancels in the
            // peak scaling below.
            kernel[i + windowRadius] = (float) (Math.exp(-(i * i) / (2 * std * std)) /
                    Math.sqrt(2 * std * Math.PI));
        }
        float maxGaussianValue = Float.MIN_VALUE;
        for (int i = 0; i < kernelLength; i++) {
            maxGaussianValue = (kernel[i] > maxGaussianValue) ? kernel[i] : maxGaussianValue;
        }
        for (int i = 0; i < kernelLength; i++) {
            // The largest weight is the centre one at offset 0, so after this division
            // kernel[windowRadius] is 1 and the other weights lie between 0 and 1.
            kernel[i] = (kernel[i] - 0) /  (maxGaussianValue - 0);
        }
        return kernel;
    }

    private static float getKernelSum(float[] kernel) {
        float sum = 0.0f;
        for (int i = 0; i < kernel.length; i++) {
            sum += kernel[i];
        }
        return sum;
    }

    private void convolve(
            List<TimedVec3> input,
            int fromIndex,
            int toIndex,
            TimedVec3 result) {
        float xAcc = 0;
        float yAcc = 0;
        float zAcc = 0;
        int kernelIndex = 0;

        // Walks the window inclusively, from centre minus radius to centre plus radius, pairing
        // the k-th sample with mKernel[k].
        for (int i = fromIndex; i <= toIndex; i++) {
            final TimedVec3 v = input.get(i);
            xAcc += v.x * mKernel[kernelIndex];
            yAcc += v.y * mKernel[kernelIndex];
            zAcc += v.z * mKernel[kernelIndex];
            kernelIndex++;
        }

        // The window is symmetric, so its midpoint index is the sample being smoothed.
        final TimedVec3 middle = input.get((fromIndex + toIndex) / 2);

        // Writes into the caller's object rather than allocating a new one.
        result.swapTo(middle.t, xAcc / mKernelSum, yAcc / mKernelSum, zAcc / mKernelSum);
    }

    @Override
    public int hashCode() {
        // Filters that are equal share radius and std, so they get the same hash.
        return (int) (mWindowRadius * 100 + mStd);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GaussianFilter)) {
            return false;
        }

        final GaussianFilter other = (GaussianFilter) obj;
        return (this.mWindowRadius == other.mWindowRadius) && (this.mStd == other.mStd);
    }
}
