/*
 * Rebuilds a zzie from a parcel: field 1 is the status code, field 2 the request id and field 3 a
 * byte array. Unlike the neighbouring readers, the status code here uses id 1, matching
 * zzie.writeToParcel; if field 3 is absent, data stays null.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzid implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] data = null;
        int requestId = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    data = SafeParcelReader.readByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Fails if the fields read did not end exactly at the size recorded in the object header.
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzie(statusCode, requestId, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzie[size];
    }
}
