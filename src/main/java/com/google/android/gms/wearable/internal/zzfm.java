/*
 * Parcelable.Creator for zzfn that reads the int status from field 2 and a ConnectionConfiguration
 * from field 3 through ConnectionConfiguration.CREATOR. It skips other ids, then builds zzfn.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class zzfm implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzfn[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.readObjectHeader(parcel);
		// Stays null, and reaches zzfn as null, when field 3 is not in the parcel.
		ConnectionConfiguration connConfig= null;
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					connConfig = SafeParcelReader.readParcelable(parcel, header, ConnectionConfiguration.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		// Throws unless the read position equals end.
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfn(status, connConfig);
	}
}
