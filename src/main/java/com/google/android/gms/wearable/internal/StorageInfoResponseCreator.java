/*
 * Rebuilds a StorageInfoResponse from a safe-parcel object by reading field headers until the
 * object's end, storing ids 2 to 4 and skipping others. It checks the end before the constructor
 * runs.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StorageInfoResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // 0 is the default for the total when field 3 is absent, just as 0 is for the status in
        // field 2.
        long longValue = 0;
        int end = SafeParcelReader.readObjectHeader(parcel);
        int intValue = 0;
        // Stays null when field 4 is absent, so StorageInfoResponse can receive a null list rather
        // than an empty one.
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header are the field id
            switch (65535 & header) {
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    // Each element is rebuilt by PackageStorageInfo.CREATOR, which is a
                    // PackageStorageInfoCreator.
                    list = SafeParcelReader.readTypedList(parcel, header, PackageStorageInfo.CREATOR);
                    break;
                default:
                    // Unknown ids, including 1, are skipped using their header's size.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        // Arguments follow id order: the int from field 2, the long from 3, the list from 4.
        return new StorageInfoResponse(intValue, longValue, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StorageInfoResponse[size];
    }
}
