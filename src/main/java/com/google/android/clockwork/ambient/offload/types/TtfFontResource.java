/*
 * Sends a font resource through a Parcel: an id and the raw font bytes. The fields sit in a record
 * that starts with its length, so a reader can stop after the id or skip unread trailing bytes.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class TtfFontResource implements Parcelable {
    public static final Parcelable.Creator<TtfFontResource> CREATOR = new Parcelable.Creator<TtfFontResource>() {
        @Override
        public TtfFontResource createFromParcel(Parcel parcel) {
            TtfFontResource ttfFontResource = new TtfFontResource();
            ttfFontResource.readFromParcel(parcel);
            return ttfFontResource;
        }

        @Override
        public TtfFontResource[] newArray(int size) {
            return new TtfFontResource[size];
        }
    };
    public int id;
    public byte[] ttf;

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
        // Parcel pads byte arrays to a 4-byte boundary; for example, 5 font bytes take 4 for the
        // array length plus 8, and with the header and id the stored size is 20.
        parcel.writeByteArray(this.ttf);
        int currIndex = parcel.dataPosition();
        parcel.setDataPosition(prevIndex);
        parcel.writeInt(currIndex - prevIndex);
        parcel.setDataPosition(currIndex);
    }

    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int total_len = parcel.readInt();
        // A negative length skips all fields and leaves the position right after the header.
        if (total_len < 0) {
            return;
        }
        try {
            this.id = parcel.readInt();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            // createByteArray returns null when the writer stored a null array, so ttf can be null
            // after a read.
            this.ttf = parcel.createByteArray();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
        } finally {
            // Skip any trailing fields written by a newer version.
            parcel.setDataPosition(start + total_len);
        }
    }
}
