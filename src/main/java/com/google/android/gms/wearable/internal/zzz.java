/*
 * Rebuilds a zzaa from a safe-parcel encoded Parcel. The object header gives the position where
 * the data ends, and a loop reads each field header and sends it by field id to the typed reader
 * for that field. The collected values are then passed to the zzaa constructor. newArray supplies
 * the typed array that the Parcelable framework needs when a whole array of these is read.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class zzz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readObjectHeader returns the absolute position where this object's data ends, and the
        // loop below stops there.
        int end = SafeParcelReader.readObjectHeader(parcel);
        // Any field id missing from the parcel keeps its default here: 0 for the int and byte
        // fields, null for the strings.
        int field2 = 0;
        byte field9 = 0;
        String field3 = null;
        byte field10 = 0;
        byte field11 = 0;
        byte field12 = 0;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field13 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, and the readers use the rest of the
            // header to find the field's size.
            switch (65535 & header) {
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readString(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel that carries
                    // extra fields still reads.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object end.
        SafeParcelReader.checkObjectEnd(parcel, end);
        return new zzaa(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaa[size];
    }
}
