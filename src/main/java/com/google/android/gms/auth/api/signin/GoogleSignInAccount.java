/*
 * Holds the fields of a completed sign-in and carries them between processes as a safe parcel.
 * writeToParcel writes numbered fields that the creator assigned to CREATOR must read back.
 * Getters return the stored values unchanged. getRequestedScopes builds a fresh set from the
 * granted list and extraScopes, and equals and hashCode rest only on tokenId and that merged set.
 * So two accounts with different emails or names still compare equal when their token and scopes
 * match.
 */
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
 * Parcelable sign-in result; equals and hashCode use only tokenId and the requested scopes.
 */
public class GoogleSignInAccount extends AbstractSafeParcelable implements ReflectedParcelable {
    /**
     * Assigned in the static block below, and the reader it names must follow the field layout
     * that writeToParcel uses.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR;
    private Set<Scope> extraScopes;
    private final int versionCode;
    private String mId;
    private String idToken;
    private String email;
    private String displayName;
    private Uri photoUrl;
    private String serverAuthCode;
    private long expirationTime;
    private String tokenId;
    private List<Scope> grantedScopes;
    private String givenName;
    private String familyName;

    static {
        CREATOR = new GoogleSignInAccountCreator();
        DefaultClock.getInstance();
    }

    /**
     * grantedScopes is stored by reference, not copied, so later changes to the caller's list show
     * up in getRequestedScopes, equals and hashCode.
     */
    GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTime, String tokenId, List<Scope> grantedScopes, String givenName,
            String familyName) {
        // extraScopes starts empty here; getRequestedScopes merges it with the granted list.
        this.extraScopes = new HashSet();
        this.versionCode = versionCode;
        this.mId = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.tokenId = tokenId;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return this.mId;
    }

    public String getIdToken() {
        return this.idToken;
    }

    public String getEmail() {
        return this.email;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getGivenName() {
        return this.givenName;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public Uri getPhotoUrl() {
        return this.photoUrl;
    }

    public String getServerAuthCode() {
        return this.serverAuthCode;
    }

    /**
     * Builds a new HashSet on every call, so callers may change the result without touching this
     * account. Duplicates between the two sources collapse: granted [openid, profile] plus extra
     * {profile} gives {openid, profile}. grantedScopes must be non-null, because HashSet's copy
     * constructor throws on null.
     */
    public Set<Scope> getRequestedScopes() {
        Set hashSet = new HashSet(this.grantedScopes);
        hashSet.addAll(this.extraScopes);
        return hashSet;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 to 12 must match the cases read in GoogleSignInAccountCreator.createFromParcel.
        int start = SafeParcelWriter.beginObject(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeString(out, 2, getId(), false);
        SafeParcelWriter.writeString(out, 3, getIdToken(), false);
        SafeParcelWriter.writeString(out, 4, getEmail(), false);
        SafeParcelWriter.writeString(out, 5, getDisplayName(), false);
        SafeParcelWriter.writeParcelable(out, 6, getPhotoUrl(), flags, false);
        SafeParcelWriter.writeString(out, 7, getServerAuthCode(), false);
        // expirationTime and tokenId have no getters, so they are written straight from the fields.
        SafeParcelWriter.writeLong(out, 8, this.expirationTime);
        SafeParcelWriter.writeString(out, 9, this.tokenId, false);
        // The scopes go out as a typed list, so their order and any duplicates are kept in the
        // parcel even though equals ignores both.
        SafeParcelWriter.writeTypedList(out, 10, this.grantedScopes, false);
        SafeParcelWriter.writeString(out, 11, getGivenName(), false);
        SafeParcelWriter.writeString(out, 12, getFamilyName(), false);
        SafeParcelWriter.endObject(out, start);
    }

    @Override
    public int hashCode() {
        // Must agree with equals, so it uses only tokenId and the scope set. With a tokenId hash of 0
        // and an empty set, the result is 527 * 31 = 16337.
        return ((this.tokenId.hashCode() + 527) * 31) + getRequestedScopes().hashCode();
    }

    /**
     * An identity match returns true before any field is read, and any object that is not a
     * GoogleSignInAccount returns false.
     */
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
            // Scopes are compared as sets, so granted lists [openid, profile] and [profile,
            // openid] match, while email, names, photo and expiration are never looked at.
            return googleSignInAccount.tokenId.equals(this.tokenId) && googleSignInAccount.getRequestedScopes()
                    .equals(getRequestedScopes());
        }
        return false;
    }
}
