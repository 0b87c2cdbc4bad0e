/*
 * Parcel helpers shared by the sign-in tests. bytes marshals a value as written with flags 0.
 * reread writes a value, rewinds, and reads it back with the class's public static CREATOR,
 * failing unless the creator consumes exactly the bytes written. Comparing the bytes of a value
 * and its copy checks the whole written form, not just equals.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

/** Writing safe-parcel records and reading them back as a receiving process would. */
public final class Parcels {
    private Parcels() {}

    /** The value's parcel form. */
    public static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // Recycled only after marshall has copied the data into the returned array.
        parcel.recycle();
        return bytes;
    }

    /** Writes the value and reads it back with its CREATOR, which must read to the end. */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T reread(T value) throws ReflectiveOperationException {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // getClass gives the runtime class, so a subclass's own CREATOR is used. A class without a
        // public CREATOR throws NoSuchFieldException.
        T copy = ((Parcelable.Creator<T>) value.getClass().getField("CREATOR").get(null))
                .createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return copy;
    }
}
