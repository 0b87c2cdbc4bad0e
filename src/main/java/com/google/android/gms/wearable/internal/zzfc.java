/*
 * Parcelable.Creator that rebuilds zzfd from a SafeParcel-encoded Parcel. It takes the int status
 * from field 2 and the ParcelFileDescriptor from field 3, the same ids zzfd.writeToParcel uses.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzfc implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzfd[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.readObjectHeader(parcel);
		ParcelFileDescriptor pfd = null;
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of a header are the field id, so a header of 0x00040002 selects case
			// 2.
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					pfd = SafeParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfd(status, pfd);
	}
}
