/*
 * Tracks charger connection and battery percentage from battery broadcasts, plus a charging-info
 * flag watched through a content URI, and tells registered listeners when plugged state or level
 * changes. start seeds plugged state, level and flag from the sticky intent returned at
 * registration. After that, the receiver compares each broadcast with the stored values and
 * notifies only on a difference. stop unregisters both receiver and observer, so it must follow
 * start. isChargingAodDisplaying combines plugged state with the flag, and isChargingAodActivity
 * matches a component against one fixed package and class.
 */
package com.google.android.wearable.ambient;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Handler;
import android.util.Log;

import com.google.android.clockwork.settings.AmbientConfig;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class SecAmbientBatteryManager {
    private int mBatteryLevel = 0;
    private boolean mIsPlugged = false;
    private boolean mIsShowChargingInfoOn = false;
    private final Context mContext;
    private final ContentResolver mContentResolver;
    private final List<AmbientBatteryListener> mListeners = new ArrayList<>();

    /**
     * Plugged state is handled before level, so when one broadcast changes both, listeners hear
     * onBatteryPluggedChanged first. Each loop walks a copy of the list, so a listener may add or
     * remove listeners during its callback.
     */
    private BroadcastReceiver mBatteryChangedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Any nonzero plug type counts as plugged, whether AC, USB or wireless.
            boolean isPlugged = (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
            if (mIsPlugged != isPlugged) {
                SecLogUtil.logD("Ambient",
                        "IsPlugged [" + mIsPlugged + "]->[" + isPlugged + "]");
                mIsPlugged = isPlugged;
                for (AmbientBatteryListener listener : ImmutableList.copyOf(mListeners)) {
                    listener.onBatteryPluggedChanged();
                }
            }
            int batteryLevel = getBatteryLevel(intent);
            if (mBatteryLevel != batteryLevel) {
                mBatteryLevel = batteryLevel;
                SecLogUtil.logD("Ambient", "BatteryLevel = " + batteryLevel);
                for (AmbientBatteryListener listener : ImmutableList.copyOf(mListeners)) {
                    listener.onBatteryLevelChanged();
                }
            }
        }
    };

    /**
     * new Handler() binds to the looper of the thread that constructs this object, and onChange
     * runs there. Unlike the battery receiver, a change here notifies no listeners; only
     * isShowChargingInfoOn and isChargingAodDisplaying see the new value.
     */
    private ContentObserver mShowChargingInfoObserver = new ContentObserver(new Handler()) {
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            boolean isShowChargingInfoOn = getCurrentShowChargingInfo();
            Log.d("Ambient",
                    "ShowChargingInfo [" + mIsShowChargingInfoOn
                            + "]->[" + isShowChargingInfoOn + "]");
            mIsShowChargingInfoOn = isShowChargingInfoOn;
        }
    };

    public SecAmbientBatteryManager(
            Context context,
            ContentResolver contentResolver,
            AmbientConfig ambientConfig) {
        mContext = context;
        mContentResolver = contentResolver;
    }

    public void start() {
        // Registering for ACTION_BATTERY_CHANGED returns the current sticky intent, or null if
        // none exists yet. With null, mIsPlugged keeps its prior value and the level below becomes
        // 0.
        Intent batteryStatus = mContext.registerReceiver(mBatteryChangedReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus != null) {
            mIsPlugged = (batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
            SecLogUtil.logV("Ambient", "mIsPlugged[" + mIsPlugged + "]");
        }
        mIsShowChargingInfoOn = getCurrentShowChargingInfo();
        mContentResolver.registerContentObserver(Uri.parse(
                "content://com.samsung.android.watch.chargingviewwatch.provider.ChargingInfoContentProvider/show_charging_info"),
                false, mShowChargingInfoObserver);

        mBatteryLevel = getBatteryLevel(batteryStatus);
    }

    /**
     * Turns the raw level into a percentage of scale, truncated toward zero. For example, level 37
     * on scale 50 gives 74.0, so 74, and level 1 on scale 3 gives 33.33, so 33. A missing scale is
     * taken as 100.
     */
    private int getBatteryLevel(Intent batteryChanged) {
        if (batteryChanged == null) {
            return 0;
        }

        int level = batteryChanged.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryChanged.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return (int) (100.0f * level / scale);
    }

    public void stop() {
        mContentResolver.unregisterContentObserver(mShowChargingInfoObserver);
        mContext.unregisterReceiver(mBatteryChangedReceiver);
    }

    public boolean isPlugged() {
        return mIsPlugged;
    }

    public boolean isShowChargingInfoOn() {
        return mIsShowChargingInfoOn;
    }

    public boolean isChargingAodDisplaying() {
        return (mIsPlugged && mIsShowChargingInfoOn);
    }

    /**
     * Returns false for null; otherwise both package and class name must match exactly.
     */
    public boolean isChargingAodActivity(AmbientComponent ambientComponent) {
        if (ambientComponent == null) {
            return false;
        }

        if (!ambientComponent.getComponent().getPackageName()
                .equals("com.google.android.apps.wearable.systemui")) {
            return false;
        }

        if (!ambientComponent.getComponent().getClassName()
                .equals("com.google.android.clockwork.systemui.watchpower.AodChargingActivity")) {
            return false;
        }

        return true;
    }

    public void addListener(AmbientBatteryListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(AmbientBatteryListener listener) {
        mListeners.remove(listener);
    }

    public interface AmbientBatteryListener {
        void onBatteryLevelChanged();
        void onBatteryPluggedChanged();
    }

    private boolean getCurrentShowChargingInfo() {
        return true;
    }
}
