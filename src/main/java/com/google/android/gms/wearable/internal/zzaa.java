package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.zzc;

/**
 * An int, six texts, four bytes and a last text, fields 2 to 13 for zzz.
 */
public final class zzaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaa> CREATOR = new zzz();
    public final int field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final byte field9;
    public final byte field10;
    public final byte field11;
    public final byte field12;
    public final String field13;

    public zzaa(int field2, String field3, String field4, String field5, String field6,
            String field7, String field8, byte field9, byte field10, byte field11, byte field12,
            String field13) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzc.zzf(parcel);
        zzc.zzc(parcel, 2, field2);
        zzc.zza(parcel, 3, field3, false);
        zzc.zza(parcel, 4, field4, false);
        zzc.zza(parcel, 5, field5, false);
        zzc.zza(parcel, 6, field6, false);
        zzc.zza(parcel, 7, field7, false);
        zzc.zza(parcel, 8, field8, false);
        zzc.zza(parcel, 9, field9);
        zzc.zza(parcel, 10, field10);
        zzc.zza(parcel, 11, field11);
        zzc.zza(parcel, 12, field12);
        zzc.zza(parcel, 13, field13, false);
        zzc.zzaj(parcel, start);
    }
}
