package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;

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
		int mark = zzb.zze(parcel);
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Absent fields leave status 0 and both flags
			// false.
			switch (param & 65535) {
				case 2:
					status = zzb.zzg(parcel, param);
					break;
				case 3:
					flagOne = zzb.zzc(parcel, param);
					break;
				case 4:
					flagTwo = zzb.zzc(parcel, param);
					break;
				default:
					zzb.zzb(parcel, param);
			}
		}
		zzb.zzag(parcel, mark);
		return new zzfi(status, flagOne, flagTwo);
	}
}
