/*
 * Wraps an IBinder as an IWearableListener by passing it and the listener's interface descriptor
 * to BaseProxy; it adds no methods of its own.
 */
package com.google.android.gms.wearable.internal;

import android.os.IBinder;

import com.google.android.gms.internal.BaseProxy;

public final class WearableListenerProxy extends BaseProxy implements IWearableListener {
	WearableListenerProxy(IBinder binder) {
		// This descriptor string must equal the one the remote binder end expects.
		super(binder, "com.google.android.gms.wearable.internal.IWearableListener");
	}
}
