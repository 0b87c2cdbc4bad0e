/*
 * Carries an int id, a byte array, a boolean tintable, a char count and two optional members,
 * SpriteSheetInfo and FontInfo, through a Parcel as one record headed by its byte length. The
 * fixed-size fields go first in a set order, and each optional member follows an int flag of 1 or
 * 0. Records nest: the SpriteSheetInfo body holds its own length-prefixed record, which can in
 * turn hold a ProportionalFont record.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class SpriteSheetPngResource implements Parcelable {
  public int id;
  public byte[] sheetPng;
  public boolean tintable;
  public char count;
  public SpriteSheetInfo spriteInfo;
  public FontInfo fontInfo;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeInt(id);
    out.writeByteArray(sheetPng);
    // Booleans travel as the ints 1 or 0, and on read any nonzero int gives true.
    out.writeInt(tintable ? 1 : 0);
    // The char count is stored as an int between 0 and 65535, and the read side casts it back to
    // char, dropping all but the low 16 bits.
    out.writeInt(count);
    if (spriteInfo != null) {
      out.writeInt(1);
      spriteInfo.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (fontInfo != null) {
      out.writeInt(1);
      fontInfo.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  /**
   * A record of totalSize 16 (length, id, the count of an empty byte array, tintable) stops after
   * tintable, leaving count, spriteInfo and fontInfo as they were.
   */
  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      id = in.readInt();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      sheetPng = in.createByteArray();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      tintable = in.readInt() != 0;
      if (in.dataPosition() - startPos >= totalSize) { return; }
      count = (char) in.readInt();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int spriteInfoPresenceIndicator = in.readInt();
      if (spriteInfoPresenceIndicator != 0) {
        spriteInfo = SpriteSheetInfo.CREATOR.createFromParcel(in);
      } else {
        spriteInfo = null;
      }
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int fontInfoPresenceIndicator = in.readInt();
      if (fontInfoPresenceIndicator != 0) {
        fontInfo = FontInfo.CREATOR.createFromParcel(in);
      } else {
        fontInfo = null;
      }
      if (in.dataPosition() - startPos >= totalSize) { return; }
    } finally {
      // Skip any trailing fields that are not read here.
      in.setDataPosition(startPos + totalSize);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SpriteSheetPngResource> CREATOR =
      new Parcelable.Creator<SpriteSheetPngResource>() {
        @Override
        public SpriteSheetPngResource createFromParcel(Parcel in) {
          SpriteSheetPngResource result = new SpriteSheetPngResource();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public SpriteSheetPngResource[] newArray(int size) {
          return new SpriteSheetPngResource[size];
        }
      };
}
