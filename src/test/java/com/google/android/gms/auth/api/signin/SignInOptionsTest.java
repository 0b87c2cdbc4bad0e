/*
 * Checks that sign-in options and accounts survive building and parceling. The builder gathers
 * requested scopes into a set, so the order of builder calls doesn't matter for equality or
 * hashing. Rereading through the Parcels helpers must give an equal object whose bytes match. The
 * account test sends a fully built account and checks that each profile field and the scope set
 * come back intact.
 */
package com.google.android.gms.auth.api.signin;

import static com.google.android.gms.Parcels.bytes;
import static com.google.android.gms.Parcels.reread;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignInOptionsTest {
    private static final Scope DRIVE = new Scope("https://example.com/auth/drive");

    @Test
    public void builderCollectsScopesAndOptionsCompareAndTravelIntact() throws Exception {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder()
                .requestId().requestProfile()
                .requestScopes(DRIVE, GoogleSignInOptions.SCOPE_GAMES, GoogleSignInOptions.SCOPE_GAMES_LITE)
                .build();
        // requestId and requestProfile add the openid and profile scopes. SCOPE_GAMES_LITE was
        // requested but isn't among the scopes, while SCOPE_GAMES is.
        assertEquals(Set.of(new Scope("openid"), new Scope("profile"), DRIVE,
                GoogleSignInOptions.SCOPE_GAMES), Set.copyOf(options.getScopes()));

        GoogleSignInOptions sameInOtherOrder = new GoogleSignInOptions.Builder()
                .requestScopes(GoogleSignInOptions.SCOPE_GAMES, DRIVE).requestProfile().requestId()
                .build();
        // The same options built in another call order, without SCOPE_GAMES_LITE, still compare
        // and hash equal.
        assertEquals(options, sameInOtherOrder);
        assertEquals(options.hashCode(), sameInOtherOrder.hashCode());
        assertNotEquals(options, new GoogleSignInOptions.Builder().requestId().build());

        GoogleSignInOptions copy = reread(options);
        assertEquals(options, copy);
        // The bytes must match too, so fields that equals ignores are still checked.
        assertArrayEquals(bytes(options), bytes(copy));
    }

    @Test
    public void accountReadFromAParcelKeepsItsProfileAndScopes() throws Exception {
        // Every field is set, so a field dropped or swapped on the way back shows in one of the
        // getters below.
        GoogleSignInAccount sent = new GoogleSignInAccount(3, "12345", "id-token", "a@example.com",
                "A. Person", Uri.parse("https://example.com/a.png"), "auth-code", 1_700_000_000L,
                "token-id", List.of(new Scope("profile"), DRIVE), "A.", "Person");
        GoogleSignInAccount account = reread(sent);
        assertEquals("12345", account.getId());
        assertEquals("a@example.com", account.getEmail());
        assertEquals("A. Person", account.getDisplayName());
        assertEquals(Uri.parse("https://example.com/a.png"), account.getPhotoUrl());
        assertEquals("auth-code", account.getServerAuthCode());
        assertEquals("Person", account.getFamilyName());
        // The requested scopes come back as a set, independent of list order.
        assertEquals(Set.of(new Scope("profile"), DRIVE), account.getRequestedScopes());
        assertEquals(sent, account);
        assertArrayEquals(bytes(sent), bytes(account));
    }
}
