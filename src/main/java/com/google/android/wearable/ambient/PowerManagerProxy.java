/*
 * Thin pass-through to the system PowerManager, fetched once at construction, so callers can query
 * power-save and idle states and wake the device through one object.
 */
package com.google.android.wearable.ambient;

import android.content.Context;
import android.os.PowerManager;

class PowerManagerProxy {
    private final PowerManager mPowerManager;

    public PowerManagerProxy(Context context) {
        mPowerManager = context.getSystemService(PowerManager.class);
    }

    public boolean isPowerSaveMode() {
        return mPowerManager.isPowerSaveMode();
    }

    public boolean isDeviceIdleMode() {
        return mPowerManager.isDeviceIdleMode();
    }

    public boolean isDeviceIdleMaintenanceMode() {
        // A method of the watch's own platform build; reached by reflection, false where absent.
        try {
            return (Boolean) PowerManager.class.getMethod("isDeviceIdleMaintenanceMode")
                    .invoke(mPowerManager);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Forwards to PowerManager.wakeUp unchanged, so time, flags and reason keep the platform's
     * meanings.
     */
    public void wakeUp(long time, int flags, String why) {
        mPowerManager.wakeUp(time, flags, why);
    }
}
