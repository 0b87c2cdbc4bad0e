/*
 * Writes two bytes and an optional string as one safe-parcel object with field ids 2, 3 and 4. The
 * creator that reads them back is a separate class, so both sides must keep those ids in step.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two bytes and a text, fields 2 to 4 for zzq.
 */
public final class zzn extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzn> CREATOR = new zzq();
    public final byte firstByte;
    public final byte secondByte;
    public final String text;

    public zzn(byte firstByte, byte secondByte, String text) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeByte(parcel, 2, firstByte);
        SafeParcelWriter.writeByte(parcel, 3, secondByte);
        // With false, a null text is left out entirely rather than written as a null field, so a
        // reader finds field 4 missing.
        SafeParcelWriter.writeString(parcel, 4, text, false);
        SafeParcelWriter.endObject(parcel, start);
    }
}
