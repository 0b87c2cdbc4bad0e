package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * Rebuilds zzfp. Field 3 is read as an array of ConnectionConfiguration via its CREATOR.
 */
public final class zzfo implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfp[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int mark = zzb.zze(parcel);
		ConnectionConfiguration[] configs = null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Missing fields give status 0 and a null array.
			switch (param & 65535) {
				case 2:
					status = zzb.zzg(parcel, param);
					break;
				case 3:
					configs = zzb.zzb(parcel, param, ConnectionConfiguration.CREATOR);
					break;
				default:
					zzb.zzb(parcel, param);
			}
		}
		zzb.zzag(parcel, mark);
		return new zzfp(status, configs);
	}
}
