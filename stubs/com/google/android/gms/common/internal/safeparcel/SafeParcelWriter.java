/*
 * Stand-in for the safe-parcel writer of the sign-in and wearable library, written from its
 * callers here. An object is an OBJECT header, its payload size and its fields; a field is a
 * header whose low 16 bits are the field id, the payload size in bytes, and the payload written
 * with the platform's Parcel methods. A null value with writeNull false leaves the field out; with
 * writeNull true it is written with size NULL and no payload. SafeParcelReader reads this form back.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    /** The header of an object; no field uses id 0xFFFF. */
    static final int OBJECT = 0xFFFF;
    /** The size of a field written for a null value. */
    static final int NULL = -1;

    private SafeParcelWriter() {}

    /** Begins an object and returns where its size is patched in by endObject. */
    public static int beginObject(Parcel parcel) {
        return begin(parcel, OBJECT);
    }

    /** Ends the object or field begun at start. */
    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start - 4);
        parcel.setDataPosition(end);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(id);
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        return start;
    }

    /** Writes a field of the given size; its payload follows. */
    private static void header(Parcel parcel, int id, int size) {
        // Always writes the size as its own int, where the library packs sizes below 0xFFFF into
        // the header's high 16 bits.
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /** Returns false when a null value is left out, after writing an empty field if asked. */
    private static boolean present(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            header(parcel, id, NULL);
        }
        return value != null;
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        header(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        header(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = begin(parcel, id);
            parcel.writeString(value);
            endObject(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = begin(parcel, id);
            parcel.writeByteArray(value);
            endObject(parcel, start);
        }
    }

    public static void writeStrongBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = begin(parcel, id);
            parcel.writeStrongBinder(value);
            endObject(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (present(parcel, id, value, writeNull)) {
            int start = begin(parcel, id);
            value.writeToParcel(parcel, flags);
            endObject(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags,
            boolean writeNull) {
        if (present(parcel, id, values, writeNull)) {
            int start = begin(parcel, id);
            parcel.writeTypedArray(values, flags);
            endObject(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> values,
            boolean writeNull) {
        if (present(parcel, id, values, writeNull)) {
            int start = begin(parcel, id);
            parcel.writeTypedList(values);
            endObject(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> values, boolean writeNull) {
        if (present(parcel, id, values, writeNull)) {
            int start = begin(parcel, id);
            parcel.writeStringList(values);
            endObject(parcel, start);
        }
    }
}
