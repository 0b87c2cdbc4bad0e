/*
 * Serves ambient display settings to callers and notifies registered listeners when they change,
 * with the source chosen by platform level. On API 28 and earlier, values come from a
 * SettingsCache subscription on the ambient config URI, which register creates and readValues
 * refreshes. Above API 28, each getter reads Settings.Global directly, and a ContentObserver on
 * each key's global URI drives the listeners. On API 28 and earlier, register must run before any
 * getter, because getBoolean and getInt require the subscription; the shared INSTANCE registers
 * once when it is created.
 */
package com.google.android.clockwork.settings;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for Ambient configuration settings. See {@link SettingsContract}.
 */
public class DefaultAmbientConfig implements AmbientConfig {

    /**
     * Builds the instance lazily from the shared settings cache, the context's resolver and the
     * platform MR number, then registers it before handing it out, so callers of getInstance
     * receive an already subscribed config.
     */
    public static final LazyContextSupplier<AmbientConfig> INSTANCE = new LazyContextSupplier<>(
            context -> {
                DefaultAmbientConfig ambientConfig = new DefaultAmbientConfig(
                    DefaultSettingsCache.INSTANCE.get(context),
                    context.getContentResolver(),
                    FeatureManager.INSTANCE.get(context).getPlatformMrNumber());
                ambientConfig.register();
                return ambientConfig;
            },
            "AmbientConfig"
    );

    /** Ambient keys read through the settings cache on API 28 and earlier. */
    private static final ImmutableList<String> KEYS =
            ImmutableList.of(
                    "ambient_enabled",
                    "ambient_force_when_docked",
                    "ambient_gesture_sensor_id",
                    "ambient_low_bit_enabled",
                    "ambient_plugged_timeout_min",
                    "ambient_low_bit_enabled_dev",
                    "ambient_tilt_to_wake",
                    "ambient_tilt_to_bright",
                    "ambient_touch_to_wake",
                    "ambient_sidekick_tilt_to_bright_aod_off",
                    "current_watchface_decomposable");
    /**
     * Ambient keys observed directly in Settings.Global above API 28. These do not go through the
     * settings cache.
     */
    private static final ImmutableList<String> WEAR_SETTINGS_KEY_ON_R =
            ImmutableList.of(
                    "ambient_enabled",
                    "ambient_force_when_docked",
                    "ambient_low_bit_enabled",
                    "ambient_plugged_timeout_min",
                    "ambient_low_bit_enabled_dev",
                    "ambient_tilt_to_wake",
                    "ambient_tilt_to_bright",
                    "ambient_touch_to_wake",
                    "current_watchface_decomposable");

    private final SettingsCache settingsCache;
    private final ContentResolver contentResolver;
    /**
     * Both the cache callback and the content observer notify these listeners, and each
     * notification iterates over a copy, so a listener may add or remove listeners during its
     * callback.
     */
    private final List<AmbientConfigListener> listeners = new ArrayList<>();
    // The subscription used with SettingsCache. Not used above API 28.
    private SettingsCache.UriSubscription subscription;
    /**
     * Maintenance release number of the platform, used only by isAtLeastHmr2 to tell API 28 builds
     * apart.
     */
    private final int platformMrNumber;
    private final ContentObserver contentObserver;

    /** Gets a default {@link AmbientConfig} instance. */
    public static AmbientConfig getInstance(Context context) {
        return INSTANCE.get(context);
    }

    DefaultAmbientConfig(
            SettingsCache settingsCache, ContentResolver contentResolver, int platformMrNumber) {
        this.settingsCache = settingsCache;
        this.contentResolver = contentResolver;
        this.platformMrNumber = platformMrNumber;
        // ContentObserver to use above API 28.
        contentObserver =
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        // A single observer instance is registered for every key, so any key
                        // change fires each listener once per change notification; selfChange is
                        // ignored.
                        for (AmbientConfigListener listener : ImmutableList.copyOf(listeners)) {
                            listener.onAmbientConfigUpdated();
                        }
                    }
                };
    }

    @Override
    public void addListener(AmbientConfigListener listener) {
        // Adding the same listener twice makes it notified twice per change, and removeListener
        // drops only one occurrence.
        listeners.add(listener);
    }

    @Override
    public void removeListener(AmbientConfigListener listener) {
        listeners.remove(listener);
    }

    /**
     * On API 28 and earlier a second call fails the checkState; above API 28 there is no such
     * guard.
     */
    public void register() {
        if (Build.VERSION.SDK_INT <= 28) {
            Preconditions.checkState(subscription == null, "Should not be already registered");
            // Registering each key loads its current value into the subscription so later get
            // calls find it; the listener added afterwards fans each cache change out to this
            // config's listeners.
            subscription = settingsCache.subscribe(SettingsContract.AMBIENT_CONFIG_URI);
            for (String key : KEYS) {
                subscription.register(key);
            }
            subscription.addListener(
                    () -> {
                        for (AmbientConfigListener listener : ImmutableList.copyOf(listeners)) {
                            listener.onAmbientConfigUpdated();
                        }
                    });
        } else {
            // Only the keys in WEAR_SETTINGS_KEY_ON_R are observed, so changes to
            // ambient_gesture_sensor_id or ambient_sidekick_tilt_to_bright_aod_off notify no one
            // above API 28.
            for (String key : WEAR_SETTINGS_KEY_ON_R) {
                contentResolver.registerContentObserver(
                        Settings.Global.getUriFor(key), /* notifyForDescendants= */ false,
                        contentObserver);
            }
        }
    }

    /** Refreshes the cached values of all configuration settings on API 28 and earlier. */
    @Override
    public void readValues() {
        // Above API 28 there is nothing to refresh, because every getter reads Settings.Global on
        // each call.
        if (Build.VERSION.SDK_INT <= 28) {
            Preconditions.checkState(subscription != null, "Should be registered");
            for (String key : KEYS) {
                subscription.update(key);
            }
        }
    }

    @Override
    public boolean isAmbientEnabled() {
        // An unset value counts as enabled, because both helpers default booleans to true, so a
        // missing ambient_enabled yields true.
        return Build.VERSION.SDK_INT <= 28
                ? getBoolean("ambient_enabled")
                : getBooleanOnROrLater("ambient_enabled");
    }

    @Override
    public boolean forceWhenDocked() {
        return Build.VERSION.SDK_INT <= 28
                ? getBoolean("ambient_force_when_docked")
                : getBooleanOnROrLater("ambient_force_when_docked");
    }

    @Override
    public boolean isLowBitEnabled() {
        // Low-bit mode is on if either the regular or the dev flag reads 1; because both default
        // to true, an unset regular key alone makes this true.
        if (Build.VERSION.SDK_INT <= 28) {
            return getBoolean("ambient_low_bit_enabled")
                    || getBoolean("ambient_low_bit_enabled_dev");
        } else {
            return getBooleanOnROrLater("ambient_low_bit_enabled")
                    || getBooleanOnROrLater("ambient_low_bit_enabled_dev");
        }
    }

    /**
     * Ambient plugged/docked timeout, in minutes. Defaults to 0 when not set.
     */
    @Override
    public int getPluggedTimeoutMin() {
        // Unlike the booleans, the timeout defaults to 0 when the key is unset.
        return Build.VERSION.SDK_INT <= 28
                ? getInt("ambient_plugged_timeout_min")
                : getIntOnROrLater("ambient_plugged_timeout_min");
    }

    @Override
    public boolean isTiltToWake() {
        return Build.VERSION.SDK_INT <= 28
                ? getBoolean("ambient_tilt_to_wake")
                : getBooleanOnROrLater("ambient_tilt_to_wake");
    }

    @Override
    public boolean isTiltToBright() {
        return Build.VERSION.SDK_INT <= 28
                ? getBoolean("ambient_tilt_to_bright")
                : getBooleanOnROrLater("ambient_tilt_to_bright");
    }

    @Override
    public boolean shouldUpdateDisplay() {
        // From HMR2 onward, tilt-to-bright also requires display updates even with ambient off;
        // for example, ambient 0 with tilt_to_bright 1 returns true on API 29 but false on API 28
        // with MR number 1.
        if (isAtLeastHmr2()) {
            return isAmbientEnabled() || isTiltToBright();
        } else {
            return isAmbientEnabled();
        }
    }

    /**
     * Returns whether the platform is above API 28, or API 28 with an MR number of at least 2.
     */
    private boolean isAtLeastHmr2() {
        // For example, SDK 28 with platformMrNumber 2 gives true, SDK 28 with 1 gives false, and
        // SDK 29 gives true whatever the MR number.
        return Build.VERSION.SDK_INT > 28
                || (Build.VERSION.SDK_INT == 28 && platformMrNumber >= 2);
    }

    private boolean getBoolean(String key) {
        return getBoolean(key, /* defValue= */ true);
    }

    private boolean getBoolean(String key, boolean defValue) {
        // Fails with a NullPointerException if register was never called on API 28 and earlier.
        Preconditions.checkNotNull(subscription);
        // Only a stored 1 counts as true, so any other stored integer, such as 2, reads as false;
        // a missing value falls back to defValue encoded as 1 or 0.
        return subscription.get(key, /* defaultValue= */ defValue ? 1 : 0) == 1;
    }

    private int getInt(String key) {
        Preconditions.checkNotNull(subscription);
        // The cached value is returned as is, with 0 used when the key has no stored value.
        return subscription.get(key, /* defaultValue= */ 0);
    }

    private boolean getBooleanOnROrLater(String key) {
        return getBooleanOnROrLater(key, /* defValue= */ true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean getBooleanOnROrLater(String key, boolean defValue) {
        // Uses the same encoding as getBoolean: only a stored 1 is true, and defValue supplies 1
        // or 0 when the global setting is absent.
        return Settings.Global.getInt(contentResolver, key, /* def= */ defValue ? 1 : 0) == 1;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getIntOnROrLater(String key) {
        return Settings.Global.getInt(contentResolver, key, /* def= */ 0);
    }
}
