/*
 * Stand-in for the sign-in library's options extension: a record of its extension type.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR =
            new Parcelable.Creator<GoogleSignInOptionsExtensionParcelable>() {
                @Override
                public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel in) {
                    return new GoogleSignInOptionsExtensionParcelable(in.readInt());
                }

                @Override
                public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
                    return new GoogleSignInOptionsExtensionParcelable[size];
                }
            };

    private final int mType;

    private GoogleSignInOptionsExtensionParcelable(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type alone, unlike the library's record, which also parcels a version code
        // and a bundle.
        dest.writeInt(mType);
    }
}
