/*
 * Immutable status code plus one boolean, zzzxy, written as SafeParcel fields 2 and 3 and rebuilt
 * by zzfh through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzfg extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfg> CREATOR = new zzfh();
  public final boolean zzzxy;
  public final int statusCode;

  public zzfg(int statusCode, boolean flag)
  {
    this.statusCode = statusCode;
    this.zzzxy = flag;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // zzfh reads this field back into zzzxy and defaults it to false when the field is absent.
    SafeParcelWriter.writeBoolean(parcel, 3, this.zzzxy);
    SafeParcelWriter.endObject(parcel, i);
  }
}
