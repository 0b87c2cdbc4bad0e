/*
 * Holds a sprite's width and height as char values and moves them through a Parcel in a
 * size-prefixed block.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class FixedSizeSprite implements Parcelable {

  public char spriteWidth;
  public char spriteHeight;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    // Each char is widened to a four-byte int, so the finished block is 12 bytes: 4 for the size
    // word plus 4 for each dimension, and the header records 12.
    out.writeInt(spriteWidth);
    out.writeInt(spriteHeight);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FixedSizeSprite> CREATOR =
      new Parcelable.Creator<FixedSizeSprite>() {
        @Override
        public FixedSizeSprite createFromParcel(Parcel in) {
          FixedSizeSprite v = new FixedSizeSprite();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public FixedSizeSprite[] newArray(int size) {
          return new FixedSizeSprite[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      // The cast keeps only the low 16 bits of the int, so a stored int of 65537 reads back as a
      // width of 1.
      spriteWidth = (char) in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      spriteHeight = (char) in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
