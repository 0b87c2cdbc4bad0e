/*
 * Rebuilds a NodeParcelable from a safe-parcel object by reading field headers up to the object's
 * end and storing ids 2 to 5, skipping any other id. It checks the end before the constructor
 * runs.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NodeParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep these defaults: null strings, hopCount 0, nearby false.
        boolean nearby = false;
        int hopCount = 0;
        // Reads the object header and returns the position where this node's fields stop.
        int end = SafeParcelReader.readObjectHeader(parcel);
        String displayName = null;
        String id = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    id = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    displayName = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    hopCount = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    // A missing id 5 leaves nearby false, the same result as a node written with
                    // nearby false.
                    nearby = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids, including 1, are skipped using the size in their header.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws unless the reads stopped exactly at end.
        SafeParcelReader.checkObjectEnd(parcel, end);
        // Ids 2 to 5 map to id, displayName, hopCount and nearby, and must match
        // NodeParcelable.writeToParcel.
        return new NodeParcelable(id, displayName, hopCount, nearby);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NodeParcelable[size];
    }
}
