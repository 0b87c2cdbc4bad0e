/*
 * Pairs a status code with an optional zzes and writes them as safe-parcel fields 2 and 3,
 * matching the ids that zzhx reads back through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzhy extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzhy> CREATOR = new zzhx();
    public final zzes zzzya;
    public final int statusCode;

    public zzhy(int statusCode, zzes optionalEntry) {
        this.statusCode = statusCode;
        this.zzzya = optionalEntry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject leaves room for the total size, which endObject fills in from headerStart
        // once all fields are written.
        int headerStart = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.zzzya, flags, false);
        SafeParcelWriter.endObject(parcel, headerStart);
    }
}
