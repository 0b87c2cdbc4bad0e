package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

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
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readObjectHeader(parcel);
        // Each of the four stays null unless its field is present, and Asset receives them in id
        // order 2 to 5.
        byte[] bytes = null;
        String str = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        Uri uri = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 2:
                    bytes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readByteArray(parcel, readInt);
                    break;
                case 3:
                    str = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    // Id 4 carries a ParcelFileDescriptor and id 5 a Uri, each rebuilt by its
                    // platform CREATOR.
                    parcelFileDescriptor = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 5:
                    uri = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.checkObjectEnd(parcel, end);
        return new Asset(bytes, str, parcelFileDescriptor, uri);
    }
}
