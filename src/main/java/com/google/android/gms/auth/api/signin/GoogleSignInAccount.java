package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parcelable sign-in result; equals and hashCode use only zzkhb and the requested scopes.
 */
public class GoogleSignInAccount extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR;
    private Set<Scope> zzkhc;
    private final int versionCode;
    private String mId;
    private String zzkem;
    private String zzkgw;
    private String zzkgx;
    private Uri zzkgy;
    private String zzkgz;
    private long zzkha;
    private String zzkhb;
    private List<Scope> zzkav;
    private String zzkdv;
    private String zzkdw;

    static {
        CREATOR = new zza();
        DefaultClock.getInstance();
    }

    GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTime, String tokenId, List<Scope> grantedScopes, String givenName,
            String familyName) {
        // zzkhc starts empty here; getRequestedScopes merges it with the granted list.
        this.zzkhc = new HashSet();
        this.versionCode = versionCode;
        this.mId = id;
        this.zzkem = idToken;
        this.zzkgw = email;
        this.zzkgx = displayName;
        this.zzkgy = photoUrl;
        this.zzkgz = serverAuthCode;
        this.zzkha = expirationTime;
        this.zzkhb = tokenId;
        this.zzkav = grantedScopes;
        this.zzkdv = givenName;
        this.zzkdw = familyName;
    }

    public String getId() {
        return this.mId;
    }

    public String getIdToken() {
        return this.zzkem;
    }

    public String getEmail() {
        return this.zzkgw;
    }

    public String getDisplayName() {
        return this.zzkgx;
    }

    public String getGivenName() {
        return this.zzkdv;
    }

    public String getFamilyName() {
        return this.zzkdw;
    }

    public Uri getPhotoUrl() {
        return this.zzkgy;
    }

    public String getServerAuthCode() {
        return this.zzkgz;
    }

    /**
     * Returns a fresh set, so callers may change it freely, and a scope present in both sources
     * appears once. Throws NullPointerException when the granted list is null, as after reading a
     * parcel without field 10.
     */
    public Set<Scope> getRequestedScopes() {
        Set hashSet = new HashSet(this.zzkav);
        hashSet.addAll(this.zzkhc);
        return hashSet;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 to 12 must match the cases read in zza.createFromParcel.
        int start = SafeParcelWriter.beginObject(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeString(out, 2, getId(), false);
        SafeParcelWriter.writeString(out, 3, getIdToken(), false);
        SafeParcelWriter.writeString(out, 4, getEmail(), false);
        SafeParcelWriter.writeString(out, 5, getDisplayName(), false);
        SafeParcelWriter.writeParcelable(out, 6, getPhotoUrl(), flags, false);
        SafeParcelWriter.writeString(out, 7, getServerAuthCode(), false);
        // expirationTime and zzkhb have no getters, so they are written straight from the fields.
        SafeParcelWriter.writeLong(out, 8, this.zzkha);
        SafeParcelWriter.writeString(out, 9, this.zzkhb, false);
        SafeParcelWriter.writeTypedList(out, 10, this.zzkav, false);
        SafeParcelWriter.writeString(out, 11, getGivenName(), false);
        SafeParcelWriter.writeString(out, 12, getFamilyName(), false);
        SafeParcelWriter.endObject(out, start);
    }

    @Override
    public int hashCode() {
        // Must agree with equals, so it uses only zzkhb and the scope set. With a zzkhb hash of 0
        // and an empty set, the result is 527 * 31 = 16337.
        return ((this.zzkhb.hashCode() + 527) * 31) + getRequestedScopes().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (o instanceof GoogleSignInAccount) {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) o;
            // Profile fields such as id, email and names do not affect equality.
            return googleSignInAccount.zzkhb.equals(this.zzkhb) && googleSignInAccount.getRequestedScopes()
                    .equals(getRequestedScopes());
        }
        return false;
    }
}
