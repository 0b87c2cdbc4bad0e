/*
 * Stand-in for the sign-in library's connection result; nothing here reads its contents, so it carries none.
 */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel in) {
            return new ConnectionResult();
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    /**
     * Parcels nothing; the library's ConnectionResult parcels its status code and resolution.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
