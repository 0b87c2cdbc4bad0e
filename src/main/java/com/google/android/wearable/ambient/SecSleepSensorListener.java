/*
 * Tracks a sleep state carried by a broadcast, plus a five-minute grace timer, and notifies
 * listeners when either changes. While registered between start and stop, the receiver updates
 * mIsSleepOn and notifies on a change. When sleep is on, setTimer marks a timer as running and
 * schedules an exact wakeup alarm; on expiry the alarm clears that mark and notifies again.
 * isSleepOn is true only while sleep is on and no timer is pending, so a caller sees sleep only
 * after the timer has run out. stop cancels any timer before unregistering.
 */
package com.google.android.wearable.ambient;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class SecSleepSensorListener {
    private boolean mIsSleepOn = false;
    private boolean mIsInTimer = false;
    /**
     * Lets start and stop be called repeatedly without registering the receiver twice or
     * unregistering one that was never registered.
     */
    private boolean mRegistered = false;

    private Context mContext;
    private final AlarmManagerProxy mAlarmManager;
    private final List<AmbientSleepStatusListener> mListeners = new ArrayList<>();

    /**
     * Expiry notifies listeners without touching mIsSleepOn; listeners then re-query isSleepOn,
     * which can now return true.
     */
    private final AlarmManagerProxy.OnAlarmListener mAmbientOnAlarmListener = new AlarmManagerProxy.OnAlarmListener() {
        @Override
        public void onAlarm() {
            SecLogUtil.logI("Ambient",
                    "expired! mIsSleepOn: " + mIsSleepOn + ", mIsInTimer: " + mIsInTimer);
            mIsInTimer = false;
            for (AmbientSleepStatusListener listener :
                    ImmutableList.copyOf(mListeners)) {
                listener.onSleepStatusChanged();
            }
        }
    };

    private BroadcastReceiver mSleepDetectorEventReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            boolean isSleepOn;
            SecLogUtil.logD("Ambient", " action : " + intent.getAction());
            if (intent.getAction().equals(
                    "com.samsung.android.hardware.sensormanager.coord.SLEEP_DETECTOR")) {
                SecLogUtil.logE("Ambient", "status: " + intent.getIntExtra("status", 0));
                // Any nonzero status counts as asleep; a missing extra reads as 0, meaning awake.
                if (intent.getIntExtra("status", 0) != 0) {
                    isSleepOn = true;
                } else {
                    isSleepOn = false;
                }
                // A change to awake does not cancel a running timer, so mIsInTimer stays set until
                // expiry or cancelTimer. isSleepOn already returns false through mIsSleepOn in
                // that case.
                if (mIsSleepOn != isSleepOn) {
                    SecLogUtil.logD("Ambient",
                            "mIsSleepOn [" + mIsSleepOn + "]->[" + isSleepOn + "]");
                    mIsSleepOn = isSleepOn;
                    for (AmbientSleepStatusListener listener :
                            ImmutableList.copyOf(mListeners)) {
                        listener.onSleepStatusChanged();
                    }
                }
            }
        }
    };

    public SecSleepSensorListener(Context context) {
        mContext = context;
        mAlarmManager = new AlarmManagerProxy(context);
    }

    public void addListener(AmbientSleepStatusListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(AmbientSleepStatusListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!mRegistered) {
            mContext.registerReceiver(mSleepDetectorEventReceiver,
                    new IntentFilter("com.samsung.android.hardware.sensormanager.coord.SLEEP_DETECTOR"));
            mRegistered = true;
        }
    }

    public void stop() {
        cancelTimer();
        if (mRegistered) {
            mContext.unregisterReceiver(mSleepDetectorEventReceiver);
            mRegistered = false;
        }
    }

    public boolean isSleepOn() {
        SecLogUtil.logI("Ambient",
                "mIsSleepOn: " + mIsSleepOn + ", mIsInTimer: " + mIsInTimer);
        if (!mIsSleepOn || mIsInTimer) {
            return false;
        }
        return true;
    }

    /**
     * 300000 ms is five minutes on the elapsed-realtime clock, which keeps counting through deep
     * sleep, and the WAKEUP type wakes the device to deliver the alarm. When sleep is off, no
     * alarm is set and only the flag is cleared.
     */
    public void setTimer() {
        if (mIsSleepOn) {
            long timeout = 300000;
            mIsInTimer = true;
            long now = SystemClock.elapsedRealtime();
            mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, now + timeout,
                    "ambient auto-sleep timeout", mAmbientOnAlarmListener, null);
            SecLogUtil.logD("Ambient", "now[" + now + "], timeout[" + timeout + "]");
        } else {
            mIsInTimer = false;
        }
    }

    public void cancelTimer() {
        mAlarmManager.cancel(mAmbientOnAlarmListener);
        // The expiry will not come now, so the timer ends here.
        mIsInTimer = false;
    }

    public void dump(PrintWriter writer) {
        writer.print("mIsSleepOn: ");
        writer.println(mIsSleepOn);
    }

    public interface AmbientSleepStatusListener {
        void onSleepStatusChanged();
    }
}
