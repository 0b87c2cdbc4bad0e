package com.android.clockwork.gestures.detector.util;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Fixed-capacity ring that stores copies of the pushed values. Once full, each push overwrites the
 * oldest entry. Index 0 in get() is always the oldest entry.
 */
public final class CircularBuffer<T> {
    private static final String TAG = CircularBuffer.class.getSimpleName();

    private T[] mBuffer;
    private int mHead;
    private boolean mBufferOverwritten;

    @SuppressWarnings("unchecked")
    public CircularBuffer(int size) {
        mHead = -1;
        // Size must be positive, because pushCopy takes the index modulo the length.
        mBuffer = (T[]) new Object[size];
    }

    /**
     * Insert a copyable object into the buffer.
     * @param data type to be stored in the buffer.
     */
    public void pushCopy(Copyable<T> data) {
        // Set when the head is about to wrap, which means every slot now holds a value.
        if (mHead + 1 == mBuffer.length) {
            mBufferOverwritten = true;
        }
        mHead = (mHead + 1) % mBuffer.length;
        // Each slot object is created once by clone() and then refilled by copyTo(). Objects
        // returned by get() therefore change on later pushes.
        if (mBuffer[mHead] == null) {
            mBuffer[mHead] = data.clone();
        } else {
            data.copyTo(mBuffer[mHead]);
        }
    }

    T get(int i) {
        if (mHead < 0) {
            Log.w(TAG, "No element was inserted into the buffer. Returning null.");
            return null;
        }
        int numValidEntries = mBufferOverwritten ? mBuffer.length : mHead + 1;
        if (i >= numValidEntries) {
            throw new IndexOutOfBoundsException(
                    "index " + i + " higher than the number of elements(" + numValidEntries
                            + ") added to the buffer");
        }
        int pos = i;
        if (mBufferOverwritten) {
            // After wrapping, the oldest entry sits just after the head. For example, with size 4
            // after 6 pushes the head is 1, and get(0) reads slot 2.
            pos = (mHead + 1 + i) % mBuffer.length;
        } else if (i <= mHead) {
            pos = i;
        } else {
            throw new IndexOutOfBoundsException(
                    "Less than " + (i + 1) + "elements were inserted into the buffer");
        }
        return mBuffer[pos];
    }

    /**
     * Return the most recent k data object in the buffer list.
     * @param k the number of elements to return.
     * @param data list where the data from the circular buffer will be stored.
     * @return a list of length k if the size of the buffer is greater than or equal to k. If the
     * size of the buffer is less than k, this method will only return as much data as exists on the
     * buffer. If nothing was inserted, an empty immutable list is returned.
     */
    public List<T> getLatestK(int k, List<T> data) {
        Preconditions.checkNotNull(data);

        if (mHead < 0) {
            // When the buffer is empty, the caller's list is neither cleared nor returned. The
            // result is immutable.
            return ImmutableList.of();
        }
        data.clear();
        int numValidEntries = mBufferOverwritten ? mBuffer.length : mHead + 1;
        int numToReturn = Math.min(k, numValidEntries);
        for (int i = 0; i < numToReturn; ++i) {
            // Returns the newest k entries, oldest first. For example, with 5 valid entries and k
            // = 2, it reads indices 3 and 4.
            int pos = numValidEntries - numToReturn + i;
            data.add(get(pos));
        }
        return data;
    }

    /**
     * Get the number of elements currently stored in the buffer.
     * @return number of stored elements, at most the defined size of the buffer.
     */
    public int size() {
        return mBufferOverwritten ? mBuffer.length : mHead + 1;
    }

    /**
     * Resets the state of the circular buffer without actually wiping the stored data. This
     * effectively allows the buffer to be reused.
     */
    public void reset() {
        // Slot objects stay in place so later pushes reuse them through copyTo().
        mHead = -1;
        mBufferOverwritten = false;
    }
}
