/*
 * Immutable status code plus an enabled flag, written as SafeParcel fields 2 and 3 and rebuilt by
 * zzfl, the creator in CREATOR.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzfk extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfk> CREATOR = new zzfl();
  public final boolean enabled;
  public final int statusCode;

  public zzfk(int statusCode, boolean enabled)
  {
    this.statusCode = statusCode;
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // zzfl reads field 3 back into enabled, which stays false when the field is missing.
    SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
    SafeParcelWriter.endObject(parcel, i);
  }
}
