/*
 * Immutable status code plus two booleans, zzztu and zzztv, serialized as SafeParcel fields 2, 3
 * and 4 and rebuilt by zzfj via CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzfi extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfi> CREATOR = new zzfj();
  public final boolean zzztu;
  public final boolean zzztv;
  public final int statusCode;

  public zzfi(int statusCode, boolean flagOne, boolean flagTwo)
  {
    this.statusCode = statusCode;
    this.zzztu = flagOne;
    this.zzztv = flagTwo;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    SafeParcelWriter.writeBoolean(parcel, 3, this.zzztu);
    // zzfj matches fields by id, not by position, so ids 3 and 4 must stay paired the same way in
    // both classes.
    SafeParcelWriter.writeBoolean(parcel, 4, this.zzztv);
    SafeParcelWriter.endObject(parcel, i);
  }
}
