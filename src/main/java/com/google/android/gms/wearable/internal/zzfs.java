/*
 * Parcelable.Creator for zzft that reads the int status from field 2 and a zzes from field 3
 * through zzes.CREATOR. It skips other ids, then builds zzft.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzfs implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzft[size];
	}

	@Override
 	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.readObjectHeader(parcel);
		// Remains null when field 3 is not present, and is stored in zzft as null.
		zzes node = null;
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					node= SafeParcelReader.readParcelable(parcel, header, zzes.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		// Throws unless reading stopped at end.
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzft(status, node);
	}
}
