/*
 * Parcelable.Creator for zzfk that reads the status from field 2 and the enabled flag from field
 * 3, skips other ids, and checks the end offset.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzfl implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int size) {
		return new zzfk[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The defaults of false and 0 survive when their fields are absent.
		boolean enabled = false;
		int end = SafeParcelReader.readObjectHeader(parcel);
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					enabled = SafeParcelReader.readBoolean(parcel, header);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		// Rejects the parcel unless reading stopped exactly at end.
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfk(status, enabled);
	}
}
