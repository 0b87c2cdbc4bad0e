/*
 * Holds a package's name, label and total size in bytes as public final fields. It writes them as
 * one safe-parcel object that PackageStorageInfoCreator reads back.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The storage a package uses: two names and a byte count, fields 2 to 4 for PackageStorageInfoCreator.
 */
public class PackageStorageInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PackageStorageInfo> CREATOR = new PackageStorageInfoCreator();
    public final String packageName;
    public final String packageLabel;
    /**
     * Written with writeLong, so the full 64-bit value is kept.
     */
    public final long totalSizeBytes;

    public PackageStorageInfo(String packageName, String packageLabel, long totalSizeBytes) {
        this.packageName = packageName;
        this.packageLabel = packageLabel;
        this.totalSizeBytes = totalSizeBytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        // Null strings are left out because of the false flag, and the creator then keeps them
        // null; the long is always written.
        SafeParcelWriter.writeString(parcel, 2, packageName, false);
        SafeParcelWriter.writeString(parcel, 3, packageLabel, false);
        SafeParcelWriter.writeLong(parcel, 4, totalSizeBytes);
        SafeParcelWriter.endObject(parcel, start);
    }
}
