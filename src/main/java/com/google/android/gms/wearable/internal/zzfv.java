/*
 * Status code plus a ParcelFileDescriptor, written as SafeParcel fields 2 and 3 and rebuilt by
 * zzfu. Unlike zzfd and zzff, it sets an extra write flag.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzfv extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfv> CREATOR = new zzfu();
  public final ParcelFileDescriptor fileDescriptor;
  public final int statusCode;

  public zzfv(int statusCode, ParcelFileDescriptor fileDescriptor)
  {
    this.statusCode = statusCode;
    this.fileDescriptor = fileDescriptor;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObject(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
    // 0x1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which makes ParcelFileDescriptor close its
    // descriptor once written, so fileDescriptor is unusable here after serializing.
    SafeParcelWriter.writeParcelable(parcel, 3, this.fileDescriptor, flags | 0x1, false);
    SafeParcelWriter.endObject(parcel, i);
  }
}
