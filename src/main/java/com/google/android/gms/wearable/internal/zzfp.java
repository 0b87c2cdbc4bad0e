/*
 * Status code plus an array of ConnectionConfiguration, written as SafeParcel fields 2 and 3 and
 * rebuilt by zzfo through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class zzfp extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfp> CREATOR = new zzfo();
  public final ConnectionConfiguration[] connectionConfigurations;
  public final int statusCode;

  public zzfp(int statusCode, ConnectionConfiguration[] configs)
  {
    this.statusCode = statusCode;
    this.connectionConfigurations = configs;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // writeTypedArray records the length and then each element. With writeNull false a null array
    // writes no field, so zzfo hands back null rather than an empty array.
    SafeParcelWriter.writeTypedArray(parcel, 3, this.connectionConfigurations, flags, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
