/*
 * Moves a name, a float array and a string array val through a Parcel as one record whose first
 * int is the record's byte length, filled in after the fields are written. The reader returns
 * early once that length is used up and then seeks to its end. Records with more or fewer fields
 * therefore still leave the Parcel positioned at the next value.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeMapping implements Parcelable {
  public String name;
  public float[] thresholds;
  public String[] val;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeString(name);
    out.writeFloatArray(thresholds);
    out.writeStringArray(val);
    final int endPos = out.dataPosition();
    // Seeking back to overwrite the placeholder and then forward to endPos keeps later writes
    // appended after this record instead of over its fields.
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      name = in.readString();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      thresholds = in.createFloatArray();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      val = in.createStringArray();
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

  public static final Parcelable.Creator<RangeMapping> CREATOR =
      new Parcelable.Creator<RangeMapping>() {
        @Override
        public RangeMapping createFromParcel(Parcel in) {
          RangeMapping result = new RangeMapping();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public RangeMapping[] newArray(int size) {
          return new RangeMapping[size];
        }
      };
}
