/*
 * One boolean query, with no listener or refresh method of its own.
 */
package com.google.android.clockwork.settings;

/**
 * Burn-in protection configuration.
 */
public interface BurnInConfig {
    boolean isProtectionEnabled();
}
