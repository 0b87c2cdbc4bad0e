/*
 * Float iterator that returns primitives, avoiding boxing; call hasNext before each next.
 */
package com.android.clockwork.gestures.detector.util;

/**
 * An iterator over primitive float values.
 */
public interface FloatIterator {

    boolean hasNext();

    float next();
}
