/*
 * Declares a settings cache keyed by URI: each subscription registers and updates keys, reads
 * integers with a default, and takes change listeners.
 */
package com.google.android.clockwork.settings;

import android.net.Uri;

public interface SettingsCache {

    public interface UriSubscription {

        public interface Listener {
            void onValuesChanged();
        }

        void addListener(Listener listener);

        Integer get(String key, Integer defaultValue);

        void register(String key);

        void update(String key);
    }

    UriSubscription subscribe(Uri uri);
}
