/*
 * Read-only indexed view of floats, queried through a size and get.
 */
package com.android.clockwork.gestures.detector.util;

/**
 * Random access to a sequence of float values.
 */
public interface FloatAccessor {

    int size();

    float get(int pos);
}
