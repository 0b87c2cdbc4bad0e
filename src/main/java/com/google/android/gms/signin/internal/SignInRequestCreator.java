/*
 * Rebuilds a SignInRequest from a safe-parcel object. It reads the object header to learn the end
 * position and dispatches each field header by id until that end, skipping unknown ids. It checks
 * the end before calling the constructor.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
        int end = SafeParcelReader.readObjectHeader(parcel);
        // A missing id 1 leaves the version at 0, and a missing id 2 leaves the request null.
        int versionCode = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            // Each header read advances the position by one int, and the reader called next
            // consumes the field body, so the loop condition stays accurate.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The nested object is built by ResolveAccountRequest.CREATOR, so its inner layout belongs to
                    // that class.
                    resolveAccountRequest = SafeParcelReader.readParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    // Skipping by the header's size keeps the position aligned for the next field
                    // when an unknown id appears.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new SignInRequest(versionCode, resolveAccountRequest);
    }
}
