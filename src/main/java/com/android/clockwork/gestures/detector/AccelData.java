package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a reference to the input list plus per-filter outputs. The outputs are computed lazily and
 * invalidated by each setData.
 */
public class AccelData {
    /**
     * Input data.
     */
    private List<TimedVec3> mData;

    /**
     * Output data.
     */
    Map<Filter, List<TimedVec3>> mFilteredData;
    Map<Filter, List<TimedVec3>> mFilteredDataShadow;
    private Map<Filter, Boolean> mFilteredDataIsValid;
    private ArrayList<Filter> mFiltersList;

    private int mBufferSize;

    /**
     * Create a new structure with given number of (time, x, y, z) tuples, along with a number
     * of filtered outputs.
     * @param bufferSize number of (time, x, y, z) tuples.
     * @param filters output filter definition.
     */
    public AccelData(int bufferSize, List<GaussianFilter> filters) {
        Preconditions.checkNotNull(filters);
        mBufferSize = bufferSize;
        mFilteredData = new HashMap<>(filters.size());
        mFilteredDataShadow = new HashMap<>(filters.size());
        mFilteredDataIsValid = new HashMap<>(filters.size());
        mFiltersList = new ArrayList<>(filters.size());

        for (Filter filter: filters) {
            // Preallocate a big enough buffer to store filtered values.
            int filteredOutputSize = Math.max(0, bufferSize - filter.getWindowRadius() * 2);

            // Allocate the buffers for that filter.
            if (!mFilteredData.containsKey(filter)) {
                allocateFilteredBuffer(filter, filteredOutputSize);
            }
        }
    }

    /**
     * Create a new structure with given number of (time, x, y, z) tuples; no filtered outputs.
     * @param bufferSize number of (time, x, y, z) tuples.
     */
    public AccelData(int bufferSize) {
        this(bufferSize, ImmutableList.<GaussianFilter>of());
    }

    /**
     * Input data.
     * @param data the data buffer to use.
     */
    public void setData(List<TimedVec3> data) {
        // Stores the list itself, not a copy. Every filter is marked stale and recomputed on its
        // next getData call.
        mData = data;
        for (int i = 0, numFilters = mFiltersList.size(); i < numFilters; ++i) {
            final Filter filter = mFiltersList.get(i);
            mFilteredDataIsValid.put(filter, false);
        }
    }

    /**
     * Returns the input raw data buffer.
     * @return unfiltered data buffer.
     */
    public List<TimedVec3> getData() {
        return mData;
    }

    /**
     * Returns the input raw data within an interval.
     * @param interval subset interval of data to take.
     * @return unfiltered data buffer within the interval
     */
    public List<TimedVec3> getData(Interval interval) {
        // endInd is inclusive, hence the +1.
        return mData.subList(interval.startInd, interval.endInd + 1);
    }

    /**
     * Returns a buffer given a filter.
     * @param filter filter already set in {@code AccelData}.
     * @return filtered buffer using given filter.
     */
    public List<TimedVec3> getData(Filter filter) {
        Preconditions.checkNotNull(filter);
        List<TimedVec3> filteredBuffer;
        // A filter not given at construction gets its buffer on first use.
        if (!mFilteredData.containsKey(filter)) {
            // Preallocate an acceptable size for a filtered data buffer.
            int filteredOutputBufferSize = Math.max(0, mBufferSize - filter.getWindowRadius() * 2);
            filteredBuffer = allocateFilteredBuffer(filter, filteredOutputBufferSize);
            updateFilter(filter, filteredBuffer);
        } else {
            if (!mFilteredDataIsValid.get(filter)) {
                filteredBuffer = mFilteredData.get(filter);
                updateFilter(filter, filteredBuffer);
            }
        }
        // Returns whatever filter.filter last produced, which may differ from the preallocated
        // buffer.
        return mFilteredDataShadow.get(filter);
    }

    /**
     * Returns the filtered data buffer within an interval.
     * @param filter filter to use.
     * @param interval time interval: inclusive at both ends.
     * @return filtered buffer within the interval
     */
    public List<TimedVec3> getData(Filter filter, Interval interval) {
        Preconditions.checkNotNull(filter);
        Preconditions.checkNotNull(interval);

        // Filtered index i matches raw index i + radius, so raw [s, e] maps to [s - r, e - r]
        // clamped to the output. Example: r = 5 and raw 10..40 map to 5..35.
        final int filteredListUpperIndex =
                Math.min(getData(filter).size() - 1, interval.endInd - filter.getWindowRadius());
        // An interval past the end of the filtered output gives an empty list.
        final int filteredListLowerIndex = Math.min(filteredListUpperIndex + 1,
                Math.max(0, interval.startInd - filter.getWindowRadius()));
        return getData(filter).subList(filteredListLowerIndex, filteredListUpperIndex + 1);
    }

    private List<TimedVec3> allocateFilteredBuffer(Filter filter, int filteredOutputSize) {
        final List<TimedVec3> filteredBuffer;
        filteredBuffer = new ArrayList<>(filteredOutputSize);
        TimedVec3.fillListWithNewInstances(filteredBuffer, filteredOutputSize);

        mFilteredData.put(filter, filteredBuffer);
        // The shadow map holds the buffer last returned by the filter.
        mFilteredDataShadow.put(filter, filteredBuffer);
        mFilteredDataIsValid.put(filter, false);
        mFiltersList.add(filter);

        return filteredBuffer;
    }

    private void updateFilter(Filter filter, List<TimedVec3> filteredBuffer) {
        mFilteredDataShadow.put(filter, filter.filter(mData, filteredBuffer));
        mFilteredDataIsValid.put(filter, true);
    }

    public TimedVec3 lastPoint() {
        // Null when no data has been set or the list is empty.
        return (mData == null || mData.isEmpty()) ? null : mData.get(mData.size() - 1);
    }
}
