/*
 * Describes what a sign-in should ask for and carries it between processes as a safe parcel.
 * Builder gathers scopes in a set and tidies them in build. It then calls the comparator-tagged
 * constructor, which pins the version code to 3. The parcel path enters instead through the
 * package-private constructor, which first turns the extension list into a map keyed by type. Both
 * routes end in the private constructor, which flattens that map back into a list, and equals and
 * hashCode treat the scopes as unordered.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.HashAccumulator;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parcelable sign-in configuration built through Builder and read back by GoogleSignInOptionsCreator.
 */
public class GoogleSignInOptions extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Scope SCOPE_PROFILE;
    public static final Scope SCOPE_OPENID;
    public static final Scope SCOPE_GAMES_LITE;
    public static final Scope SCOPE_GAMES;
    public static final GoogleSignInOptions DEFAULT_SIGN_IN;
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN;
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR;
    private final int versionCode;
    /**
     * Held as given, so on the Builder path it is the fresh list made in build, and on the parcel
     * path it is the caller's own list.
     */
    private final ArrayList<Scope> scopes;
    private Account account;
    private boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private String serverClientId;
    private String hostedDomain;
    /**
     * Holds at most one entry per getType value, because every constructor path goes through a map
     * keyed by type.
     */
    private ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    private String logSessionId;

    static {
        // The scope constants must be assigned before the defaults below are built, because
        // requestId, requestProfile and build read them, and built any earlier they would see
        // null.
        SCOPE_PROFILE = new Scope("profile");
        new Scope("email");
        SCOPE_OPENID = new Scope("openid");
        SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
        SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
        // Ends up with exactly the openid and profile scopes, with no account and every flag
        // false.
        DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();
        Builder builder = new Builder();
        builder.requestScopes(SCOPE_GAMES_LITE);
        // Holds only the games-lite scope, since build removes it only when the full games scope
        // is also present.
        DEFAULT_GAMES_SIGN_IN = builder.build();
        CREATOR = new GoogleSignInOptionsCreator();
    }

    GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            ArrayList<GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        // Converts the list to a type-keyed map first, which drops extensions that repeat a type
        // before the private constructor runs.
        this(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken,
                serverClientId, hostedDomain, mapExtensionsByType(extensions), logSessionId);
    }

    private GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        // HashMap iteration decides the list order, so extensions read back from a parcel need not
        // keep the order they were sent in.
        this.extensions = new ArrayList(extensions.values());
        this.logSessionId = logSessionId;
    }

    public ArrayList<Scope> getScopes() {
        // Returns a copy, so callers cannot change this object's scopes through it.
        return new ArrayList(this.scopes);
    }

    public Account getAccount() {
        return this.account;
    }

    public boolean isIdTokenRequested() {
        return this.idTokenRequested;
    }

    public boolean isServerAuthCodeRequested() {
        return this.serverAuthCodeRequested;
    }

    public boolean isForceCodeForRefreshToken() {
        return this.forceCodeForRefreshToken;
    }

    public String getServerClientId() {
        return this.serverClientId;
    }

    public String getLogSessionId() {
        return this.logSessionId;
    }

    public ArrayList<GoogleSignInOptionsExtensionParcelable> getExtensions() {
        // Returns the internal list itself, unlike getScopes, so changes by the caller reach this
        // object.
        return this.extensions;
    }

    /**
     * A null list yields an empty map. Later entries with the same type replace earlier ones, so
     * types [1, 2, 1] keep only the last type-1 entry and one type-2 entry.
     */
    private static Map<Integer, GoogleSignInOptionsExtensionParcelable> mapExtensionsByType(List<GoogleSignInOptionsExtensionParcelable> list) {
        Map<Integer, GoogleSignInOptionsExtensionParcelable> hashMap = new HashMap();
        if (list == null) {
            return hashMap;
        }
        for (GoogleSignInOptionsExtensionParcelable googleSignInOptionsExtensionParcelable : list) {
            hashMap.put(Integer.valueOf(googleSignInOptionsExtensionParcelable.getType()),
                    googleSignInOptionsExtensionParcelable);
        }
        return hashMap;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field numbers 1 to 10 must match the cases read in GoogleSignInOptionsCreator.createFromParcel.
        int start = SafeParcelWriter.beginObject(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        // Writes the copy from getScopes, so the parcel gets the scopes in their current list
        // order.
        SafeParcelWriter.writeTypedList(out, 2, getScopes(), false);
        SafeParcelWriter.writeParcelable(out, 3, getAccount(), flags, false);
        SafeParcelWriter.writeBoolean(out, 4, isIdTokenRequested());
        SafeParcelWriter.writeBoolean(out, 5, isServerAuthCodeRequested());
        SafeParcelWriter.writeBoolean(out, 6, isForceCodeForRefreshToken());
        SafeParcelWriter.writeString(out, 7, getServerClientId(), false);
        // hostedDomain has no getter and is left out of equals and hashCode, but it still travels in the
        // parcel.
        SafeParcelWriter.writeString(out, 8, this.hostedDomain, false);
        SafeParcelWriter.writeTypedList(out, 9, getExtensions(), false);
        SafeParcelWriter.writeString(out, 10, getLogSessionId(), false);
        SafeParcelWriter.endObject(out, start);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {
            // A non-options argument makes this cast throw, and the catch below turns that into
            // false instead of an exception.
            GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) o;
            if (this.extensions.size() <= 0 && googleSignInOptions.extensions.size() <= 0
                    && this.scopes.size() == googleSignInOptions.getScopes().size()
                    && this.scopes.containsAll(googleSignInOptions.getScopes())
                    && (this.account == null ? googleSignInOptions.getAccount() == null
                    : this.account.equals(googleSignInOptions.getAccount()))
                    && (TextUtils.isEmpty(this.serverClientId) ? TextUtils.isEmpty(googleSignInOptions.getServerClientId())
                    : this.serverClientId.equals(googleSignInOptions.getServerClientId()))
                    && this.forceCodeForRefreshToken == googleSignInOptions.isForceCodeForRefreshToken()
                    && this.idTokenRequested == googleSignInOptions.isIdTokenRequested()
                    && this.serverAuthCodeRequested == googleSignInOptions.isServerAuthCodeRequested()
                    && TextUtils.equals(this.logSessionId, googleSignInOptions.getLogSessionId())) {
                return true;
            }
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Scope URIs are sorted before hashing so the result does not depend on list order, to
        // agree with the order-free scope check in equals. For example, [profile, openid] and
        // [openid, profile] both hash the list [openid, profile].
        ArrayList arrayList = new ArrayList();
        Iterator it = this.scopes.iterator();
        while (it.hasNext()) {
            arrayList.add(((Scope) it.next()).getScopeUri());
        }
        Collections.sort(arrayList);
        HashAccumulator accumulator = new HashAccumulator();
        accumulator.addObject(arrayList);
        // The fields mirror those in equals; extensions and hostedDomain are left out.
        accumulator.addObject(this.account);
        accumulator.addObject(this.serverClientId);
        accumulator.addBoolean(this.forceCodeForRefreshToken);
        accumulator.addBoolean(this.idTokenRequested);
        accumulator.addBoolean(this.serverAuthCodeRequested);
        accumulator.addObject(this.logSessionId);
        return accumulator.hash();
    }

    // The last parameter only selects this overload; the version code is always 3.
    GoogleSignInOptions(int versionCode, ArrayList scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map extensions, String logSessionId, ScopeUriComparator scopeComparator) {
        // Passes the map straight to the private constructor, skipping mapExtensionsByType,
        // because the Builder already keys extensions by type.
        this(3, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken,
                serverClientId, hostedDomain, extensions, logSessionId);
    }

    /**
     * Collects settings in mutable fields. build reads them and also edits mScopes in place, so a
     * second build on the same builder starts from the edited set.
     */
    public static final class Builder {
        private Account account;
        private boolean idTokenRequested;
        private String serverClientId;
        private boolean serverAuthCodeRequested;
        private boolean forceCodeForRefreshToken;
        private String hostedDomain;
        private String logSessionId;
        /**
         * A set, so requesting the same scope twice, such as calling requestId twice, keeps a
         * single copy.
         */
        private Set<Scope> mScopes = new HashSet<>();
        private Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = new HashMap<>();

        public final Builder requestId() {
            this.mScopes.add(GoogleSignInOptions.SCOPE_OPENID);
            return this;
        }

        public final Builder requestProfile() {
            this.mScopes.add(GoogleSignInOptions.SCOPE_PROFILE);
            return this;
        }

        /**
         * The first scope is a separate parameter so at least one must be given, and the varargs
         * rest is added after it.
         */
        public final Builder requestScopes(Scope scope, Scope... scopes) {
            this.mScopes.add(scope);
            this.mScopes.addAll(Arrays.asList(scopes));
            return this;
        }

        /**
         * For example, {games, games_lite, profile} becomes {games, profile}, while {games_lite}
         * alone is left as it is.
         */
        public final GoogleSignInOptions build() {
            // The full games scope already covers the lite one.
            if (this.mScopes.contains(GoogleSignInOptions.SCOPE_GAMES)
                    && this.mScopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
                this.mScopes.remove(GoogleSignInOptions.SCOPE_GAMES_LITE);
            }
            // When an id token is wanted, openid is added unless an account is set and no scopes
            // were requested. An account with scopes {profile} gets openid; an account with no
            // scopes does not.
            if (this.idTokenRequested && (this.account == null || !this.mScopes.isEmpty())) {
                requestId();
            }
            // Copies mScopes into a new list so later builder calls do not reach the built
            // options, though the list order follows HashSet iteration.
            return new GoogleSignInOptions(3, new ArrayList(this.mScopes), this.account, this.idTokenRequested, this.serverAuthCodeRequested,
                    this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId, null);
        }
    }
}
