package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

public final class zzhs implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep these defaults: null strings, hopCount 0, nearby false.
        boolean nearby = false;
        int hopCount = 0;
        int end = zzb.zze(parcel);
        String displayName = null;
        String id = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    id = zzb.zzq(parcel, header);
                    break;
                case 3:
                    displayName = zzb.zzq(parcel, header);
                    break;
                case 4:
                    hopCount = zzb.zzg(parcel, header);
                    break;
                case 5:
                    nearby = zzb.zzc(parcel, header);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        zzb.zzag(parcel, end);
        // Ids 2 to 5 map to id, displayName, hopCount and nearby, and must match
        // zzht.writeToParcel.
        return new zzht(id, displayName, hopCount, nearby);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzht[size];
    }
}
