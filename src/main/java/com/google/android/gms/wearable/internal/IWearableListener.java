/*
 * Extends IInterface without adding methods, so implementers supply only asBinder().
 */
package com.google.android.gms.wearable.internal;

import android.os.IInterface;

public interface IWearableListener extends IInterface {
}
