/*
 * Rebuilds a MessageEventParcelable from a safe-parcel object. It reads the object header and
 * dispatches each field by id until the end position, storing ids 2 to 5 and skipping others. It
 * verifies the end before building the event.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageEventParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop runs until the parcel position reaches end. A field id not listed below falls
        // to default and is not stored.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: null strings and data, and
        // requestId 0.
        String sourceNodeId = null;
        int requestId = 0;
        byte[] data = null;
        String path = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                // Masking with 65535 gives the same id as a char cast; a header whose low 16 bits
                // are 3 reads the path, whatever its upper bits hold.
                case 2:
                    requestId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    path = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    data = SafeParcelReader.readByteArray(parcel, header);
                    break;
                case 5:
                    sourceNodeId = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    // MessageEventParcelable does not write id 1, so an id 1 would also land here
                    // and be skipped.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.checkObjectEnd(parcel, end);
        // Ids 2 to 5 feed requestId, path, data and sourceNodeId in the constructor's order, and
        // must match the ids MessageEventParcelable.writeToParcel writes.
        return new MessageEventParcelable(requestId, path, data, sourceNodeId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessageEventParcelable[size];
    }
}
