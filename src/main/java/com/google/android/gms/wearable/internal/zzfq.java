package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds zzfr. Field 3 is read as a list of NodeParcelable through NodeParcelable.CREATOR.
 */
public final class zzfq implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfr[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int mark = SafeParcelReader.readObjectHeader(parcel);
		ArrayList items = null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. A missing list stays null, and a missing status
			// stays 0.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					items = SafeParcelReader.readTypedList(parcel, param, NodeParcelable.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfr(status, items);
	}
}
