/*
 * Holds the provider authority and builds each settings URI from the content scheme, that
 * authority and a path, so the three URIs differ only by path.
 */
package com.google.android.clockwork.settings;

import android.net.Uri;

/**
 * Content URIs of the wearable settings provider. Each URI lists rows with "key" and "value"
 * columns.
 */
public final class SettingsContract {

    public static final String AUTHORITY = "com.google.android.wearable.settings";

    /**
     * AUTHORITY is a compile-time constant, so it is set before these static fields call uri.
     */
    public static final Uri AMBIENT_CONFIG_URI = uri("ambient_config");

    public static final Uri BURN_IN_CONFIG_URI = uri("burn_in_config");

    public static final Uri RETAIL_MODE_URI = uri("retail_mode");

    /**
     * Private, so the class is never instantiated.
     */
    private SettingsContract() {}

    private static Uri uri(String path) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
    }
}
