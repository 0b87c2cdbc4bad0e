/*
 * Stand-in for the sign-in library's account resolution request; nothing here reads its contents, so it carries none.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new Parcelable.Creator<zzaq>() {
        @Override
        public zzaq createFromParcel(Parcel in) {
            return new zzaq();
        }

        @Override
        public zzaq[] newArray(int size) {
            return new zzaq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
