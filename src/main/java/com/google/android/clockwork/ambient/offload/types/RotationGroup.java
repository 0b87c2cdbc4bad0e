/*
 * Sends an int id, an int array of contents, two float pivot coordinates and an optional
 * BindableFloat angleDeg through a Parcel as one record led by its byte length. The writer fills
 * that length in last. The reader checks it after every field, so a record that ends early leaves
 * later fields untouched, and one that runs longer is skipped to its end.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RotationGroup implements Parcelable {
  public int id;
  public int[] contents;
  public float pivotX;
  public float pivotY;
  public BindableFloat angleDeg;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeInt(id);
    // A null array is accepted here, and createIntArray on the read side then yields null again.
    out.writeIntArray(contents);
    out.writeFloat(pivotX);
    out.writeFloat(pivotY);
    if (angleDeg != null) {
      out.writeInt(1);
      angleDeg.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    // With angleDeg null and contents an empty array, the record is 4 length + 4 id + 4 array
    // count + 4 + 4 floats + 4 flag = 24 bytes.
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      id = in.readInt();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      contents = in.createIntArray();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      pivotX = in.readFloat();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      pivotY = in.readFloat();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int angleDegPresenceIndicator = in.readInt();
      if (angleDegPresenceIndicator != 0) {
        angleDeg = BindableFloat.CREATOR.createFromParcel(in);
      } else {
        angleDeg = null;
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

  public static final Parcelable.Creator<RotationGroup> CREATOR =
      new Parcelable.Creator<RotationGroup>() {
        @Override
        public RotationGroup createFromParcel(Parcel in) {
          RotationGroup result = new RotationGroup();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public RotationGroup[] newArray(int size) {
          return new RotationGroup[size];
        }
      };
}
