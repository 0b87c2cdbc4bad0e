/*
 * Carries an int, seven strings and four bytes as public final fields, each named for the
 * safe-parcel id it is written under. writeToParcel emits them in id order inside one object, and
 * CREATOR is a zzz instance.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An int, six texts, four bytes and a last text, fields 2 to 13 for zzz.
 */
public final class zzaa extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaa> CREATOR = new zzz();
    /**
     * The number in each field name is its parcel id, so field9 is written under id 9.
     */
    public final int field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    /**
     * The four byte fields are written even when 0, since writeByte takes a plain byte with no
     * null case.
     */
    public final byte field9;
    public final byte field10;
    public final byte field11;
    public final byte field12;
    public final String field13;

    /**
     * Parameters run in id order 2 to 13; with seven String parameters, swapping two of them still
     * compiles.
     */
    public zzaa(int field2, String field3, String field4, String field5, String field6,
            String field7, String field8, byte field9, byte field10, byte field11, byte field12,
            String field13) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 2, field2);
        // A null string is left out because of the false flag instead of being written as a null
        // marker.
        SafeParcelWriter.writeString(parcel, 3, field3, false);
        SafeParcelWriter.writeString(parcel, 4, field4, false);
        SafeParcelWriter.writeString(parcel, 5, field5, false);
        SafeParcelWriter.writeString(parcel, 6, field6, false);
        SafeParcelWriter.writeString(parcel, 7, field7, false);
        SafeParcelWriter.writeString(parcel, 8, field8, false);
        SafeParcelWriter.writeByte(parcel, 9, field9);
        SafeParcelWriter.writeByte(parcel, 10, field10);
        SafeParcelWriter.writeByte(parcel, 11, field11);
        SafeParcelWriter.writeByte(parcel, 12, field12);
        SafeParcelWriter.writeString(parcel, 13, field13, false);
        SafeParcelWriter.endObject(parcel, start);
    }
}
