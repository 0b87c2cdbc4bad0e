/*
 * Checks the settings readers against a content provider registered under the settings authority
 * before each test. KeyValueProvider answers every query with all its rows as key/value columns,
 * so tests fill rows and read them through DefaultSettingsContentResolver and
 * DefaultSettingsCache. The ambient and burn-in configs read global settings on each call, so
 * changes show at once. The cache keeps its values until a change notification for its URI has
 * been handled on the main looper.
 */
package com.google.android.clockwork.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.settings.utils.RetailModeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The key/value settings provider of another app, as the settings readers query it. */
    public static final class KeyValueProvider extends ContentProvider {
        /**
         * Insertion order is kept, so cursor rows come out in the order they were put. Null values
         * come back as null cells.
         */
        final Map<String, Object> rows = new LinkedHashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String order) {
            // The URI, projection and selection are ignored, so a query on any settings URI sees
            // the same rows.
            MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
            rows.forEach((key, value) -> cursor.addRow(new Object[] {key, value}));
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final KeyValueProvider provider = new KeyValueProvider();

    @Before
    public void registerProvider() {
        ShadowContentResolver.registerProviderInternal(SettingsContract.AUTHORITY, provider);
    }

    @Test
    public void ambientConfigReadsGlobalSettingsLive() {
        AmbientConfig config = DefaultAmbientConfig.getInstance(context);
        // With no global settings stored, ambient and tilt to wake read as enabled and the plugged
        // timeout as 0.
        assertTrue(config.isAmbientEnabled());
        assertTrue(config.isTiltToWake());
        assertEquals(0, config.getPluggedTimeoutMin());

        // A value of 2 does not count as enabled, so isAmbientEnabled turns false.
        Settings.Global.putInt(resolver, "ambient_enabled", 2);
        Settings.Global.putInt(resolver, "ambient_tilt_to_bright", 0);
        Settings.Global.putInt(resolver, "ambient_low_bit_enabled", 0);
        Settings.Global.putInt(resolver, "ambient_plugged_timeout_min", 5);
        assertFalse(config.isAmbientEnabled());
        // shouldUpdateDisplay follows ambient_tilt_to_bright here: false at 0, true once it is 1.
        assertFalse(config.shouldUpdateDisplay());
        // Low bit still reads true with ambient_low_bit_enabled at 0. It turns false only after
        // ambient_low_bit_enabled_dev is also 0.
        assertTrue(config.isLowBitEnabled());
        assertEquals(5, config.getPluggedTimeoutMin());
        Settings.Global.putInt(resolver, "ambient_low_bit_enabled_dev", 0);
        Settings.Global.putInt(resolver, "ambient_tilt_to_bright", 1);
        assertFalse(config.isLowBitEnabled());
        assertTrue(config.shouldUpdateDisplay());
    }

    @Test
    public void burnInConfigReportsProtectionSetting() {
        // Protection reads as enabled while burn_in_protection is unset, and turns off at 0 with
        // no refresh.
        BurnInConfig config = DefaultBurnInConfig.INSTANCE.get(context);
        assertTrue(config.isProtectionEnabled());
        Settings.Global.putInt(resolver, "burn_in_protection", 0);
        assertFalse(config.isProtectionEnabled());
    }

    @Test
    public void contentResolverReadsKeyValueRowsAndNotifiesChanges() {
        DefaultSettingsContentResolver settings = new DefaultSettingsContentResolver(resolver);
        Uri uri = SettingsContract.AMBIENT_CONFIG_URI;
        provider.rows.put("number", 7);
        provider.rows.put("flag", "TRUE");
        provider.rows.put("unset", null);
        provider.rows.put("retail_mode", 1);
        // Integers read as stored and the string TRUE reads as 1. A null cell or an absent key
        // gives the default 3.
        assertEquals(Integer.valueOf(7), settings.getIntegerValueForKey(uri, "number", 3));
        assertEquals(Integer.valueOf(1), settings.getIntegerValueForKey(uri, "flag", 3));
        assertEquals(Integer.valueOf(3), settings.getIntegerValueForKey(uri, "unset", 3));
        assertEquals(Integer.valueOf(3), settings.getIntegerValueForKey(uri, "missing", 3));
        // The strict comparison returns 1 on a match, 0 on a mismatch and -1 when the key is
        // absent.
        assertEquals(1, settings.queryIsValueEqualsForKeyStrict(uri, "number", 7));
        assertEquals(0, settings.queryIsValueEqualsForKeyStrict(uri, "number", 8));
        assertEquals(-1, settings.queryIsValueEqualsForKeyStrict(uri, "missing", 7));
        // retail_mode at 1 in the same rows makes RetailModeUtil report retail mode.
        assertTrue(RetailModeUtil.isInRetailMode(settings));

        int[] changes = new int[1];
        // The callback is posted through the handler, so nothing is counted until the main looper
        // idles.
        settings.subscribe(uri, () -> changes[0]++,
                new DefaultMinimalHandler(new Handler(Looper.getMainLooper())));
        // The change on the burn-in URI doesn't reach this subscriber. Only the one on its own URI
        // counts, giving 1.
        resolver.notifyChange(SettingsContract.BURN_IN_CONFIG_URI, null);
        resolver.notifyChange(uri, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes[0]);
    }

    @Test
    public void settingsCacheServesRegisteredKeysAndRefreshesOnChange() {
        SettingsCache cache = new DefaultSettingsCache(
                new DefaultMinimalHandler(new Handler(Looper.getMainLooper())),
                new DefaultSettingsContentResolver(resolver));
        provider.rows.put("burn_in_protection", 0);
        SettingsCache.UriSubscription subscription =
                cache.subscribe(SettingsContract.BURN_IN_CONFIG_URI);
        subscription.register("burn_in_protection");
        // A registered key absent from the provider returns the caller's default. An unregistered
        // key throws IllegalStateException.
        subscription.register("absent");
        int[] changes = new int[1];
        subscription.addListener(() -> changes[0]++);
        assertEquals(Integer.valueOf(0), subscription.get("burn_in_protection", 1));
        assertEquals(Integer.valueOf(9), subscription.get("absent", 9));
        assertThrows(IllegalStateException.class, () -> subscription.get("other", 1));

        provider.rows.put("burn_in_protection", 1);
        // Still 0: the cache keeps its value until a change notification for this URI is handled.
        assertEquals(Integer.valueOf(0), subscription.get("burn_in_protection", 1));
        resolver.notifyChange(SettingsContract.BURN_IN_CONFIG_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changes[0]);
        // After the looper runs the notification, the listener has fired once and the new value 1
        // is returned, not the default 0.
        assertEquals(Integer.valueOf(1), subscription.get("burn_in_protection", 0));
    }
}
