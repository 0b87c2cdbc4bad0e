/*
 * Contract with a readValues step, boolean and timeout getters for ambient behaviour, and add and
 * remove methods for change listeners.
 */
package com.google.android.clockwork.settings;

/**
 * Ambient configuration settings. See {@link DefaultAmbientConfig}.
 */
public interface AmbientConfig {

    void readValues();

    boolean isAmbientEnabled();

    boolean forceWhenDocked();

    boolean isLowBitEnabled();

    int getPluggedTimeoutMin();

    boolean isTiltToWake();

    boolean isTiltToBright();

    boolean shouldUpdateDisplay();

    void addListener(AmbientConfigListener listener);

    void removeListener(AmbientConfigListener listener);
}
