/*
 * Immutable holder for just a status code, written as SafeParcel field 2 inside an object header;
 * CREATOR is a zzf.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzg extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzg> CREATOR = new zzf();
  public final int statusCode;

  public zzg(int statusCode)
  {
    this.statusCode = statusCode;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The header's length, filled in by endObject, covers only the single int field.
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    SafeParcelWriter.endObject(parcel, i);
  }
}
