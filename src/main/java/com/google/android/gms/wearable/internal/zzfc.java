package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzfd; ids 2 and 3 must match zzfd.writeToParcel.
 */
public final class zzfc implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfd[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int mark = SafeParcelReader.readObjectHeader(parcel);
		ParcelFileDescriptor pfd = null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The field id is the header's low 16 bits (65535 = 0xFFFF). An absent field leaves
			// status 0 or pfd null.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					pfd = SafeParcelReader.readParcelable(parcel, param, ParcelFileDescriptor.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfd(status, pfd);
	}
}
