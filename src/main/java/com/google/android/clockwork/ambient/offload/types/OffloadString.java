/*
 * Serializes a name, an array of data source strings and a format string into a Parcel behind an
 * int that holds the record's byte length, then reads them back. The writer fills in that length
 * after writing the fields. The reader uses it to stop early when the record holds fewer fields,
 * and to jump past any fields it does not know.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadString implements Parcelable {
  public String name;
  public String[] dataSources;
  public String formatString;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeString(name);
    out.writeStringArray(dataSources);
    out.writeString(formatString);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    // endPos - startPos counts the 4-byte length int too, so a reader that adds it to its own
    // start position lands exactly past this record.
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
      dataSources = in.createStringArray();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      formatString = in.readString();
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

  public static final Parcelable.Creator<OffloadString> CREATOR =
      new Parcelable.Creator<OffloadString>() {
        @Override
        public OffloadString createFromParcel(Parcel in) {
          OffloadString result = new OffloadString();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public OffloadString[] newArray(int size) {
          return new OffloadString[size];
        }
      };
}
