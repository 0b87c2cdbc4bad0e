/*
 * Reads and writes a safe-parcel object that holds no data. Writing emits only an object header
 * with its length filled in. Reading takes the object's end from that header, moves past every
 * field found before it whatever its id, and returns a fresh empty instance.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Optional data carried in zzhv. Nothing here reads its fields, so it is written as an object without fields, and fields
 * written by others are skipped on read.
 */
public final class zzbo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbo> CREATOR = new Parcelable.Creator<zzbo>() {
        @Override
        public zzbo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Each field opens with a header int, and skipField uses it to move past that
                // field's payload.
                SafeParcelReader.skipField(parcel, parcel.readInt());
            }
            // Throws if skipping did not stop exactly at the end the header gave.
            SafeParcelReader.checkObjectEnd(parcel, end);
            return new zzbo();
        }

        @Override
        public zzbo[] newArray(int size) {
            return new zzbo[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.endObject(parcel, SafeParcelWriter.beginObject(parcel));
    }
}
