/*
 * Binder glue for the callbacks interface. Stub is extended by the receiving side and dispatches
 * incoming transactions to the three methods. Proxy, on the calling side, packs each call into a
 * Parcel and sends it. asInterface picks between them and returns the local object when the binder
 * lives in the same process, so no parceling happens then. Both sides must agree on DESCRIPTOR,
 * the codes and the argument layout.
 */
package com.google.android.clockwork.ambient.watchface;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Implemented by a watch face: told to enter ambient lite over a screenshot of the last app, to
 * leave it, or that the session expired. One-way calls, codes 1 to 3 in method order.
 */
public interface IAmbientWatchFaceCallbacks extends IInterface {
    void enterAmbientLite(Bitmap screenshot) throws RemoteException;

    void exitAmbientLite() throws RemoteException;

    void expireAmbientLite() throws RemoteException;

    public static abstract class Stub extends Binder implements IAmbientWatchFaceCallbacks {
        private static final String DESCRIPTOR =
                "com.google.android.clockwork.ambient.watchface.IAmbientWatchFaceCallbacks";

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object in-process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IAmbientWatchFaceCallbacks asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface instanceof IAmbientWatchFaceCallbacks) {
                return (IAmbientWatchFaceCallbacks) localInterface;
            }
            // Any other binder is wrapped in a Proxy that transacts with it.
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
                case 1:
                    // Checks the interface token the proxy wrote; a mismatch throws
                    // SecurityException before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // An int flag precedes the bitmap: nonzero means a Bitmap follows, zero means
                    // the callee gets null.
                    enterAmbientLite(data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null);
                    // reply is null for one-way calls, so nothing is written to it.
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    exitAmbientLite();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    expireAmbientLite();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which also answers system
                    // codes such as interface queries.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAmbientWatchFaceCallbacks {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so handing the proxy on passes the
                // real endpoint.
                return this.mRemote;
            }

            @Override
            public void enterAmbientLite(Bitmap screenshot) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (screenshot != null) {
                        data.writeInt(1);
                        screenshot.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the callee, so its exceptions never
                    // come back here; only transport failures raise RemoteException.
                    this.mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void exitAmbientLite() throws RemoteException {
                transactOneway(2);
            }

            @Override
            public void expireAmbientLite() throws RemoteException {
                transactOneway(3);
            }

            /**
             * Shared by the two calls without arguments, whose data is only the interface token.
             */
            private void transactOneway(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
