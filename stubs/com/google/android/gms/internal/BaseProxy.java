/*
 * Stand-in for the wearable library's binder proxy base: holds the remote binder.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Keeps only the remote binder, which asBinder returns.
 */
public class BaseProxy implements IInterface {
    private final IBinder mRemote;

    /** The descriptor names the remote interface; no call is made through this base here. */
    protected BaseProxy(IBinder remote, String descriptor) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }
}
