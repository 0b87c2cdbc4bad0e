/*
 * Binder callback for a change in an enabled state: the Stub unpacks incoming transactions and
 * calls the single abstract method.
 */
package com.google.android.clockwork.settings.display;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWetModeEnabledListener extends IInterface {
  void onWetModeEnabledStateChanged(boolean enabled) throws RemoteException;

  abstract class Stub extends Binder implements IWetModeEnabledListener {
    public Stub() {
      // Registers the descriptor, so queryLocalInterface in the same process returns this object.
      attachInterface(this, "com.google.android.clockwork.settings.display.IWetModeEnabledListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case 1:
          data.enforceInterface("com.google.android.clockwork.settings.display.IWetModeEnabledListener");
          // Transaction 1 carries the flag as an int, and any nonzero value means true.
          onWetModeEnabledStateChanged(data.readInt() != 0);
          return true;
        // Answers descriptor queries; any other code falls through to Binder's default handling.
        case INTERFACE_TRANSACTION:
          reply.writeString("com.google.android.clockwork.settings.display.IWetModeEnabledListener");
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }
}
