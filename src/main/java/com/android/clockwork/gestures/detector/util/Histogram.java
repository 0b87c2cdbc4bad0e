package com.android.clockwork.gestures.detector.util;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class Histogram {
    /** bins.length = size + 1. */
    private final float[] bins;
    private final int size;
    /** The number of values per bin. */
    private final float[] values;

    /**
     * numOfBins equal-width bins covering [min, max]. max must exceed min.
     */
    public Histogram(int numOfBins, float min, float max) {
        this(calculateBinEdges(numOfBins, min, max));
    }

    /**
     * Edges must be ascending. The array is kept by reference, not copied.
     */
    public Histogram(float[] bins) {
        Preconditions.checkNotNull(bins);
        this.bins = bins;
        this.size = bins.length - 1;
        this.values = new float[size];
        Arrays.fill(values, 0f);
    }

    /** Reset the values of all the bins in the histogram to 0. */
    public void reset() {
        Arrays.fill(values, 0f);
    }

    /** Generate equidistant histogram bin edges. */
    private static float[] calculateBinEdges(int numOfBins, float min, float max) {
        Preconditions.checkArgument(max > min);
        float binSize = (max - min) / numOfBins;
        float[] bins = new float[numOfBins + 1];
        float start = min;
        // The last edge is written as exactly max so float rounding cannot shift it. For example,
        // 4 bins over [0,1] give the edges 0, 0.25, 0.5, 0.75, 1.
        for (int i = 0; start < max; ++i, start += binSize) {
            bins[i] = start;
        }
        bins[numOfBins] = max;
        return bins;
    }

    /** Add values to appropriate bins. */
    public void add(float[] data) {
        for (int i = 0; i < data.length; ++i) {
            add(data[i]);
        }
    }

    /** Add values to appropriate bins. */
    public void add(FloatIterator data) {
        while (data.hasNext()) {
            add(data.next());
        }
    }

    /** Add a value to appropriate bin. */
    public void add(float x) {
        addWithWeight(x, 1);
    }

    /**
     * add x with 'weight' to appropriate bin.
     *     You need to call normalize to change to probability base.
     */
    public void addWithWeight(float x, float weight) {
        // Check edges
        if (x < bins[0] || x > bins[size]) {
            // Values outside [first edge, last edge] are dropped and do not count toward the
            // total.
            return;
        }
        // Bins are half-open [edge_i, edge_i+1), except the last, which also includes max. For
        // example, with edges 0, 0.5, 1 both 0.5 and 1.0 fall in bin 1.
        if (x == bins[size]) { // Close the last interval
            values[size - 1] += weight;
            return;
        }

        for (int i = 1; i <= size; ++i) {
            if (x < bins[i]) {
                values[i - 1] += weight;
                return;
            }
        }
    }

    /** Get histogram as probability distribution whose sum equals to 1. */
    public void normalize() {
        float total = getTotal();
        // An empty histogram stays all zeros instead of dividing by zero.
        if (total == 0) {
            return;
        }
        for (int i = 0; i < size; ++i) {
            values[i] /= total;
        }
    }

    /** Returns the sum of the values in all of the bins in the histogram. */
    public float getTotal() {
        float sum = 0;
        for (int i = 0; i < size; ++i) {
            sum += values[i];
        }
        return sum;
    }

    /**
     * values.length = size, stores the value in each of the bins in the histogram. This method,
     * after normalizing it, can be used to compute percentile values, i.e., Q1: 0.25, Q3: 0.75,
     * median: 0.5.
     */
    public float[] getValues() {
        // Returns the internal array, so writes to it change the histogram.
        return values;
    }
}
