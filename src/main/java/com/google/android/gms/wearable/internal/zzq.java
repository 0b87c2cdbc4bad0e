/*
 * Rebuilds a zzn from a parcel: fields 2 and 3 are single bytes and field 4 a string, passed to
 * the zzn constructor in that order. Missing byte fields read as 0 and a missing string as null.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzq implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.readObjectHeader(parcel);
        byte secondByte = 0;
        byte firstByte = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    // A byte field occupies a 4-byte int slot; readByte narrows the int it reads
                    // to a byte.
                    firstByte = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    secondByte = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    text = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzn(firstByte, secondByte, text);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array type is zzn, matching the object createFromParcel returns.
        return new zzn[size];
    }
}
