/*
 * Turns a safe-parcel object back into a zzg that carries one int status code, read from field 2,
 * while unknown fields are skipped.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzg from its status code, field 2; the same reading as zzib does for zzic.
 */
public final class zzf implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 2 is missing from the parcel, the code stays 0.
        int statusCode = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits. Any other id is stepped past, so extra
            // fields cannot break the read.
            switch (65535 & header) {
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // This throws if reading did not stop exactly at the object's end.
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzg(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzg[size];
    }
}
