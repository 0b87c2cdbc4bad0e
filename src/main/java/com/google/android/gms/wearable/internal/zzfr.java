package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Holds a status code and a list of NodeParcelable, written as fields 2 and 3. The list can be null when
 * zzfq finds no field 3.
 */
public final class zzfr extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfr> CREATOR = new zzfq();
  public final List<NodeParcelable> nodes;
  public final int statusCode;

  public zzfr(int statusCode, List<NodeParcelable> items)
  {
    this.statusCode = statusCode;
    this.nodes = items;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    SafeParcelWriter.writeTypedList(parcel, 3, this.nodes, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
