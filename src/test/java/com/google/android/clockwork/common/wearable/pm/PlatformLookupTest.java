/*
 * Checks platform lookups. Packages reads the system UI package and main activity names from
 * global settings, falls back to built-in names when unset, and keeps the first result until
 * resetCachedValues. FeatureManager parses a system property into a platform MR number. Devices
 * keeps its china wearable answer until reset, so each case resets before and after to avoid
 * leaking state.
 */
package com.google.android.clockwork.common.wearable.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;

import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.china.Devices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class PlatformLookupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sysUiNamesComeFromGlobalSettingsWithLegacyFallback() {
        // Cleared first because the cache is held on the class and may carry values from another
        // test.
        Packages.resetCachedValues();
        assertEquals("com.google.android.wearable.app", Packages.getSysUiPackageName(context));
        assertEquals("com.google.android.clockwork.home2.activity.HomeActivity2",
                Packages.getSysUiMainActivityName(context));

        Settings.Global.putString(context.getContentResolver(), "clockwork_sysui_package", "a.sysui");
        Settings.Global.putString(
                context.getContentResolver(), "clockwork_sysui_main_activity", "a.sysui.Main");
        // Still the built-in name although the settings changed, which proves the first lookup was
        // cached.
        assertEquals("com.google.android.wearable.app", Packages.getSysUiPackageName(context));
        Packages.resetCachedValues();
        assertEquals("a.sysui", Packages.getSysUiPackageName(context));
        assertEquals("a.sysui.Main", Packages.getSysUiMainActivityName(context));
        // Reset again so the custom names don't reach later tests.
        Packages.resetCachedValues();
    }

    @Test
    public void platformChecksReadPropertiesAndFeatures() {
        FeatureManager featureManager = new FeatureManager();
        ShadowSystemProperties.override("ro.cw_build.platform_mr", "3");
        assertEquals(3, featureManager.getPlatformMrNumber());
        ShadowSystemProperties.override("ro.cw_build.platform_mr", "abc");
        // A value that isn't a number yields -1 instead of an exception.
        assertEquals(-1, featureManager.getPlatformMrNumber());

        Devices.reset();
        assertFalse(Devices.isChinaWearable(context));
        shadowOf(context.getPackageManager()).setSystemFeature(Devices.FEATURE_CHINA_WEARABLE, true);
        // The feature was turned on after the first check, so the cached false is returned until
        // reset.
        assertFalse(Devices.isChinaWearable(context));
        Devices.reset();
        assertTrue(Devices.isChinaWearable(context));
        Devices.reset();
    }
}
