package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AuthAccountResult from a parcel in which ids 1 and 2 are ints and id 3 is an Intent.
 */
public final class AuthAccountResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readObjectHeader(parcel);
        // A field absent from the parcel keeps its default here: 0 for both ints and null for the
        // intent.
        int firstValue = 0;
        Intent intent = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case 1:
                    firstValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    secondValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    intent = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.checkObjectEnd(parcel, end);
        // Arguments follow field id order 1, 2, 3, whatever order the fields had in the parcel.
        return new AuthAccountResult(firstValue, secondValue, intent);
    }
}
