/*
 * Wraps two optional members, a ProportionalFont and a FixedSizeSprite, and serializes each behind
 * an int presence flag inside one length-prefixed Parcel record. The nested ProportionalFont
 * writes its own length prefix, so it is read back through its CREATOR as a self-contained record.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class SpriteSheetInfo implements Parcelable {
  public ProportionalFont proportional;
  public FixedSizeSprite fixed;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    // With both members null the record is 12 bytes: the length int and two 0 flags.
    if (proportional != null) {
      out.writeInt(1);
      proportional.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (fixed != null) {
      out.writeInt(1);
      fixed.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  /**
   * Reads the members in write order, and each one's flag decides whether its CREATOR is called at
   * all.
   */
  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      int proportionalPresenceIndicator = in.readInt();
      if (proportionalPresenceIndicator != 0) {
        proportional = ProportionalFont.CREATOR.createFromParcel(in);
      } else {
        proportional = null;
      }
      // If totalSize covered only the first member, the consumed bytes reach it here and fixed
      // keeps its prior value.
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int fixedPresenceIndicator = in.readInt();
      if (fixedPresenceIndicator != 0) {
        fixed = FixedSizeSprite.CREATOR.createFromParcel(in);
      } else {
        fixed = null;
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

  public static final Parcelable.Creator<SpriteSheetInfo> CREATOR =
      new Parcelable.Creator<SpriteSheetInfo>() {
        @Override
        public SpriteSheetInfo createFromParcel(Parcel in) {
          // A fresh instance means both members start null before readFromParcel fills them.
          SpriteSheetInfo result = new SpriteSheetInfo();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public SpriteSheetInfo[] newArray(int size) {
          return new SpriteSheetInfo[size];
        }
      };
}
