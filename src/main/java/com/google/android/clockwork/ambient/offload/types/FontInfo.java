/*
 * Bundles a string field with optional FontMetrics for Parcel transfer. The metrics are nested as
 * a complete FontMetrics block behind a presence flag, so the outer size word covers the string,
 * the flag and the inner block along with that block's own size word.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class FontInfo implements Parcelable {

  public String encodingMap;
  public FontMetrics textMetrics;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeString(encodingMap);
    // A 1 flag precedes the nested block and a 0 flag stands in its place, so a null textMetrics
    // comes back as null.
    if (textMetrics != null) {
      out.writeInt(1);
      textMetrics.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<FontInfo> CREATOR =
      new Parcelable.Creator<FontInfo>() {
        @Override
        public FontInfo createFromParcel(Parcel in) {
          FontInfo v = new FontInfo();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public FontInfo[] newArray(int size) {
          return new FontInfo[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      encodingMap = in.readString();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      // Any nonzero flag triggers the nested read, and FontMetrics.CREATOR moves the Parcel to the
      // end of its own block before the outer size check runs.
      if (in.readInt() != 0)
        textMetrics = FontMetrics.CREATOR.createFromParcel(in);
      else
        textMetrics = null;
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
