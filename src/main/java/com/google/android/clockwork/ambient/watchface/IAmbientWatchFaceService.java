/*
 * Binder glue for the single call a watch face makes back to the ambient service. Proxy writes the
 * boolean as an int and blocks for the reply. Stub reads it back, treating nonzero as true, and
 * calls ambientLiteSupported. asInterface returns the local object in-process and a Proxy
 * otherwise.
 */
package com.google.android.clockwork.ambient.watchface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Handed to a watch face that attached for ambient lite; the face reports what it supports.
 */
public interface IAmbientWatchFaceService extends IInterface {
    void ambientLiteSupported(boolean isSupported) throws RemoteException;

    public static abstract class Stub extends Binder implements IAmbientWatchFaceService {
        private static final String DESCRIPTOR =
                "com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAmbientWatchFaceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof IAmbientWatchFaceService) {
                return (IAmbientWatchFaceService) localInterface;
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
            // Only code 1 is handled here; every other code, system ones included, goes to Binder.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int reads as true, matching the proxy's 1 for true and 0 for false.
                ambientLiteSupported(data.readInt() != 0);
                // A success marker is written even with no return value, because the proxy calls
                // readException on the reply.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAmbientWatchFaceService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void ambientLiteSupported(boolean isSupported) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isSupported ? 1 : 0);
                    // Two-way call with flag 0, so the caller blocks until the service returns and
                    // sees its exceptions through readException.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
