package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

/**
 * Reads what GoogleSignInOptions.writeToParcel writes; the field numbers in both must match.
 */
public final class zze implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new GoogleSignInOptions[size];
  }

  @Override
  public final Object createFromParcel(Parcel source) {
    int end = zzb.zze(source);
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
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The low 16 bits of the header hold the field number; for example, a header of 65546 gives
      // field 10.
      switch (65535 & header) {
        case 1:
          versionCode = zzb.zzg(source, header);
          break;
        case 2:
          scopes = zzb.zzc(source, header, Scope.CREATOR);
          break;
        case 3:
          account = zzb.zza(source, header, Account.CREATOR);
          break;
        case 4:
          idTokenRequested = zzb.zzc(source, header);
          break;
        case 5:
          includeAuthCode = zzb.zzc(source, header);
          break;
        case 6:
          forceCodeForRefreshToken = zzb.zzc(source, header);
          break;
        case 7:
          serverClientId = zzb.zzq(source, header);
          break;
        case 8:
          // hostedDomain is read back even though equality ignores it.
          hostedDomain = zzb.zzq(source, header);
          break;
        case 9:
          extensions = zzb.zzc(source, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
          break;
        case 10:
          logSessionId = zzb.zzq(source, header);
          break;
        default:
          zzb.zzb(source, header);
      }
    }
    zzb.zzag(source, end);
    // This goes through the constructor that keys extensions by type, so duplicate types collapse.
    // A null scope list is stored as it is.
    return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, includeAuthCode,
        forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
  }
}
