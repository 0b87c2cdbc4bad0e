/*
 * Rebuilds a PackageStorageInfo from a safe-parcel object by reading field headers until the
 * object's end, storing ids 2 to 4 and skipping others. It then checks the end.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PackageStorageInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults when a field is absent: null strings and longValue 0.
        long longValue = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        String second = null;
        String first = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    // Id 2 is written from packageName, so first becomes packageName.
                    first = SafeParcelReader.readString(parcel, header);
                    break;
                case 3:
                    // Id 3 is written from packageLabel, so second becomes packageLabel.
                    second = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    // Id 4 is read as a long, matching writeLong on the writing side.
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids, including 1, are jumped over by size.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws unless the reads stopped exactly at end.
        SafeParcelReader.checkObjectEnd(parcel, end);
        // The constructor takes field 2, then field 3, then the long from field 4. Both strings
        // are String, so swapping their cases would compile and silently swap them.
        return new PackageStorageInfo(first, second, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PackageStorageInfo[size];
    }
}
