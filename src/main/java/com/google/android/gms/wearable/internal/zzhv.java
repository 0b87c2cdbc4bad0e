/*
 * Result object holding a status code and an optional zzbo, written as safe-parcel fields 2 and 3
 * and read back by zzhu through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzhv extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzhv> CREATOR = new zzhu();
    public final zzbo zzzws;
    public final int statusCode;

    public zzhv(int statusCode, zzbo optionalData) {
        this.statusCode = statusCode;
        this.zzzws = optionalData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        // With false, a null zzzws writes nothing for field 3, and zzhu then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.zzzws, flags, false);
        SafeParcelWriter.endObject(parcel, headerStart);
    }
}
