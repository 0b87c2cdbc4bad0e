/*
 * Stand-in for the sign-in library's account resolution request; nothing here reads its contents, so it carries none.
 */
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel in) {
            return new ResolveAccountRequest();
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };

    /**
     * Parcels nothing, while the library's request parcels its account.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
