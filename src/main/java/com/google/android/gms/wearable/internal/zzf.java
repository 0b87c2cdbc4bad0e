package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

/**
 * Rebuilds zzg from its status code, field 2; the same reading as zzib does for zzic.
 */
public final class zzf implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int statusCode = 0;
        int end = zzb.zze(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    statusCode = zzb.zzg(parcel, header);
                    break;
                default:
                    zzb.zzb(parcel, header);
                    break;
            }
        }
        zzb.zzag(parcel, end);
        return new zzg(statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzg[size];
    }
}
