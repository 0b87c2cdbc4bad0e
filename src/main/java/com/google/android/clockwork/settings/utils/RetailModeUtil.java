/*
 * Reports retail mode when the "retail_mode" key under the retail-mode URI holds 1; a missing key
 * counts as not in retail mode.
 */
package com.google.android.clockwork.settings.utils;

import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

public class RetailModeUtil {
  public static boolean isInRetailMode(SettingsContentResolver settingsContentResolver) {
    return settingsContentResolver.queryIsValueEqualsForKey(SettingsContract.RETAIL_MODE_URI, "retail_mode", 1);
  }
}
