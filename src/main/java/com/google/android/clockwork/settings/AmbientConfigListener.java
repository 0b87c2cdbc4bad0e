/*
 * No-argument callback, so listeners must query the config for the new values.
 */
package com.google.android.clockwork.settings;

/**
 * Notified when any ambient configuration setting changes.
 */
public interface AmbientConfigListener {
    void onAmbientConfigUpdated();
}
