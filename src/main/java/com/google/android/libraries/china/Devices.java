/*
 * Caches, once per process, whether the device is API 21 or later and reports the cn.google system
 * feature; reset clears the cache so the next call checks again.
 */
package com.google.android.libraries.china;

import android.content.Context;
import android.os.Build;

public final class Devices {
    public static final String FEATURE_CHINA_WEARABLE = "cn.google";
    private static Boolean isChinaWearable;

    public static boolean isChinaWearable(Context context) {
        if (isChinaWearable == null) {
            isChinaWearable = Build.VERSION.SDK_INT >= 21 && context.getPackageManager().hasSystemFeature(FEATURE_CHINA_WEARABLE);
        }
        return isChinaWearable.booleanValue();
    }

    public static void reset() {
        isChinaWearable = null;
    }
}
