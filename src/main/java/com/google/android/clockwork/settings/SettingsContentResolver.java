/*
 * Declares settings access: integer reads with a default, an equality test on a stored integer,
 * and change subscriptions that take a MinimalHandler.
 */
package com.google.android.clockwork.settings;

import android.net.Uri;

import com.google.android.clockwork.common.os.MinimalHandler;

public interface SettingsContentResolver {

    public interface ChangeListener {
        void onContentsChanged();
    }

    public interface Subscription {
    }

    Integer getIntegerValueForKey(Uri queryUri, String key, Integer defaultValue);

    boolean queryIsValueEqualsForKey(Uri queryUri, String key, int value);

    Subscription subscribe(Uri queryUri, ChangeListener changeListener, MinimalHandler minimalHandler);
}
