package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SignInResponse extends AbstractSafeParcelable {
    /**
     * SignInResponseCreator reads ids 1, 2 and 3 into the version code, connection result and account response, so
     * keep the ids in writeToParcel in step.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    private final ConnectionResult connectionResult;
    private final ResolveAccountResponse resolveAccountResponse;
    private final int versionCode;

    /**
     * Package-private and called by SignInResponseCreator, which passes null for either object when its field is
     * absent from the parcel.
     */
    SignInResponse(int versionCode, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public ResolveAccountResponse getResolveAccountResponse() {
        return this.resolveAccountResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObject(dest);
        // The version code goes out as field 1 so SignInResponseCreator can hand it back unchanged.
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, getConnectionResult(), flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, getResolveAccountResponse(), flags, false);
        SafeParcelWriter.endObject(dest, headerStart);
    }
}
