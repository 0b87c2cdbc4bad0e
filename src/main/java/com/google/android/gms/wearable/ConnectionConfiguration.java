/*
 * Writing produces an object header and nothing else. Reading walks any fields up to the object's
 * end, discards them and returns a fresh instance, so no value crosses the parcel.
 */
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A connection configuration of the wearable API, carried in zzfn and zzfp. Nothing here reads its fields, so it is written as an object without fields, and fields
 * written by others are skipped on read.
 */
public final class ConnectionConfiguration extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new Parcelable.Creator<ConnectionConfiguration>() {
        @Override
        public ConnectionConfiguration createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // The header is read and passed straight to skipField, which uses the size it
                // holds to jump past the field body.
                SafeParcelReader.skipField(parcel, parcel.readInt());
            }
            // Throws if skipping did not stop exactly at end.
            SafeParcelReader.checkObjectEnd(parcel, end);
            return new ConnectionConfiguration();
        }

        @Override
        public ConnectionConfiguration[] newArray(int size) {
            return new ConnectionConfiguration[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject is evaluated first, then endObject closes the header at once, giving an
        // object of length zero.
        SafeParcelWriter.endObject(parcel, SafeParcelWriter.beginObject(parcel));
    }
}
