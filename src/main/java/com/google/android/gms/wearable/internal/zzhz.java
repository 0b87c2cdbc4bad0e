/*
 * Rebuilds a zzia from a parcel by reading field 1 as a version code and field 2 as a strong
 * binder, then hands both to the zzia constructor, which turns the binder into a listener. A
 * missing binder field leaves it null, so the resulting zzia has no listener.
 */
package com.google.android.gms.wearable.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzhz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int versionCode = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Only the raw IBinder is read here; turning it into an interface is left to
                    // zzia.
                    binder = SafeParcelReader.readStrongBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzia(versionCode, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzia[size];
    }
}
