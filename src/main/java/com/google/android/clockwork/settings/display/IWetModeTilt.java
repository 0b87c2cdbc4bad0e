/*
 * Client side of a Binder interface with two calls: a tilt-to-wake notification and registration
 * of an IWetModeEnabledListener. asInterface returns the local object when the binder lives in
 * this process. Otherwise it wraps the binder in a Proxy, which writes the interface token and
 * arguments into a Parcel and sends a one-way transaction.
 */
package com.google.android.clockwork.settings.display;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWetModeTilt extends IInterface {
  void incomingTiltToWake() throws RemoteException;

  void setWetModeEnabledListener(IWetModeEnabledListener listener) throws RemoteException;

  abstract class Stub extends Binder implements IWetModeTilt {
    public static IWetModeTilt asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface localInterface = obj.queryLocalInterface("com.google.android.clockwork.settings.display.IWetModeTilt");
      if (localInterface == null || !(localInterface instanceof IWetModeTilt)) {
        return new Proxy(obj);
      }
      return (IWetModeTilt) localInterface;
    }

    private static class Proxy implements IWetModeTilt {
      /**
       * Fallback target used when transact returns false; getDefaultImpl reads it.
       */
      public static IWetModeTilt sDefaultImpl;
      private IBinder mRemote;

      Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      @Override
      public void incomingTiltToWake() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.settings.display.IWetModeTilt");
          // Flag 1 makes the call one-way, so no reply parcel is passed and the caller does not
          // wait. Only a false return from transact routes the call to the default implementation.
          if (!this.mRemote.transact(1, _data, null, 1) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().incomingTiltToWake();
          }
        } finally {
          _data.recycle();
        }
      }

      @Override
      public void setWetModeEnabledListener(IWetModeEnabledListener enabledListener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.settings.display.IWetModeTilt");
          // A null listener is sent as a null binder.
          _data.writeStrongBinder(enabledListener != null ? enabledListener.asBinder() : null);
          if (!this.mRemote.transact(3, _data, null, 1) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().setWetModeEnabledListener(enabledListener);
          }
        } finally {
          _data.recycle();
        }
      }
    }

    public static IWetModeTilt getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
  }
}
