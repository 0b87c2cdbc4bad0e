/*
 * Wraps the platform power service's offload backend behind calls that return false instead of
 * throwing. setup looks the service up and keeps the reference only when the service reports a
 * backend; otherwise the field stays null. offloadBackendExists, isOffloadReady and
 * setShouldControlDisplay each treat null as unavailable. teardown clears the reference, so setup
 * must run again before the other calls can succeed.
 */
package com.google.android.wearable.ambient;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.android.clockwork.power.IWearPowerService;

public class OffloadHelper {
    private IWearPowerService mWearPowerService;

    public void setup() {
        SecLogUtil.logD("AmbientService", "");

        mWearPowerService =
                IWearPowerService.Stub.asInterface(ServiceManager.getService("WearPowerService"));
        if (mWearPowerService == null) {
            Log.e("AmbientService",
                    "[Offload] WearPowerService not found, offloading will not be available.");
            return;
        }

        // A remote failure here counts as a missing backend: the reference is dropped, so later
        // calls report unavailable instead of trying the service again.
        try {
            if (!mWearPowerService.offloadBackendExists()) {
                mWearPowerService = null;
            }
        } catch (RemoteException e) {
            mWearPowerService = null;
        }
        if (mWearPowerService == null) {
            Log.e("AmbientService",
                    "[Offload] No offload backend exists, offloading will not be available.");
        }
    }

    public void teardown() {
        mWearPowerService = null;
    }

    /**
     * True only between a setup that found a backend and the next teardown; it makes no remote
     * call.
     */
    public boolean offloadBackendExists() {
        return (mWearPowerService != null);
    }

    public boolean isOffloadReady() {
        if (mWearPowerService == null) {
            Log.d("AmbientService", "[Offload] Not available");
            return false;
        }

        try {
            return mWearPowerService.offloadBackendReadyToDisplay();
        } catch (RemoteException e) {
            Log.w("AmbientService", "[Offload] IWearPowerService threw " + e);
            return false;
        }
    }

    /**
     * Returns true when the remote call went through and false when there is no backend or the
     * call threw, so the result reports delivery of the request only.
     */
    public boolean setShouldControlDisplay(boolean flag) {
        if (mWearPowerService == null) {
            Log.d("AmbientService", "[Offload] Not available");
            return false;
        }

        try {
            mWearPowerService.offloadBackendSetShouldControlDisplay(flag);
            return true;
        } catch (RemoteException e) {
            Log.w("AmbientService", "[Offload] IWearPowerService threw " + e);
            return false;
        }
    }
}
