/*
 * A string key with a byte-array value, sent through a Parcel in a size-prefixed block;
 * CustomResource writes arrays of these as typed arrays, so each pair appears there as its own
 * nested block.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValuePair implements Parcelable {

  public String key;
  public byte[] value;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    // The key precedes the value, and readFromParcel must read them in the same order.
    out.writeString(key);
    out.writeByteArray(value);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<KeyValuePair> CREATOR =
      new Parcelable.Creator<KeyValuePair>() {
        @Override
        public KeyValuePair createFromParcel(Parcel in) {
          KeyValuePair v = new KeyValuePair();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public KeyValuePair[] newArray(int size) {
          return new KeyValuePair[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      key = in.readString();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      value = in.createByteArray();
      // Nothing follows the last field, so this check only ends the try; the finally block
      // repositions the Parcel either way.
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
