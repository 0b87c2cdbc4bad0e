/*
 * Holds a named constant with a type byte and three value slots (float, int and string) and moves
 * it through a Parcel in a size-prefixed block. All three value slots are written and read
 * regardless of valueType, so the reader gets whatever each slot held on the writing side.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadConstant implements Parcelable {

  public String name;
  public byte valueType;
  public float floatValue;
  public int intValue;
  public String stringValue;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeString(name);
    // valueType is passed through as a raw byte; nothing here interprets it or clears the slots it
    // does not select.
    out.writeByte(valueType);
    out.writeFloat(floatValue);
    out.writeInt(intValue);
    out.writeString(stringValue);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OffloadConstant> CREATOR =
      new Parcelable.Creator<OffloadConstant>() {
        @Override
        public OffloadConstant createFromParcel(Parcel in) {
          OffloadConstant v = new OffloadConstant();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public OffloadConstant[] newArray(int size) {
          return new OffloadConstant[size];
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
      valueType = in.readByte();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      // The float, int and string follow in that fixed order, so a block cut short after valueType
      // leaves every value slot unchanged.
      floatValue = in.readFloat();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      intValue = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      stringValue = in.readString();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
