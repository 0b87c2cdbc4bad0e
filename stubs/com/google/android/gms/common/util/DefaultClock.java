/*
 * Stand-in for the sign-in library's system clock; only its instance is asked for here.
 */
package com.google.android.gms.common.util;

/**
 * Only hands out one shared instance; unlike the library class, it offers no time readings.
 */
public final class DefaultClock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {}

    public static DefaultClock getInstance() {
        return INSTANCE;
    }
}
