/*
 * Reports whether the watch is worn, using a sensor fetched by numeric type, and notifies
 * listeners when that state flips. start registers for events and flushes, onSensorChanged updates
 * the cached flag, and stop unregisters. Without such a sensor the flag keeps its initial worn
 * value. A system property can make isWearOn report worn regardless of the sensor.
 */
package com.google.android.wearable.ambient;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemProperties;

import com.google.common.collect.ImmutableList;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class SecOffBodySensorListener implements SensorEventListener {
    /**
     * Starts as worn, so before any event, or without a sensor, the device counts as on the wrist.
     */
    private boolean mIsWearOn = true;
    private final List<AmbientWearStatusListener> mListeners = new ArrayList<>();
    private final SensorManager mSensorManager;
    private Sensor mSensor;

    public SecOffBodySensorListener(SensorManager sensorManager) {
        mSensorManager = sensorManager;
        mSensor = sensorManager.getDefaultSensor(69659);
    }

    public void onSensorChanged(SensorEvent event) {
        float sig = event.values[0];
        SecLogUtil.logI("Ambient", "status[" + sig + "]");
        // Only a reading of exactly 0.0 means off-body; any other value, including fractions and
        // negatives, means worn.
        boolean isWearOn = !(sig == 0.0f);
        if (mIsWearOn != isWearOn) {
            SecLogUtil.logD("Ambient",
                    "mIsWearOn [" + mIsWearOn + "]->[" + isWearOn + "]");
            mIsWearOn = isWearOn;
            for (AmbientWearStatusListener listener : ImmutableList.copyOf(mListeners)) {
                listener.onWearStatusChanged();
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
        // ignored
    }

    public void addListener(AmbientWearStatusListener listener) {
        mListeners.add(listener);
    }

    /**
     * With no sensor, start and stop only log. The flush asks for any batched events now rather
     * than at the next batch.
     */
    public void start() {
        if (mSensor == null) {
            SecLogUtil.logE("not available offbody detect");
            return;
        }
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.flush(this);
    }

    public void stop() {
        if (mSensor == null) {
            SecLogUtil.logE("not available offbody detect");
            return;
        }
        mSensorManager.unregisterListener(this, mSensor);
    }

    public boolean isWearOn() {
        // Only the exact string "0" overrides the sensor; any other value, including an unset
        // property, returns the cached state.
        if (SystemProperties.get("debug.ambient.offbody_enable").equals("0")) {
            SecLogUtil.logD("Ambient", "ignore offbody status");
            return true;
        }
        return mIsWearOn;
    }

    public void dump(PrintWriter writer) {
        writer.print("mIsWearOn: ");
        writer.println(mIsWearOn);
    }

    public interface AmbientWearStatusListener {
        void onWearStatusChanged();
    }
}
