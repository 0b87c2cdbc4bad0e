/*
 * Status code plus a zzes held in zzzya, serialized as SafeParcel fields 2 and 3 and rebuilt by
 * zzfs through CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzft extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzft> CREATOR = new zzfs();
  public final zzes zzzya;
  public final int statusCode;

  public zzft(int statusCode, zzes node)
  {
    this.statusCode = statusCode;
    this.zzzya = node;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // With writeNull false, a null zzzya writes no field 3, and zzfs then returns it as null.
    SafeParcelWriter.writeParcelable(parcel, 3, this.zzzya, flags, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
