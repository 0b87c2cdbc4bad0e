/*
 * Holds a version code and a ResolveAccountRequest, and writes them as safe-parcel fields 1 and 2
 * for SignInRequestCreator to rebuild.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.ResolveAccountRequest;

public final class SignInRequest extends AbstractSafeParcelable {
    /**
     * SignInRequestCreator reads id 1 as the version code and id 2 as the ResolveAccountRequest request, so the ids written below
     * must match.
     */
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    private final ResolveAccountRequest resolveAccountRequest;
    private final int mVersionCode;

    /**
     * Package-private; SignInRequestCreator calls it with a null request when field 2 is missing.
     */
    SignInRequest(int versionCode, ResolveAccountRequest resolveAccountRequest) {
        this.mVersionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject reserves a header that endObject fills with the object's length, so every
        // field write must sit between the two calls.
        int headerStart = SafeParcelWriter.beginObject(dest);
        SafeParcelWriter.writeInt(dest, 1, this.mVersionCode);
        // With the last argument false, a null request is left out of the parcel, and the reader
        // then keeps its null default.
        SafeParcelWriter.writeParcelable(dest, 2, this.resolveAccountRequest, flags, false);
        SafeParcelWriter.endObject(dest, headerStart);
    }
}
