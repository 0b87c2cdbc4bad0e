package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzha implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs until the parcel position reaches end. A field id not listed below falls
        // to default and is not stored.
        int end = zzb.zze(parcel);
        // A field missing from the parcel keeps its default here: null strings and data, and
        // requestId 0.
        String sourceNodeId = null;
        int requestId = 0;
        byte[] data = null;
        String path = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    requestId = zzb.zzg(parcel, header);
                    break;
                case 3:
                    path = zzb.zzq(parcel, header);
                    break;
                case 4:
                    data = zzb.zzt(parcel, header);
                    break;
                case 5:
                    sourceNodeId = zzb.zzq(parcel, header);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        zzb.zzag(parcel, end);
        // Ids 2 to 5 feed requestId, path, data and sourceNodeId in the constructor's order, and
        // must match the ids zzhb.writeToParcel writes.
        return new zzhb(requestId, path, data, sourceNodeId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzhb[size];
    }
}
