/*
 * Reports whether burn-in protection is enabled, reading burn_in_protection through a
 * SettingsCache subscription on API 28 and earlier and from Settings.Global above it. The shared
 * INSTANCE registers on creation; on older platforms an unregistered instance logs an error and
 * reports protection as on rather than failing.
 */
package com.google.android.clockwork.settings;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Container for burn in configuration settings.
 */
public final class DefaultBurnInConfig implements BurnInConfig {

    public static final LazyContextSupplier<BurnInConfig> INSTANCE =
            new LazyContextSupplier<>(
                    context -> {
                        DefaultBurnInConfig instance = new DefaultBurnInConfig(
                                DefaultSettingsCache.INSTANCE.get(context),
                                context.getContentResolver());

                        instance.register();
                        return instance;
                    },
                    "BurnInConfig"
            );

    private final SettingsCache settingsCache;
    private final ContentResolver contentResolver;
    private SettingsCache.UriSubscription subscription;

    DefaultBurnInConfig(SettingsCache settingsCache, ContentResolver contentResolver) {
        this.settingsCache = settingsCache;
        this.contentResolver = contentResolver;
    }

    /** Registers for changes on the burn-in protection setting. */
    @Deprecated
    public void register() {
        // Above API 28 this does nothing, since isProtectionEnabled reads the global setting
        // directly; on older platforms a second call fails the checkState.
        if (Build.VERSION.SDK_INT <= 28) {
            Preconditions.checkState(subscription == null, "Should not be already registered");
            subscription = settingsCache.subscribe(SettingsContract.BURN_IN_CONFIG_URI);
            subscription.register("burn_in_protection");
        }
    }

    @Override
    public String toString() {
        // Performs a live read, so it reflects the current setting and logs an error if called
        // before register on API 28 and earlier.
        return "BurnInConfig[" + isProtectionEnabled() + "]";
    }

    @Override
    public boolean isProtectionEnabled() {
        if (Build.VERSION.SDK_INT <= 28) {
            if (subscription == null) {
                Log.e("BurnInConfig", "Not registered -- returning default");
                return true;
            }
            // Only a stored 1 means enabled, and a missing value defaults to 1, so protection
            // stays on unless the setting holds another number such as 0.
            return subscription.get("burn_in_protection", 1) == 1;
        } else {
            return Settings.Global.getInt(
                    contentResolver, "burn_in_protection", /* def= */ 1)
                    == 1;
        }
    }
}
