package com.google.android.clockwork.common.concurrent;

/**
 * A name type whose toString gives the default Object string.
 */
public final class CwTaskName {
    @Override
    public String toString() {
        return super.toString();
    }
}
