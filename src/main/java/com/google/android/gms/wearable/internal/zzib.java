/*
 * Rebuilds a zzic from a parcel; field 2 is its only known field and becomes the status code,
 * which stays 0 if absent.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzib implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int statusCode = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Any other field id is skipped by its encoded length, so the loop still
                    // reaches end and the checkObjectEnd call below succeeds.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzic(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzic[size];
    }
}
