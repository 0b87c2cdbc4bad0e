/*
 * Sends an id and an SVG string through a Parcel inside a record that starts with its own length.
 * This lets a reader take only the fields that are present and then move to the end of the record.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class SvgResource implements Parcelable {
    public static final Parcelable.Creator<SvgResource> CREATOR = new Parcelable.Creator<SvgResource>() {
        @Override
        public SvgResource createFromParcel(Parcel parcel) {
            SvgResource svgResource = new SvgResource();
            svgResource.readFromParcel(parcel);
            return svgResource;
        }

        @Override
        public SvgResource[] newArray(int size) {
            return new SvgResource[size];
        }
    };
    public int id;
    public String svg;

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
        parcel.writeString(this.svg);
        int currIndex = parcel.dataPosition();
        parcel.setDataPosition(prevIndex);
        // The header holds currIndex minus prevIndex, so it covers the header, the id and the
        // string bytes; for example, a record that ends 20 bytes after its start stores 20.
        parcel.writeInt(currIndex - prevIndex);
        parcel.setDataPosition(currIndex);
    }

    public final void readFromParcel(Parcel parcel) {
        // start marks where the header sits, and the finally block always moves the position to
        // start plus total_len, whatever was actually read.
        int start = parcel.dataPosition();
        int total_len = parcel.readInt();
        if (total_len < 0) {
            return;
        }
        try {
            this.id = parcel.readInt();
            // If the record ends right after the id, svg is left as it was.
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            this.svg = parcel.readString();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
        } finally {
            // Skip any trailing fields written by a newer version.
            parcel.setDataPosition(start + total_len);
        }
    }
}
