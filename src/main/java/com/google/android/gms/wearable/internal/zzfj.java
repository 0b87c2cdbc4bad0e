package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzfi from fields 2, 3 and 4 as written by zzfi.writeToParcel.
 */
public final class zzfj implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfi[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		boolean flagOne = false;
		boolean flagTwo = false;
		int mark = SafeParcelReader.readObjectHeader(parcel);
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Absent fields leave status 0 and both flags
			// false.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					flagOne = SafeParcelReader.readBoolean(parcel, param);
					break;
				case 4:
					flagTwo = SafeParcelReader.readBoolean(parcel, param);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfi(status, flagOne, flagTwo);
	}
}
