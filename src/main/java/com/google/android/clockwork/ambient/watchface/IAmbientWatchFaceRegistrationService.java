/*
 * Binder glue for registration, built like the callbacks interface but with blocking two-way
 * calls. Proxy sends the package name and the callbacks binder, waits for the reply and rethrows
 * any exception the service wrote there. Stub unpacks the same two values, calls attach or detach,
 * and writes a success marker, plus the service binder for attach. A successful attach hands back
 * an IAmbientWatchFaceService.
 */
package com.google.android.clockwork.ambient.watchface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Served by the ambient service: a watch face attaches its callbacks for ambient lite sessions and
 * detaches them again. Codes 1 and 2 follow the method order.
 */
public interface IAmbientWatchFaceRegistrationService extends IInterface {
    IAmbientWatchFaceService attach(String packageName, IAmbientWatchFaceCallbacks callbacks)
            throws RemoteException;

    void detach(String packageName, IAmbientWatchFaceCallbacks callbacks) throws RemoteException;

    public static abstract class Stub extends Binder implements IAmbientWatchFaceRegistrationService {
        private static final String DESCRIPTOR =
                "com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceRegistrationService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAmbientWatchFaceRegistrationService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof IAmbientWatchFaceRegistrationService) {
                return (IAmbientWatchFaceRegistrationService) localInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the proxy's order, string then binder; the binder becomes callbacks
                    // through the callbacks Stub's asInterface, which gives null for a null
                    // binder.
                    IAmbientWatchFaceService service = attach(data.readString(),
                            IAmbientWatchFaceCallbacks.Stub.asInterface(data.readStrongBinder()));
                    // The success marker must come before the result, since the proxy's
                    // readException reads it first and would otherwise misread the binder.
                    reply.writeNoException();
                    // A null service goes out as a null binder, which the proxy's asInterface
                    // turns back into null.
                    reply.writeStrongBinder(service != null ? service.asBinder() : null);
                    return true;
                }
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    detach(data.readString(),
                            IAmbientWatchFaceCallbacks.Stub.asInterface(data.readStrongBinder()));
                    // detach returns nothing, so only the success marker is written.
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAmbientWatchFaceRegistrationService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public IAmbientWatchFaceService attach(String packageName,
                    IAmbientWatchFaceCallbacks callbacks) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // The binder is sent rather than the object; a local Stub passes itself, so
                    // the service can call back into it.
                    data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
                    // Flag 0 makes this a blocking call that waits for the service's reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows an exception the service reported, and must run before the binder
                    // is read because the marker comes first.
                    reply.readException();
                    return IAmbientWatchFaceService.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // Both parcels return to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void detach(String packageName, IAmbientWatchFaceCallbacks callbacks)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
