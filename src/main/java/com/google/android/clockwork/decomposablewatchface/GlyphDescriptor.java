/*
 * Holds a glyph's width and code as public shorts and moves them through Parcels. Each short is
 * widened to an int when written and narrowed back when read, so a width of -3 round-trips as -3,
 * and both sides must keep the order of width first, then glyph code.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;
import android.os.Parcelable;

public class GlyphDescriptor implements Parcelable {

    public short width;
    public short glyphCode;

    protected GlyphDescriptor(Parcel in) {
        width = (short)in.readInt();
        glyphCode = (short)in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(glyphCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GlyphDescriptor> CREATOR = new Creator<GlyphDescriptor>() {
        @Override
        public GlyphDescriptor createFromParcel(Parcel in) {
            return new GlyphDescriptor(in);
        }

        @Override
        public GlyphDescriptor[] newArray(int size) {
            return new GlyphDescriptor[size];
        }
    };

}
