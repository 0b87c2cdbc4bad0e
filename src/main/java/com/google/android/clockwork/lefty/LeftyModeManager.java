package com.google.android.clockwork.lefty;

import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/** Class to manage Lefty Mode. */
public class LeftyModeManager {
  /**
   * Looked up once per manager. This is null when nothing is registered under this name, and every
   * call then only logs a warning.
   */
  private final ILeftyModeService mService =
      ILeftyModeService.Stub.asInterface(ServiceManager.getService("WearLeftyService"));

  public LeftyModeManager() {}

  /**
   * Sets the current Lefty Mode state.
   *
   * @param enabled Whether the device should be in Lefty Mode.
   */
  public void setLeftyMode(boolean enabled) {
    if (mService == null) {
      Log.w("LeftyModeManager", "No Lefty Mode service.");
    } else {
      try {
        mService.setLeftyMode(enabled);
      } catch (RemoteException e) {
        // Converts the checked RemoteException into an unchecked one, so callers need no try
        // block.
        throw e.rethrowFromSystemServer();
      }
    }
  }
}
