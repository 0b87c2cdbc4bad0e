package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creator for RecordConsentByConsentResultResponse, matching its writeToParcel: id 1 is the scope
 * list and id 2 the token.
 */
public final class RecordConsentByConsentResultResponseCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new RecordConsentByConsentResultResponse[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readObjectHeader(parcel);
        // Both stay null if their field is absent, so either getter can return null.
        ArrayList<String> list = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    list = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readStringList(parcel, readInt);
                    break;
                case 2:
                    str = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readString(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.checkObjectEnd(parcel, end);
        return new RecordConsentByConsentResultResponse(list, str);
    }
}
