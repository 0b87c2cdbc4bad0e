/*
 * Rebuilds GoogleSignInOptions from a safe-parcel in the same way as the account creator. It takes
 * the end position from the header, loops over fields switching on each field number to fill
 * locals, skips unknown fields, checks the end, then makes one constructor call. The values read
 * are booleans, strings, an Account, and two typed lists: scopes and extension parcelables.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads what GoogleSignInOptions.writeToParcel writes; the field numbers in both must match.
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInOptions[size];
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    // end is an absolute parcel position, which the loop compares against dataPosition.
    int end = SafeParcelReader.readObjectHeader(source);
    Account account = null;
    String logSessionId = null;
    boolean forceCodeForRefreshToken = false;
    boolean includeAuthCode = false;
    boolean idTokenRequested = false;
    ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
    String hostedDomain = null;
    String serverClientId = null;
    ArrayList<Scope> scopes = null;
    // Fields missing from the parcel keep these defaults: null objects, false flags and version 0.
    int versionCode = 0;
    // Fields are matched by number, so their order in the parcel does not matter; a repeated
    // number keeps the last value.
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The low 16 bits of the header hold the field number; for example, a header of 65546 gives
      // field 10.
      switch (65535 & header) {
        case 1:
          versionCode = SafeParcelReader.readInt(source, header);
          break;
        case 2:
          scopes = SafeParcelReader.readTypedList(source, header, Scope.CREATOR);
          break;
        case 3:
          // Read through Account.CREATOR; stays null if field 3 is missing.
          account = SafeParcelReader.readParcelable(source, header, Account.CREATOR);
          break;
        case 4:
          idTokenRequested = SafeParcelReader.readBoolean(source, header);
          break;
        case 5:
          includeAuthCode = SafeParcelReader.readBoolean(source, header);
          break;
        case 6:
          forceCodeForRefreshToken = SafeParcelReader.readBoolean(source, header);
          break;
        case 7:
          serverClientId = SafeParcelReader.readString(source, header);
          break;
        case 8:
          // hostedDomain is read back even though equality ignores it.
          hostedDomain = SafeParcelReader.readString(source, header);
          break;
        case 9:
          extensions = SafeParcelReader.readTypedList(source, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
          break;
        case 10:
          logSessionId = SafeParcelReader.readString(source, header);
          break;
        default:
          // Unknown numbers, such as 0 or 11 and above, are skipped, so parcels carrying extra
          // fields still read.
          SafeParcelReader.skipField(source, header);
      }
    }
    // Must follow the loop; it checks that the position landed exactly on end before the object is
    // built.
    SafeParcelReader.checkObjectEnd(source, end);
    // This goes through the constructor that keys extensions by type, so duplicate types collapse.
    // A null scope list is stored as it is.
    return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, includeAuthCode,
        forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
  }
}
