/*
 * Carries a name and an integer modulus through a Parcel in a size-prefixed block, read back in
 * the order written.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuloMapping implements Parcelable {

  public String name;
  public int modulus;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeString(name);
    // The modulus is written as given, with no check for zero or negative values.
    out.writeInt(modulus);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ModuloMapping> CREATOR =
      new Parcelable.Creator<ModuloMapping>() {
        @Override
        public ModuloMapping createFromParcel(Parcel in) {
          ModuloMapping v = new ModuloMapping();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public ModuloMapping[] newArray(int size) {
          return new ModuloMapping[size];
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
      // Reached only when the name did not use up the declared size; otherwise modulus keeps its
      // earlier value.
      modulus = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      // Skipping to startPos plus the size lets a block with extra fields be read without throwing
      // off the position of the data that follows.
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
