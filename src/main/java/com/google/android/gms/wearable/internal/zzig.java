/*
 * Holds a status code and a request id, written as int fields 2 and 3 that zzif reads back through
 * CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzig> CREATOR = new zzif();
    public final int requestId;
    public final int statusCode;

    public zzig(int statusCode, int requestId) {
        this.statusCode = statusCode;
        this.requestId = requestId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both ints are always written, so a round trip through zzif returns the same two values.
        int headerStart = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        SafeParcelWriter.writeInt(parcel, 3, this.requestId);
        SafeParcelWriter.endObject(parcel, headerStart);
    }
}
