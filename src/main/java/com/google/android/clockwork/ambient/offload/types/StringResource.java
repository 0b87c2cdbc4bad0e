/*
 * Sends one text resource across a Parcel: an id, an optional bound string, a font number, an
 * optional bound colour and an alignment byte. writeToParcel puts a length header in front of the
 * fields. readFromParcel uses that header to stop early on a shorter record and to jump past bytes
 * it did not read, so the writer and the reader must keep the same field order.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class StringResource implements Parcelable {
    /**
     * The creator makes an empty instance and fills it through readFromParcel, so any field
     * missing from a short record keeps its Java default of 0 or null.
     */
    public static final Parcelable.Creator<StringResource> CREATOR = new Parcelable.Creator<StringResource>() {
        @Override
        public StringResource createFromParcel(Parcel parcel) {
            StringResource stringResource = new StringResource();
            stringResource.readFromParcel(parcel);
            return stringResource;
        }

        @Override
        public StringResource[] newArray(int size) {
            return new StringResource[size];
        }
    };
    public BindableColor color;
    public BindableString content;
    public int font;
    public int id;
    public byte textAlignment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start of the record is saved so the header can be overwritten once the final size is
        // known.
        int prevIndex = parcel.dataPosition();
        // Placeholder for the total length, patched below.
        parcel.writeInt(0);
        parcel.writeInt(this.id);
        // Each nullable nested object is preceded by a presence flag of 1 or 0, and the reader
        // checks this flag before it calls the nested creator.
        if (this.content != null) {
            parcel.writeInt(1);
            this.content.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.font);
        if (this.color != null) {
            parcel.writeInt(1);
            this.color.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeByte(this.textAlignment);
        int currIndex = parcel.dataPosition();
        parcel.setDataPosition(prevIndex);
        // The stored length is measured from before the placeholder, so it includes the 4-byte
        // header itself; moving back to currIndex afterwards leaves the parcel positioned just
        // past the record.
        parcel.writeInt(currIndex - prevIndex);
        parcel.setDataPosition(currIndex);
    }

    public final void readFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int total_len = parcel.readInt();
        // On a negative length no field is read and the position stays right after the header,
        // because this return comes before the try block and its finally.
        if (total_len < 0) {
            return;
        }
        try {
            this.id = parcel.readInt();
            // After each field, reading stops once the bytes used since start reach the recorded
            // length, and any later fields keep their previous values.
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            if (parcel.readInt() != 0) {
                this.content = BindableString.CREATOR.createFromParcel(parcel);
            } else {
                this.content = null;
            }
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            this.font = parcel.readInt();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            if (parcel.readInt() != 0) {
                this.color = BindableColor.CREATOR.createFromParcel(parcel);
            } else {
                this.color = null;
            }
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
            this.textAlignment = parcel.readByte();
            if (parcel.dataPosition() - start >= total_len) {
                return;
            }
        } finally {
            // Skip any trailing fields written by a newer version.
            parcel.setDataPosition(start + total_len);
        }
    }
}
