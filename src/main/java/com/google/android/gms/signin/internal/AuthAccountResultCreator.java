/*
 * Turns a safe-parcel object back into an AuthAccountResult. createFromParcel reads the object
 * header to find where the object ends, walks the field headers up to that point, keeps ids 1 to 3
 * and skips the rest. It then checks the end before building the result.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
        // end is the position just past this object, so the loop reads nothing that follows it in
        // the parcel.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // A field absent from the parcel keeps its default here: 0 for both ints and null for the
        // intent.
        int versionCode = 0;
        Intent intent = null;
        int resultCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    intent = SafeParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // An unknown id is jumped over using the size in its header, so fields this
                    // reader does not know are ignored rather than causing a failure.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.checkObjectEnd(parcel, end);
        // Arguments follow field id order 1, 2, 3, whatever order the fields had in the parcel.
        return new AuthAccountResult(versionCode, resultCode, intent);
    }
}
