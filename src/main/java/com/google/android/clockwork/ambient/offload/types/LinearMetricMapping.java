/*
 * Carries a name and two floats, m and b, through a Parcel in a size-prefixed block. The writer
 * fixes the order name, m, b and the reader follows it, so a new field belongs after b on both
 * sides.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class LinearMetricMapping implements Parcelable {

  public String name;
  public float m;
  public float b;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The name string has variable length, so the size is only known after writing, which is why
    // the placeholder is patched at the end.
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeString(name);
    out.writeFloat(m);
    out.writeFloat(b);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LinearMetricMapping> CREATOR =
      new Parcelable.Creator<LinearMetricMapping>() {
        @Override
        public LinearMetricMapping createFromParcel(Parcel in) {
          LinearMetricMapping v = new LinearMetricMapping();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public LinearMetricMapping[] newArray(int size) {
          return new LinearMetricMapping[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      name = in.readString();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      m = in.readFloat();
      // A block that ends right after the name leaves m and b at their prior values, which are 0
      // for an object made by CREATOR.
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      b = in.readFloat();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
