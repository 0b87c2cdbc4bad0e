/*
 * Parcelable.Creator for zzfi that walks fields up to the header's end offset. It reads the status
 * from id 2, the first flag from id 3 and the second flag from id 4.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzfj implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzfi[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		boolean flagOne = false;
		boolean flagTwo = false;
		int end = SafeParcelReader.readObjectHeader(parcel);
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// Masking with 65535 keeps the id bits; a header of 0x00040004 lands in case 4 and
			// sets flagTwo.
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					flagOne = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 4:
					flagTwo = SafeParcelReader.readBoolean(parcel, header);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfi(status, flagOne, flagTwo);
	}
}
