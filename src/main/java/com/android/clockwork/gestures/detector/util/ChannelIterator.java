package com.android.clockwork.gestures.detector.util;

import java.util.Iterator;
import java.util.List;

/**
 * Implementations for a common iterator for channels. In addition to the functionality of a normal
 * iterator, it allows random access to the channel values.
 */
public abstract class ChannelIterator<T> implements FloatIterator, FloatAccessor {
    /**
     * A subclass selects the single float channel read from each element.
     */
    protected abstract float getChannel(T t);

    protected Iterator<T> mIt;
    protected List<T> mData;

    /**
     * Must be called before any other method. The list is kept by reference, and iteration
     * restarts from its first element.
     */
    public void setData(List<T> data) {
        mData = data;
        mIt = data.iterator();
    }

    /** Returns true if the iteration has more elements. */
    @Override public final boolean hasNext() {
        return mIt.hasNext();
    }

    /** Returns the channel value of the next element in the iteration. */
    @Override public float next() {
        return getChannel(mIt.next());
    }

    /** @return Size of the entire data. */
    @Override
    public int size() {
        return mData.size();
    }

    /** Returns the channel value of the element at pos. */
    @Override
    public float get(int pos) {
        return getChannel(mData.get(pos));
    }
}
