/*
 * Parcelable.Creator for zzfp that reads the int status from field 2 and an array of
 * ConnectionConfiguration from field 3. It skips other ids, then builds zzfp.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class zzfo implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzfp[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.readObjectHeader(parcel);
		ConnectionConfiguration[] configs = null;
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					// readTypedArray builds each element with ConnectionConfiguration.CREATOR.
					// configs stays null if field 3 is missing, which differs from an empty array
					// written by zzfp.
					configs = SafeParcelReader.readTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfp(status, configs);
	}
}
