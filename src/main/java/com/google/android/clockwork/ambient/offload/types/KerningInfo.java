/*
 * Holds two char arrays and an int array and moves them through a Parcel in a size-prefixed block.
 * Each array is written with its own length, so the reader can rebuild it without knowing any size
 * in advance.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class KerningInfo implements Parcelable {

  public char[] first;
  public char[] second;
  public int[] kern;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    // The arrays are written independently, each with its own length, so serialization does not
    // require their lengths to match.
    out.writeCharArray(first);
    out.writeCharArray(second);
    out.writeIntArray(kern);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<KerningInfo> CREATOR =
      new Parcelable.Creator<KerningInfo>() {
        @Override
        public KerningInfo createFromParcel(Parcel in) {
          KerningInfo v = new KerningInfo();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public KerningInfo[] newArray(int size) {
          return new KerningInfo[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      // createCharArray builds a new array from the stored length, replacing any array the object
      // held before.
      first = in.createCharArray();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      second = in.createCharArray();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      kern = in.createIntArray();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
