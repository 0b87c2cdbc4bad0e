/*
 * writeToParcel wraps the four fields in one safe-parcel object, each under its own id.
 * AssetCreator reads them back in any order and passes them to the package-private constructor.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A wearable asset: its data, digest, file descriptor or URI, written as fields 2 to 5 for AssetCreator to
 * read back.
 */
public class Asset extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Asset> CREATOR = new AssetCreator();
    private final byte[] mData;
    private final String mDigest;
    private final ParcelFileDescriptor mFd;
    private final Uri mUri;

    /**
     * Package-private, and it stores each argument as given, so any of the four can be null, which
     * is what AssetCreator passes when a field is absent.
     */
    Asset(byte[] data, String digest, ParcelFileDescriptor fd, Uri uri) {
        mData = data;
        mDigest = digest;
        mFd = fd;
        mUri = uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        // The false flag omits a null value instead of writing a marker, so absent parts come back
        // null; no field is written under id 1.
        SafeParcelWriter.writeByteArray(parcel, 2, mData, false);
        SafeParcelWriter.writeString(parcel, 3, mDigest, false);
        SafeParcelWriter.writeParcelable(parcel, 4, mFd, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, mUri, flags, false);
        SafeParcelWriter.endObject(parcel, start);
    }
}
