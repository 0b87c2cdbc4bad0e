/*
 * Writes a float stroke width, an optional BindableColor behind an int presence flag, and two
 * bytes, style and blendMode, into a Parcel record prefixed by its byte length, then reads them
 * back in that order. Other records in this package embed it behind their own presence flag, and
 * its length prefix lets them read past it as a unit.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ShapeParam implements Parcelable {
  public float strokeWidth;
  public BindableColor color;
  public byte style;
  public byte blendMode;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeFloat(strokeWidth);
    if (color != null) {
      out.writeInt(1);
      color.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    // writeByte stores the byte widened to a 4-byte int, so with color null the whole record is 4
    // + 4 + 4 + 4 + 4 = 20 bytes.
    out.writeByte(style);
    out.writeByte(blendMode);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      strokeWidth = in.readFloat();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int colorPresenceIndicator = in.readInt();
      if (colorPresenceIndicator != 0) {
        color = BindableColor.CREATOR.createFromParcel(in);
      } else {
        color = null;
      }
      if (in.dataPosition() - startPos >= totalSize) { return; }
      style = in.readByte();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      // readByte narrows that stored int back to a byte.
      blendMode = in.readByte();
      if (in.dataPosition() - startPos >= totalSize) { return; }
    } finally {
      // Skip any trailing fields that are not read here.
      in.setDataPosition(startPos + totalSize);
    }
  }

  /**
   * Returns 0, reporting no special object kinds in the flattened form.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ShapeParam> CREATOR =
      new Parcelable.Creator<ShapeParam>() {
        @Override
        public ShapeParam createFromParcel(Parcel in) {
          ShapeParam result = new ShapeParam();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public ShapeParam[] newArray(int size) {
          return new ShapeParam[size];
        }
      };
}
