/*
 * Walks the SafeParcel fields up to the end offset from the header, keeps the int status from
 * field 2, skips unknown ids, and hands both values to zzfr.
 */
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
	public final Object[] newArray(int size) {
		return new zzfr[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.readObjectHeader(parcel);
		// Raw ArrayList, passed to zzfr's List<NodeParcelable> parameter as an unchecked
		// conversion; it stays null when field 3 is absent.
		ArrayList items = null;
		int status = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (header & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					items = SafeParcelReader.readTypedList(parcel, header, NodeParcelable.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, header);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, end);
		return new zzfr(status, items);
	}
}
