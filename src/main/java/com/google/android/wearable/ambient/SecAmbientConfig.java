/*
 * Caches a global setting that gives, in seconds, the window for showing the last app, and
 * refreshes the cache through a content observer between start and stop. Reads fall back to 20
 * when the setting is absent. getShowLastAppTime converts to milliseconds, so 20 becomes 20000.
 */
package com.google.android.wearable.ambient;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public class SecAmbientConfig {
    private int mShowLastAppTime = 20;
    private final ContentResolver mContentResolver;

    private ContentObserver mShowLastAppTimeObserver = new ContentObserver(new Handler()) {
        public void onChange(boolean selfChange) {
            int showLastAppTime = getShowLastAppTimeInternal();
            SecLogUtil.logD("Ambient", "ShowLastAppTime [" + mShowLastAppTime  + "] -> [" + showLastAppTime + "]");
            mShowLastAppTime = showLastAppTime;
        }
    };

    public SecAmbientConfig(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
    }

    public void start() {
        mShowLastAppTime = getShowLastAppTimeInternal();
        mContentResolver.registerContentObserver(
                Settings.Global.getUriFor("setting_show_last_app_within_time"), false,
                mShowLastAppTimeObserver);
    }

    public void stop() {
        mContentResolver.unregisterContentObserver(mShowLastAppTimeObserver);
    }

    /**
     * The long multiplier keeps the product in long range even for large setting values.
     */
    public long getShowLastAppTime() {
        return mShowLastAppTime * 1000L;
    }

    private int getShowLastAppTimeInternal() {
        return Settings.Global.getInt(mContentResolver, "setting_show_last_app_within_time", 20);
    }
}
