/*
 * Packs a char array of glyph widths, a single char glyph height and an optional KerningInfo into
 * a length-prefixed Parcel record. The KerningInfo is marked by an int flag: 1 before its
 * serialized form, or 0 alone when it is absent. Reading checks the flag before calling
 * KerningInfo's CREATOR.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ProportionalFont implements Parcelable {
  public char[] glyphWidth;
  public char glyphHeight;
  public KerningInfo kerningInfo;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeCharArray(glyphWidth);
    // The char widens to an int in 0..65535, and the reader narrows it back with a cast that keeps
    // the low 16 bits.
    out.writeInt(glyphHeight);
    if (kerningInfo != null) {
      out.writeInt(1);
      kerningInfo.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  /**
   * Fields missing from a shorter record keep their prior values; through CREATOR that means null
   * for the references and zero for glyphHeight.
   */
  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      glyphWidth = in.createCharArray();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      glyphHeight = (char) in.readInt();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int kerningInfoPresenceIndicator = in.readInt();
      // Any nonzero flag counts as present, so a flag of 1 or 7 both lead to a KerningInfo read.
      if (kerningInfoPresenceIndicator != 0) {
        kerningInfo = KerningInfo.CREATOR.createFromParcel(in);
      } else {
        kerningInfo = null;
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

  public static final Parcelable.Creator<ProportionalFont> CREATOR =
      new Parcelable.Creator<ProportionalFont>() {
        @Override
        public ProportionalFont createFromParcel(Parcel in) {
          ProportionalFont result = new ProportionalFont();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public ProportionalFont[] newArray(int size) {
          return new ProportionalFont[size];
        }
      };
}
