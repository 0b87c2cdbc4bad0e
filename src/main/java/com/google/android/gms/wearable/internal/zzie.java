/*
 * Reply holding a status code, a request id and an optional byte payload, written as safe-parcel
 * fields 1, 2 and 3 and read back by zzid through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzie extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzie> CREATOR = new zzid();
    public final byte[] data;
    public final int requestId;
    public final int statusCode;

    public zzie(int statusCode, int requestId, byte[] data) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        SafeParcelWriter.writeInt(parcel, 2, this.requestId);
        // With false, a null data array omits field 3 entirely, and zzid then leaves data null on
        // the reading side.
        SafeParcelWriter.writeByteArray(parcel, 3, this.data, false);
        SafeParcelWriter.endObject(parcel, headerStart);
    }
}
