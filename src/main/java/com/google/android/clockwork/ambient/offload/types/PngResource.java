/*
 * Carries an int id, a byte array, and an int width and height through a Parcel as one
 * length-prefixed record, written field by field and read back in the same order. Reading uses the
 * stored length to stop once the record is used up and to skip fields written by a wider layout.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class PngResource implements Parcelable {
  public int id;
  public byte[] data;
  public int width;
  public int height;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeInt(id);
    out.writeByteArray(data);
    out.writeInt(width);
    out.writeInt(height);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    // A negative length returns before the try, so no field is read and the position is left just
    // after the length int.
    if (totalSize < 0) { return; }
    try {
      id = in.readInt();
      // Each check compares the bytes consumed since startPos with totalSize; once they meet, the
      // fields after it keep whatever value they already had.
      if (in.dataPosition() - startPos >= totalSize) { return; }
      data = in.createByteArray();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      width = in.readInt();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      height = in.readInt();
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

  public static final Parcelable.Creator<PngResource> CREATOR =
      new Parcelable.Creator<PngResource>() {
        @Override
        public PngResource createFromParcel(Parcel in) {
          PngResource result = new PngResource();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public PngResource[] newArray(int size) {
          return new PngResource[size];
        }
      };
}
