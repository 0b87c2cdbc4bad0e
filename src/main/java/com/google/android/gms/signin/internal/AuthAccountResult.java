/*
 * Parcelable result, written as a safe-parcel object with three numbered fields and read back
 * through CREATOR.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The result of an account request: two codes and an intent, fields 1 to 3 for AuthAccountResultCreator.
 */
public class AuthAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();
    private final int mVersionCode;
    private final int mResultCode;
    private final Intent mIntent;

    AuthAccountResult(int versionCode, int resultCode, Intent intent) {
        mVersionCode = versionCode;
        mResultCode = resultCode;
        mIntent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start marks where the object begins; endObject must be called with it after all fields
        // are written, or a reader cannot find the end.
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 1, mVersionCode);
        SafeParcelWriter.writeInt(parcel, 2, mResultCode);
        // The final false means a null intent is not written at all, so field 3 is simply absent.
        SafeParcelWriter.writeParcelable(parcel, 3, mIntent, flags, false);
        SafeParcelWriter.endObject(parcel, start);
    }
}
