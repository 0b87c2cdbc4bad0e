package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds a status code and a single NodeParcelable, written as fields 2 and 3 and read back by zzfw with the
 * same ids.
 */
public final class zzfx extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfx> CREATOR = new zzfw();
  public final NodeParcelable node;
  public final int statusCode;

  public zzfx(int statusCode, NodeParcelable item)
  {
    this.statusCode = statusCode;
    this.node = item;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    SafeParcelWriter.writeParcelable(parcel, 3, this.node, flags, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
