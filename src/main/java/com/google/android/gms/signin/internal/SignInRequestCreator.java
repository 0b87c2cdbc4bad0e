package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;

/**
 * Rebuilds SignInRequest from the fields its writeToParcel emits: id 1 is an int and id 2 a ResolveAccountRequest.
 */
public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readObjectHeader(parcel);
        // A missing id 1 leaves the version at 0, and a missing id 2 leaves the request null.
        int versionCode = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    // The nested object is built by ResolveAccountRequest.CREATOR, so its inner layout belongs to
                    // that class.
                    resolveAccountRequest = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readParcelable(parcel, readInt, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.checkObjectEnd(parcel, end);
        return new SignInRequest(versionCode, resolveAccountRequest);
    }
}
