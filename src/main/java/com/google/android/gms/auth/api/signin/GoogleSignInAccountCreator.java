/*
 * Rebuilds a GoogleSignInAccount from a safe-parcel. It reads the object header to learn where the
 * object ends, then reads field headers in a loop, switching on the field number to fill local
 * variables, and finally passes them all to the constructor. Fields may arrive in any order, and
 * unknown ones are skipped, so parcels carrying extra fields still read.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads what GoogleSignInAccount.writeToParcel writes; the field numbers in both must match.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInAccount[size];
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    // end is the absolute parcel position where this object's data stops.
    int end = SafeParcelReader.readObjectHeader(source);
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
    // Stops at the end position; if a field number repeats, the later value overwrites the earlier
    // one.
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The low 16 bits of the header hold the field number; for example, a header of 65539 gives
      // field 3.
      switch (65535 & header) {
        case 1:
          versionCode = SafeParcelReader.readInt(source, header);
          break;
        case 2:
          id = SafeParcelReader.readString(source, header);
          break;
        case 3:
          idToken = SafeParcelReader.readString(source, header);
          break;
        case 4:
          email = SafeParcelReader.readString(source, header);
          break;
        case 5:
          displayName = SafeParcelReader.readString(source, header);
          break;
        case 6:
          // Read with Uri.CREATOR, so a present photo URL comes back as a Uri object.
          photoUrl = SafeParcelReader.readParcelable(source, header, Uri.CREATOR);
          break;
        case 7:
          serverAuthCode = SafeParcelReader.readString(source, header);
          break;
        case 8:
          expirationTime = SafeParcelReader.readLong(source, header);
          break;
        case 9:
          tokenId = SafeParcelReader.readString(source, header);
          break;
        case 10:
          grantedScopes = SafeParcelReader.readTypedList(source, header, Scope.CREATOR);
          break;
        case 11:
          givenName = SafeParcelReader.readString(source, header);
          break;
        case 12:
          familyName = SafeParcelReader.readString(source, header);
          break;
        default:
          // Any field number not listed, including any above 12, ends up here.
          SafeParcelReader.skipField(source, header);
      }
    }
    // Confirms that reading stopped exactly at end before the object is built.
    SafeParcelReader.checkObjectEnd(source, end);
    // grantedScopes stays null if field 10 was absent.
    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
        expirationTime, tokenId, grantedScopes, givenName, familyName);
  }
}
