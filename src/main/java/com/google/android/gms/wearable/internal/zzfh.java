/*
 * Parcelable.Creator for zzfg that reads the int status from field 2 and a boolean from field 3,
 * skips other ids, then builds zzfg.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzfh implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzfg[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// These defaults, false and 0, survive when the matching field never appears.
		boolean flag = false;
		int end = SafeParcelReader.readObjectHeader(parcel);
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					flag = SafeParcelReader.readBoolean(parcel, header);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		// Fails the read unless the position ended exactly at end.
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfg(status, flag);
	}
}
