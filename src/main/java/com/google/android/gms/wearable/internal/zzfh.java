package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzfg; ids 2 and 3 must match zzfg.writeToParcel.
 */
public final class zzfh implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfg[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		boolean flag = false;
		int mark = SafeParcelReader.readObjectHeader(parcel);
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The header's low 16 bits are the id. Missing fields leave status 0 and flag false.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					flag = SafeParcelReader.readBoolean(parcel, param);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfg(status, flag);
	}
}
