package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * Rebuilds zzfn. Field 3 goes through ConnectionConfiguration.CREATOR, matching
 * zzfn.writeToParcel.
 */
public final class zzfm implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfn[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int mark = zzb.zze(parcel);
		ConnectionConfiguration connConfig= null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Missing fields give status 0 and a null
			// configuration.
			switch (param & 65535) {
				case 2:
					status = zzb.zzg(parcel, param);
					break;
				case 3:
					connConfig = zzb.zza(parcel, param, ConnectionConfiguration.CREATOR);
					break;
				default:
					zzb.zzb(parcel, param);
			}
		}
		zzb.zzag(parcel, mark);
		return new zzfn(status, connConfig);
	}
}
