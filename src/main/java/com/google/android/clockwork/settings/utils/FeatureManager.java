/*
 * Probes device capabilities: system features from PackageManager, a wearable region check, and a
 * platform release number read from a system property. INSTANCE builds a shared instance lazily
 * from a Context and initializes it at once. initialize runs its probes only on the first call,
 * guarded by the initialized flag.
 */
package com.google.android.clockwork.settings.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.common.base.MoreObjects;
import com.google.common.primitives.Ints;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.libraries.china.Devices;


@TargetApi(23)
public class FeatureManager {
  static String carrierName;
  public static final LazyContextSupplier<FeatureManager> INSTANCE = new LazyContextSupplier<>(context -> {
    FeatureManager manager = new FeatureManager();
    manager.initialize(context);
    return manager;
  }, "FeatureManager");
  static final String FEATURE_UNIFIED_BUILD = "com.google.clockwork.unified";
  private static final String DISPLAY_OFFLOAD_FEATURE = "com.google.clockwork.hardware.display_offload";
  private static final String PROPERTY_PLATFORM_MR = "ro.cw_build.platform_mr";
  static final String HOME_PACKAGE_NAME = "com.google.android.wearable.app";
  static final String MOBVOI_JOVI_PACKAGE_NAME = "com.mobvoi.ticwear.sidewearvoicesearch";
  static String deviceSku = null;
  private boolean initialized = false;

  public FeatureManager() {
  }

  public void initialize(final Context context) {
    // A second call does nothing. The flag is set only after every probe returns, so a probe that
    // throws leaves it unset.
    if (!this.initialized) {
      isLocalEditionDevice(context);
      isUnifiedBuild(context);
      isHealthKioskDevice(context);
      isDisplayOffloadDevice(context);
      isPayCapable(context);
      this.initialized = true;
    }
  }

  /**
   * Missing or non-numeric property text parses to null and becomes -1. For example, "" from a
   * failed lookup gives -1, and "3" gives 3.
   */
  public int getPlatformMrNumber() {
    return MoreObjects.firstNonNull(Ints.tryParse(getProperty(PROPERTY_PLATFORM_MR)), -1).intValue();
  }

  // SystemProperties is a hidden API, so it is reached through reflection.
  String getProperty(final String propertyName) {
    // Any reflection failure, such as the class or method not resolving, yields "" instead of an
    // exception.
    try {
      Class<?> cls = Class.forName("android.os.SystemProperties");
      return (String) cls.getMethod("get", String.class).invoke(null, propertyName);
    } catch (Exception e) {
      return "";
    }
  }

  private static boolean isUnifiedBuild(final Context context) {
    return context.getPackageManager().hasSystemFeature(FEATURE_UNIFIED_BUILD);
  }

  private static boolean isLocalEditionDevice(final Context context) {
    return Devices.isChinaWearable(context);
  }

  private static boolean isHealthKioskDevice(final Context context) {
    return context.getPackageManager().hasSystemFeature("com.google.health.kiosk");
  }

  private static boolean isDisplayOffloadDevice(final Context context) {
    return context.getPackageManager().hasSystemFeature(DISPLAY_OFFLOAD_FEATURE);
  }

  private boolean isPayCapable(final Context context) {
    PackageManager packageManager = context.getPackageManager();
    // True when the device declares either plain NFC or NFC host card emulation.
    return packageManager.hasSystemFeature("android.hardware.nfc") || packageManager.hasSystemFeature("android.hardware.nfc.hce");
  }
}
