/*
 * Rebuilds a RecordConsentByConsentResultResponse from a safe-parcel object by looping over field
 * headers until the object's end. It stores ids 1 and 2, skips the others, then checks that the
 * reads stopped exactly at the end.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for RecordConsentByConsentResultResponse, matching its writeToParcel: id 1 is the scope
 * grantedScopes and id 2 the token.
 */
public final class RecordConsentByConsentResultResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new RecordConsentByConsentResultResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Both stay null if their field is absent, so either getter can return null.
        ArrayList<String> grantedScopes = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    // If id 1 appears twice, the later list replaces the earlier one; nothing is
                    // merged.
                    grantedScopes = SafeParcelReader.readStringList(parcel, header);
                    break;
                case 2:
                    token = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws if the reads overran or fell short of end, so a malformed object does not reach
        // the constructor.
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new RecordConsentByConsentResultResponse(grantedScopes, token);
    }
}
