/*
 * Holds a status code, a total byte count and a list of per-package storage entries as public
 * final fields. It writes them as one safe-parcel object that StorageInfoResponseCreator reads
 * back.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A status code, the total bytes used and the packages' storage, fields 2 to 4 for StorageInfoResponseCreator.
 */
public class StorageInfoResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StorageInfoResponse> CREATOR = new StorageInfoResponseCreator();
    public final int statusCode;
    public final long totalSizeBytes;
    /**
     * Stored by reference without a copy, and null when the field was absent on read.
     */
    public final List<PackageStorageInfo> packageStorageInfo;

    public StorageInfoResponse(int statusCode, long totalSizeBytes,
            List<PackageStorageInfo> packageStorageInfo) {
        this.statusCode = statusCode;
        this.totalSizeBytes = totalSizeBytes;
        this.packageStorageInfo = packageStorageInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        SafeParcelWriter.writeLong(parcel, 3, totalSizeBytes);
        // writeTypedList writes each PackageStorageInfo through its own writeToParcel; a null list
        // is omitted because of the false flag.
        SafeParcelWriter.writeTypedList(parcel, 4, packageStorageInfo, false);
        SafeParcelWriter.endObject(parcel, start);
    }
}
