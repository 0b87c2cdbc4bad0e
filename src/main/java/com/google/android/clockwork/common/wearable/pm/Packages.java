package com.google.android.clockwork.common.wearable.pm;

import android.content.Context;
import android.provider.Settings;

/**
 * Helper class for getting the package and main activity names of the Wear sysui.
 */
public final class Packages {
    /**
     * Setting that stores the package name for the wear sysui
     */
    static final String CLOCKWORK_SYSUI_PACKAGE = "clockwork_sysui_package";

    /**
     * Setting that stores the main activity name for the wear sysui
     */
    static final String CLOCKWORK_SYSUI_MAIN_ACTIVITY = "clockwork_sysui_main_activity";

    static final String LEGACY_SYSUI_PACKAGE = "com.google.android.wearable.app";
    /**
     * Used when the matching Global setting is unset.
     */
    static final String LEGACY_SYSUI_MAIN_ACTIVITY = "com.google.android.clockwork.home2.activity.HomeActivity2";

    /**
     * Single-element caches for the looked-up values
     */
    private static final String[] sysUiPackageNameResult = new String[1];
    private static final String[] sysUiMainActivityResult = new String[1];

    /**
     * Returns the sysUI package name, reading and caching the setting on first use and falling
     * back to the legacy package if it is unset
     */
    public static String getSysUiPackageName(Context context) {
        // The cache is unsynchronized; concurrent first calls may each read the setting and the
        // last write wins.
        if (sysUiPackageNameResult[0] == null) {
            sysUiPackageNameResult[0] = Settings.Global.getString(context.getContentResolver(), CLOCKWORK_SYSUI_PACKAGE);
            // The fallback is cached too, so a setting written later is not seen until
            // resetCachedValues runs.
            if (sysUiPackageNameResult[0] == null) {
                sysUiPackageNameResult[0] = LEGACY_SYSUI_PACKAGE;
            }
        }
        return sysUiPackageNameResult[0];
    }

    //Returns the sysUI main activity name, reading and caching the setting on first use and falling back to the legacy activity if it is unset
    public static String getSysUiMainActivityName(Context context) {
        if (sysUiMainActivityResult[0] == null) {
            // Same caching and fallback rule as getSysUiPackageName, applied to the activity
            // setting.
            sysUiMainActivityResult[0] = Settings.Global.getString(context.getContentResolver(), CLOCKWORK_SYSUI_MAIN_ACTIVITY);
            if (sysUiMainActivityResult[0] == null) {
                sysUiMainActivityResult[0] = LEGACY_SYSUI_MAIN_ACTIVITY;
            }
        }
        return sysUiMainActivityResult[0];
    }

    //Erase cached values so future calls to getSysUi* invoke system APIs.
    static void resetCachedValues() {
        sysUiPackageNameResult[0] = null;
        sysUiMainActivityResult[0] = null;
    }
}
