/*
 * Immutable pair of int indices with start ≤ end and value-based equality and hashing.
 */
package com.android.clockwork.gestures.detector.util;

import android.annotation.SuppressLint;

import com.google.common.base.Preconditions;

/** Immutable class representation for an interval. */
public final class Interval {

    public final int startInd;
    public final int endInd;

    public Interval(int start, int end) {
        // Equal indices are allowed, giving an empty interval.
        Preconditions.checkArgument(start <= end, "startInd cannot be larger than endInd");
        this.startInd = start;
        this.endInd = end;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Interval)) {
            return false;
        }
        final Interval otherInterval = (Interval) object;
        return otherInterval.startInd == this.startInd && otherInterval.endInd == this.endInd;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        // For example, Interval(2, 5) hashes to (17·31 + 2)·31 + 5 = 16404, matching equals on
        // both fields.
        hashCode = 31 * hashCode + startInd;
        hashCode = 31 * hashCode + endInd;
        return hashCode;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Formatting uses the default locale.
        return String.format("Start = %d, End = %d", startInd, endInd);
    }
}
