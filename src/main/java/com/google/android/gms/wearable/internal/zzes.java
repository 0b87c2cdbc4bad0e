/*
 * Reads and writes a safe-parcel object without content. The writer produces an empty object whose
 * length is back-filled. The reader steps over any fields it meets until the end recorded in the
 * object header, then returns a new empty instance, so data from a richer writer is accepted and
 * dropped.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A node entry carried in zzft and zzhy. Nothing here reads its fields, so it is written as an object without fields, and fields
 * written by others are skipped on read.
 */
public final class zzes extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzes> CREATOR = new Parcelable.Creator<zzes>() {
        @Override
        public zzes createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // The header int passed in carries the field's size, so each field is skipped
                // whole.
                SafeParcelReader.skipField(parcel, parcel.readInt());
            }
            SafeParcelReader.checkObjectEnd(parcel, end);
            return new zzes();
        }

        @Override
        public zzes[] newArray(int size) {
            return new zzes[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns the start position that endObject needs to write the length, so the
        // two calls must always pair.
        SafeParcelWriter.endObject(parcel, SafeParcelWriter.beginObject(parcel));
    }
}
