package com.google.android.gms.wearable.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds a version code and a listener. The listener is rebuilt from a binder on read and turned
 * back into a binder on write.
 */
public final class zzia extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzia> CREATOR = new zzhz();
    private final int versionCode;
    private final IWearableListener listener;

    /**
     * A null binder leaves the listener null.
     */
    zzia(int versionCode, IBinder binder) {
        this.versionCode = versionCode;
        IWearableListener listener = null;
        if (binder != null) {
            if (binder != null) {
                // use the local listener when the binder lives in this process, otherwise wrap it in a proxy
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
                // If the local object under this descriptor is not an IWearableListener, it is not
                // cast but wrapped in WearableListenerProxy, just like a remote binder.
                listener = (localInterface == null || !(localInterface instanceof IWearableListener)) ? new WearableListenerProxy(binder) : (IWearableListener) localInterface;
            }
            this.listener = listener;
            return;
        }
        this.listener = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // A null listener writes a null binder, which the constructor maps back to a null
        // listener.
        SafeParcelWriter.writeStrongBinder(parcel, 2, this.listener == null ? null : this.listener.asBinder(), false);
        SafeParcelWriter.endObject(parcel, headerStart);
    }
}
