/*
 * Carries five integer font measures through a Parcel in a size-prefixed block. FontInfo nests one
 * of these and reads it through CREATOR here, so writer and reader must keep the same field order.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class FontMetrics implements Parcelable {

  public int ascent;
  public int bottom;
  public int descent;
  public int leading;
  public int top;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeInt(ascent);
    out.writeInt(bottom);
    out.writeInt(descent);
    out.writeInt(leading);
    out.writeInt(top);
    // With five ints after the size word, endPos minus startPos is 4 + 5 × 4 = 24, and 24 is
    // written over the placeholder.
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FontMetrics> CREATOR =
      new Parcelable.Creator<FontMetrics>() {
        @Override
        public FontMetrics createFromParcel(Parcel in) {
          FontMetrics v = new FontMetrics();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public FontMetrics[] newArray(int size) {
          return new FontMetrics[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      ascent = in.readInt();
      // Bytes consumed since startPos, including the size word, are compared with the declared
      // total; in a 24-byte block the counts run 8, 12, 16, 20, and the check after top is the
      // first to reach 24.
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      bottom = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      descent = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      leading = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      top = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      // Runs on every exit path, including a thrown exception, and leaves the position at the
      // block's end.
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
