/*
 * Holds a list of granted scope strings and a token, and writes both into a Parcel as SafeParcel
 * fields 1 and 2.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class RecordConsentByConsentResultResponse extends AbstractSafeParcelable {
    /**
     * Field ids written here must match the case labels in RecordConsentByConsentResultResponseCreator, which reads id 1 as the scope list
     * and id 2 as the token.
     */
    public static final Parcelable.Creator<RecordConsentByConsentResultResponse> CREATOR = new RecordConsentByConsentResultResponseCreator();
    private final List<String> grantedScopes;
    private final String token;

    public RecordConsentByConsentResultResponse(List<String> grantedScopes, String token) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getGrantedScopes.
        this.grantedScopes = grantedScopes;
        this.token = token;
    }

    public List<String> getGrantedScopes() {
        return this.grantedScopes;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // endObject needs the position returned here to finish the object's header, so every field
        // write must sit between the two calls.
        int headerStart = SafeParcelWriter.beginObject(dest);
        // With the last argument false, a null list or token is left out of the parcel rather than
        // written as null.
        SafeParcelWriter.writeStringList(dest, 1, getGrantedScopes(), false);
        SafeParcelWriter.writeString(dest, 2, getToken(), false);
        SafeParcelWriter.endObject(dest, headerStart);
    }
}
