/*
 * Rebuilds a SignInResponse from a safe-parcel object. The loop reads field headers until the
 * object's end position, stores the version code and the two nested objects by id, and skips any
 * other id. checkObjectEnd confirms the reads finished exactly at the end before the constructor
 * runs.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for SignInResponse; ids 1 to 3 mirror the ids that class writes.
 */
public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end bounds the loop, so data after this object is left unread.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Defaults for absent fields are version 0 and null for both nested objects.
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Each nested object is rebuilt by its own CREATOR, and since every header
                    // carries its id, field order in the parcel does not matter.
                    connectionResult = SafeParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    resolveAccountResponse = SafeParcelReader.readParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by size, so their presence does not affect fields 1
                    // to 3.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        // Arguments follow id order 1, 2, 3; either nested object may be null here.
        return new SignInResponse(versionCode, connectionResult, resolveAccountResponse);
    }
}
