/*
 * Stand-in for the safe-parcel reader of the sign-in and wearable library, written from its
 * callers here: it reads the form SafeParcelWriter writes. Callers read each field's header themselves and
 * pass it in; the reader then takes the field's size and payload. A field written for null reads
 * as null, an unknown field is skipped by its size, and a payload that does not fill its size
 * exactly, or an object that runs past the parcel, fails.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class SafeParcelReader {
    private SafeParcelReader() {}

    /** Reads an object header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        // Reads only the stub writer's layout, where every size is its own int after the header;
        // the library's layout differs, so parcels the library wrote do not read here.
        int header = parcel.readInt();
        if (header != SafeParcelWriter.OBJECT) {
            throw new IllegalArgumentException("Expected an object header, got " + header);
        }
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        if (end > parcel.dataSize()) {
            throw new IllegalArgumentException("Object of size " + size
                    + " runs past the parcel's " + parcel.dataSize() + " bytes");
        }
        return end;
    }

    /** Fails unless the object was read up to its end exactly. */
    public static void checkObjectEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException(
                    "Object should end at " + end + " but reading stopped at " + parcel.dataPosition());
        }
    }

    /** Skips a field the caller does not know. */
    public static void skipField(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + Math.max(size, 0));
    }

    /** Reads a field's payload with the reader; null when it was written for null. */
    private static <T> T read(Parcel parcel, Function<Parcel, T> reader) {
        int size = parcel.readInt();
        // A field written for null carries size -1 here, whereas the library writes size 0 for
        // null.
        if (size == SafeParcelWriter.NULL) {
            return null;
        }
        int end = parcel.dataPosition() + size;
        T value = reader.apply(parcel);
        // Fails when the payload is shorter or longer than its size, where the library's reader
        // jumps to the field's end.
        checkObjectEnd(parcel, end);
        return value;
    }

    /** Reads a fixed-size field, failing when the field has another size. */
    private static Parcel fixed(Parcel parcel, int header, int size) {
        int actual = parcel.readInt();
        if (actual != size) {
            throw new IllegalArgumentException("Field " + (header & 0xFFFF) + " has size "
                    + actual + ", expected " + size);
        }
        return parcel;
    }

    public static int readInt(Parcel parcel, int header) {
        return fixed(parcel, header, 4).readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static byte readByte(Parcel parcel, int header) {
        return (byte) readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return fixed(parcel, header, 8).readLong();
    }

    public static String readString(Parcel parcel, int header) {
        return read(parcel, Parcel::readString);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return read(parcel, Parcel::createByteArray);
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        return read(parcel, Parcel::readStrongBinder);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return read(parcel, Parcel::createStringArrayList);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, creator::createFromParcel);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, p -> p.createTypedArrayList(creator));
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, p -> p.createTypedArray(creator));
    }
}
