package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
		int mark = SafeParcelReader.readObjectHeader(parcel);
		ConnectionConfiguration[] configs = null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Missing fields give status 0 and a null array.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					configs = SafeParcelReader.readTypedArray(parcel, param, ConnectionConfiguration.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfp(status, configs);
	}
}
