/*
 * Describes a named metric with a data source string and an array of mapping strings, moved
 * through a Parcel in a size-prefixed block. The writer and reader handle the fields in the order
 * name, dataSource, mapping.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadMetric implements Parcelable {

  public String name;
  public String dataSource;
  public String[] mapping;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeString(name);
    out.writeString(dataSource);
    // writeStringArray stores the count and then each string, so an empty array and a null array
    // stay distinct after the round trip.
    out.writeStringArray(mapping);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OffloadMetric> CREATOR =
      new Parcelable.Creator<OffloadMetric>() {
        @Override
        public OffloadMetric createFromParcel(Parcel in) {
          OffloadMetric v = new OffloadMetric();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public OffloadMetric[] newArray(int size) {
          return new OffloadMetric[size];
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
      dataSource = in.readString();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      // createStringArray allocates a fresh array from the stored count, replacing any array held
      // before.
      mapping = in.createStringArray();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
