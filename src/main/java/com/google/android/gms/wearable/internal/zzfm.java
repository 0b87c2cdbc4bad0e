package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
		int mark = SafeParcelReader.readObjectHeader(parcel);
		ConnectionConfiguration connConfig= null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Missing fields give status 0 and a null
			// configuration.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					connConfig = SafeParcelReader.readParcelable(parcel, param, ConnectionConfiguration.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfn(status, connConfig);
	}
}
