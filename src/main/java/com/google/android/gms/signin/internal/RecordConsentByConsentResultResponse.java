package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class RecordConsentByConsentResultResponse extends AbstractSafeParcelable {
    /**
     * Field ids written here must match the case labels in zze, which reads id 1 as the scope list
     * and id 2 as the token.
     */
    public static final Parcelable.Creator<RecordConsentByConsentResultResponse> CREATOR = new zze();
    private final List<String> zzkfe;
    private final String zzitg;

    /**
     * Keeps the given list reference as is, so getGrantedScopes returns that same list.
     */
    public RecordConsentByConsentResultResponse(List<String> grantedScopes, String token) {
        this.zzkfe = grantedScopes;
        this.zzitg = token;
    }

    public List<String> getGrantedScopes() {
        return this.zzkfe;
    }

    public String getToken() {
        return this.zzitg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObject(dest);
        SafeParcelWriter.writeStringList(dest, 1, getGrantedScopes(), false);
        SafeParcelWriter.writeString(dest, 2, getToken(), false);
        SafeParcelWriter.endObject(dest, headerStart);
    }
}
