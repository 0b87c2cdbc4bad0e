/*
 * Rebuilds a zzig from a parcel, taking field 2 as the status code and field 3 as the request id;
 * both are ints, so a missing field simply reads as 0, and any other id is skipped.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzif implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int requestId = 0;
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
                    // Field 3 holds the request id here, while zzie stores it in field 2, so each
                    // reader must use its own type's ids.
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzig(statusCode, requestId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzig[size];
    }
}
