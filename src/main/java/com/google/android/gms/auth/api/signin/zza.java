package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

/**
 * Reads what GoogleSignInAccount.writeToParcel writes; the field numbers in both must match.
 */
public final class zza implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInAccount[size];
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    int end = zzb.zze(source);
    String id = null;
    String idToken = null;
    String email = null;
    String displayName = null;
    Uri photoUrl = null;
    String serverAuthCode = null;
    String tokenId = null;
    ArrayList<Scope> grantedScopes = null;
    String givenName = null;
    String familyName = null;
    // Fields missing from the parcel keep these defaults: null for objects and 0 for versionCode
    // and expirationTime.
    int versionCode = 0;
    long expirationTime = 0;
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The low 16 bits of the header hold the field number; for example, a header of 65539 gives
      // field 3.
      switch (65535 & header) {
        case 1:
          versionCode = zzb.zzg(source, header);
          break;
        case 2:
          id = zzb.zzq(source, header);
          break;
        case 3:
          idToken = zzb.zzq(source, header);
          break;
        case 4:
          email = zzb.zzq(source, header);
          break;
        case 5:
          displayName = zzb.zzq(source, header);
          break;
        case 6:
          photoUrl = zzb.zza(source, header, Uri.CREATOR);
          break;
        case 7:
          serverAuthCode = zzb.zzq(source, header);
          break;
        case 8:
          expirationTime = zzb.zzi(source, header);
          break;
        case 9:
          tokenId = zzb.zzq(source, header);
          break;
        case 10:
          grantedScopes = zzb.zzc(source, header, Scope.CREATOR);
          break;
        case 11:
          givenName = zzb.zzq(source, header);
          break;
        case 12:
          familyName = zzb.zzq(source, header);
          break;
        default:
          // Any field number not listed, including any above 12, ends up here.
          zzb.zzb(source, header);
      }
    }
    zzb.zzag(source, end);
    // grantedScopes stays null if field 10 was absent.
    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
        expirationTime, tokenId, grantedScopes, givenName, familyName);
  }
}
