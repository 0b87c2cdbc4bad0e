package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzfx. Field 3 is parsed with NodeParcelable.CREATOR.
 */
public final class zzfw implements Parcelable.Creator
{
	@Override
	public final Object[] newArray(int l) {
		return new zzfx[l];
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int mark = SafeParcelReader.readObjectHeader(parcel);
		NodeParcelable item = null;
		int status = 0;
		while (parcel.dataPosition() < mark) {
			int param = parcel.readInt();
			// The id is the header's low 16 bits. Missing fields leave status 0 and item null.
			switch (param & 65535) {
				case 2:
					status = SafeParcelReader.readInt(parcel, param);
					break;
				case 3:
					item = SafeParcelReader.readParcelable(parcel, param, NodeParcelable.CREATOR);
					break;
				default:
					SafeParcelReader.skipField(parcel, param);
			}
		}
		SafeParcelReader.checkObjectEnd(parcel, mark);
		return new zzfx(status, item);
	}
}
