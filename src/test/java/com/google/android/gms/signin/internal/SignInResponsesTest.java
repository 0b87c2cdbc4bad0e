/*
 * Round-trips sign-in request and response records through the shared Parcels helpers. The consent
 * response must keep its scope list and token. Each record, reread and rewritten, must give the
 * same bytes it first wrote.
 */
package com.google.android.gms.signin.internal;

import static com.google.android.gms.Parcels.bytes;
import static com.google.android.gms.Parcels.reread;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.ResolveAccountRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInResponsesTest {
    @Test
    public void signInResponsesReadBackEqual() throws Exception {
        RecordConsentByConsentResultResponse consent = reread(
                new RecordConsentByConsentResultResponse(List.of("profile", "email"), "consent-token"));
        assertEquals(List.of("profile", "email"), consent.getGrantedScopes());
        assertEquals("consent-token", consent.getToken());
        // The nested records are built with their default constructors, so the byte check covers
        // their default written form.
        for (Parcelable response : new Parcelable[] {consent,
                new SignInResponse(1, new ConnectionResult(), new ResolveAccountResponse()),
                new SignInRequest(1, new ResolveAccountRequest())}) {
            // reread also fails unless the creator reads to the end of the parcel.
            assertArrayEquals(bytes(response), bytes(reread(response)));
        }
    }
}
