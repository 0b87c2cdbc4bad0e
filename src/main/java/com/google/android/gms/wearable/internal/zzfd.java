/*
 * Immutable result that pairs a status code with a ParcelFileDescriptor and serializes them as
 * SafeParcel fields 2 and 3 for zzfc to read back.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzfd extends AbstractSafeParcelable
{
  /**
   * Parcel readers find this creator by its field name.
   */
  public static final Parcelable.Creator<zzfd> CREATOR = new zzfc();
  public final ParcelFileDescriptor fileDescriptor;
  public final int statusCode;

  public zzfd(int statusCode, ParcelFileDescriptor fileDescriptor)
  {
    this.statusCode = statusCode;
    this.fileDescriptor = fileDescriptor;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // With writeNull false, a null descriptor writes no field 3, and zzfc then leaves it null.
    SafeParcelWriter.writeParcelable(parcel, 3, this.fileDescriptor, flags, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
