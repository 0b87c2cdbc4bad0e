package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.zzc;

/**
 * Holds a status code and a descriptor that may be null. They are written as fields 2 and 3 for
 * zzfc to read back.
 */
public final class zzfd extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<zzfd> CREATOR = new zzfc();
  public final ParcelFileDescriptor zzfhr;
  public final int statusCode;

  public zzfd(int statusCode, ParcelFileDescriptor fileDescriptor)
  {
    this.statusCode = statusCode;
    this.zzfhr = fileDescriptor;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = zzc.zzf(parcel);
    zzc.zzc(parcel, 2, this.statusCode);
    // Caller flags pass through unchanged.
    zzc.zza(parcel, 3, this.zzfhr, flags, false);
    zzc.zzaj(parcel, i);
  }
}
