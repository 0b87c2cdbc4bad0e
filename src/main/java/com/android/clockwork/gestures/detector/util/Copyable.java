package com.android.clockwork.gestures.detector.util;

/** A class can be copied to another object of the same class. */
public interface Copyable<T> {
    /**
     * Copies all fields from this class to destination.
     * @param destination object to get all the values from this class.
     */
    void copyTo(T destination);

    /** Returns a new object with the same value as this. */
    T clone();
}
