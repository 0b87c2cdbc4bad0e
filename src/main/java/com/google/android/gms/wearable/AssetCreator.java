/*
 * Rebuilds an Asset from a safe-parcel object by reading field headers up to the object's end and
 * storing ids 2 to 5, skipping any other. It verifies the end position before calling the
 * constructor.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for Asset. Field ids start at 2 and no case reads id 1, so a field 1 would take the
 * default branch.
 */
public final class AssetCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Asset[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The header read here yields the end position that bounds the loop and that
        // checkObjectEnd later verifies.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Each of the four stays null unless its field is present, and Asset receives them in id
        // order 2 to 5.
        byte[] data = null;
        String digest = null;
        ParcelFileDescriptor fd = null;
        Uri uri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    // The array from the parcel is handed to Asset as is; a repeated id 2 replaces
                    // the earlier array.
                    data = SafeParcelReader.readByteArray(parcel, header);
                    break;
                case 3:
                    digest = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    // Id 4 carries a ParcelFileDescriptor and id 5 a Uri, each rebuilt by its
                    // platform CREATOR.
                    fd = SafeParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    uri = SafeParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                default:
                    // Id 1 and any id above 5 land here and are skipped using their header's size.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        // No check requires any field, so an empty object yields an Asset with all four parts
        // null.
        return new Asset(data, digest, fd, uri);
    }
}
