/*
 * Sends a group through a Parcel: an id, an int array of contents and an x and y offset. The
 * fields sit inside a record that starts with its length, so the reader can stop early or skip
 * trailing bytes.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class TranslationGroup implements Parcelable {
    public static final Parcelable.Creator<TranslationGroup> CREATOR = new Parcelable.Creator<TranslationGroup>() {
        @Override
        public TranslationGroup createFromParcel(Parcel parcel) {
            TranslationGroup translationGroup = new TranslationGroup();
            translationGroup.readFromParcel(parcel);
            return translationGroup;
        }

        @Override
        public TranslationGroup[] newArray(int size) {
            return new TranslationGroup[size];
        }
    };
    /**
     * Parcel writes a null array as the length -1, and createIntArray reads that back as null, so
     * a null contents array survives the round trip.
     */
    public int[] contents;
    public int id;
    public float offsetX;
    public float offsetY;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int prevIndex = parcel.dataPosition();
        // Placeholder for the total length, patched below.
        parcel.writeInt(0);
        parcel.writeInt(this.id);
        parcel.writeIntArray(this.contents);
        parcel.writeFloat(this.offsetX);
        parcel.writeFloat(this.offsetY);
        int currIndex = parcel.dataPosition();
        parcel.setDataPosition(prevIndex);
        // Example: with two entries in contents, the size is 4 for the header, 4 for the id, 4 for
        // the array length plus 8 for its entries, and 8 for the two floats, so 28 is stored.
        parcel.writeInt(currIndex - prevIndex);
        parcel.setDataPosition(currIndex);
    }

    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int total_len = parcel.readInt();
        if (total_len < 0) {
            return;
        }
        try {
            this.id = parcel.readInt();
            // After each read, the bytes used since start are compared with total_len, and fields
            // past the end of the record are not touched.
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            this.contents = parcel.createIntArray();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            this.offsetX = parcel.readFloat();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            this.offsetY = parcel.readFloat();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
        } finally {
            // Skip any trailing fields written by a newer version.
            parcel.setDataPosition(start + total_len);
        }
    }
}
