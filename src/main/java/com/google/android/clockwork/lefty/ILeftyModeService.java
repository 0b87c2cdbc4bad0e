package com.google.android.clockwork.lefty;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface for handling Lefty Mode.
 */
public interface ILeftyModeService extends IInterface {
  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends Binder implements ILeftyModeService {
    /**
     * Cast an IBinder object into an ILeftyModeService interface, generating a proxy if needed.
     */
    public static ILeftyModeService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // Returns the local object when caller and service share a process, so calls skip parceling;
      // otherwise a Proxy wraps the binder.
      IInterface local = obj.queryLocalInterface("com.google.android.clockwork.lefty.ILeftyModeService");
      if (local != null && local instanceof ILeftyModeService) {
        return (ILeftyModeService) local;
      }
      return new Proxy(obj);
    }

    /** @hide */
    public static ILeftyModeService getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    /** Forwards calls to a remote binder. */
    private static class Proxy implements ILeftyModeService {
      public static ILeftyModeService sDefaultImpl;
      private IBinder mRemote;

      Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void setLeftyMode(boolean enabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The descriptor is written first so the receiving side can match it before it reads the
          // argument.
          data.writeInterfaceToken("com.google.android.clockwork.lefty.ILeftyModeService");
          // The boolean travels as an int: 1 for true, 0 for false.
          data.writeInt(enabled ? 1 : 0);
          // Fall back to the default implementation when the remote side does not handle the call.
          if (!mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().setLeftyMode(enabled);
            return;
          }
          // Rethrows an exception the remote side wrote into the reply. This is skipped when the
          // default implementation handled the call.
          reply.readException();
        } finally {
          // Both parcels come from a pool and are returned here on every path, including the
          // fallback return and thrown exceptions.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  public void setLeftyMode(boolean enabled) throws RemoteException;
}
