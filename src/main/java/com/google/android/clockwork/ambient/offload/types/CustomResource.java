/*
 * Pairs an id with an array of KeyValuePair entries for transfer through a Parcel, using the same
 * size-prefixed layout as its sibling types. The array is written as a typed array, and each
 * element is serialized by its own writeToParcel, so every entry carries its own size header
 * nested inside this block.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomResource implements Parcelable {

  public int id;
  public KeyValuePair[] keyValues;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeInt(id);
    out.writeTypedArray(keyValues, 0);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CustomResource> CREATOR =
      new Parcelable.Creator<CustomResource>() {
        @Override
        public CustomResource createFromParcel(Parcel in) {
          CustomResource v = new CustomResource();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public CustomResource[] newArray(int size) {
          return new CustomResource[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      id = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      // Each element is rebuilt through KeyValuePair.CREATOR, which reads that element's size
      // header and moves to the element's end.
      keyValues = in.createTypedArray(KeyValuePair.CREATOR);
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      // Resuming at startPos plus the declared size skips any trailing fields this reader does not
      // know.
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
