package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * Interface for filtering accelerometer data.
 */
public interface Filter {

    /**
     * Filters the input {@link TimedVec3} data, and updates the output {@link TimedVec3} data.
     *
     * @param in the input accelerometer data.
     * @param out the output accelerometer data.
     *
     * @return The filtered data (same list instance as {@code out}). As the list will not grow
     * beyond its capacity, the caller doesn't need to check the length of the list returned.
     */
    List<TimedVec3> filter(List<TimedVec3> in, List<TimedVec3> out);

    /**
     * Returns the window radius of the filter, i.e. the number of data points required to be
     * provided before and after a point being filtered.
     */
    int getWindowRadius();
}
