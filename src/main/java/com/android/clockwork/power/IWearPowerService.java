/*
 * Binder interface for querying and steering a display-offload backend: whether it exists, whether
 * it is ready to display, and whether it should control the display. Stub is the receiving side,
 * and onTransact unpacks each numbered transaction and calls the abstract method that a subclass
 * implements. Proxy is the calling side: it parcels the token and arguments, sends them through
 * the remote binder and reads back the result, or falls back to a default implementation when the
 * transaction is not handled. asInterface chooses between the local object and a Proxy.
 */
package com.android.clockwork.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWearPowerService extends IInterface {
    boolean offloadBackendExists() throws RemoteException;

    boolean offloadBackendReadyToDisplay() throws RemoteException;

    void offloadBackendSetShouldControlDisplay(boolean shouldControlDisplay) throws RemoteException;

    /**
     * Subclass this and implement the three methods to serve the interface. attachInterface in the
     * constructor lets asInterface find this object within the same process.
     */
    public static abstract class Stub extends Binder implements IWearPowerService {

        public Stub() {
            attachInterface(this, "com.android.clockwork.power.IWearPowerService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Codes 1 to 3 must match the numbers each Proxy method passes to transact, and each
            // case must read its arguments in the order the proxy wrote them.
            switch (code) {
                case 1:
                    // Throws if the caller's interface token differs from this descriptor, before
                    // any method runs.
                    data.enforceInterface("com.android.clockwork.power.IWearPowerService");
                    boolean exists = offloadBackendExists();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(exists ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.android.clockwork.power.IWearPowerService");
                    boolean ready = offloadBackendReadyToDisplay();
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.android.clockwork.power.IWearPowerService");
                    offloadBackendSetShouldControlDisplay(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                // The binder interface-descriptor query, answered with the descriptor string.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.android.clockwork.power.IWearPowerService");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IWearPowerService {
            public static IWearPowerService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean offloadBackendExists() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.clockwork.power.IWearPowerService");
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default implementation is set, is the call delegated to
                    // it instead of reading the reply.
                    if (this.mRemote.transact(1, data, reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the stub side recorded; otherwise the next value
                        // is the result written after writeNoException.
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().offloadBackendExists();
                } finally {
                    // Both parcels return to Parcel's pool even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean offloadBackendReadyToDisplay() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.clockwork.power.IWearPowerService");
                    if (this.mRemote.transact(2, data, reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    return Stub.getDefaultImpl().offloadBackendReadyToDisplay();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void offloadBackendSetShouldControlDisplay(boolean shouldControlDisplay)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.clockwork.power.IWearPowerService");
                    // Written after the token, matching the stub's readInt in case 3.
                    data.writeInt(shouldControlDisplay ? 1 : 0);
                    if (this.mRemote.transact(3, data, reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().offloadBackendSetShouldControlDisplay(
                                shouldControlDisplay);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IWearPowerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object without parceling; otherwise a Proxy wraps it.
            IInterface localInterface =
                    binder.queryLocalInterface("com.android.clockwork.power.IWearPowerService");
            if (localInterface != null && localInterface instanceof IWearPowerService) {
                return (IWearPowerService) localInterface;
            }
            return new Proxy(binder);
        }

        public static IWearPowerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
