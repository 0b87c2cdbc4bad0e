/*
 * Rebuilds a zzhv from a parcel, reading field 2 as the int status code and field 3 as a nested
 * zzbo; fields may arrive in any order, and absent ones keep their defaults of 0 and null.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzhu implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzbo optionalData = null;
        int end = SafeParcelReader.readObjectHeader(parcel);
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    optionalData = SafeParcelReader.readParcelable(parcel, header, zzbo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Fails if the loop did not stop exactly at end, so a field whose size overruns the object
        // is caught here.
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzhv(statusCode, optionalData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzhv[size];
    }
}
