package com.android.clockwork.gestures.detector;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Helper methods for accessing sensors.
 */
public final class SensorUtil {

    /**
     * Returns the first sensor whose string type matches the given one, or null if there is none.
     */
    public static Sensor getSensorByStringType(SensorManager sensorManager, String stringType) {
        // A null stringType never matches, because String.equals(null) is false, so the method
        // then returns null.
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            if (sensor.getStringType().equals(stringType)) {
                return sensor;
            }
        }
        return null;
    }

    /**
     * Get the accelerometer sensor. Tries to retrieve the wrist aware sensor first, but falls
     * back to the default sensor if there isn't one.
     */
    public static Sensor getAccelerometer(SensorManager sensorManager) {
        Sensor sensor = getSensorByStringType(sensorManager,
                "com.google.sensor.accelerometer_wrist_aware");
        if (sensor != null) {
            return sensor;
        }
        // Only reached when no wrist-aware sensor is listed. getDefaultSensor returns null on a
        // device with no accelerometer, so callers must handle null.
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
}
