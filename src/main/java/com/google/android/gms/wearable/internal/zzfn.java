/*
 * Status code plus one ConnectionConfiguration, marked deprecated, serialized as SafeParcel fields
 * 2 and 3 and rebuilt by zzfm through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wearable.ConnectionConfiguration;

@Deprecated
public final class zzfn extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfn> CREATOR = new zzfm();
  public final ConnectionConfiguration connectionConfiguration;
  public final int statusCode;

  public zzfn(int statusCode, ConnectionConfiguration connectionConfig)
  {
    this.statusCode = statusCode;
    this.connectionConfiguration = connectionConfig;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // writeNull is false, so a null connectionConfiguration writes no field 3 and zzfm later
    // yields null; the nested object is written with the same flags.
    SafeParcelWriter.writeParcelable(parcel, 3, this.connectionConfiguration, flags, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
