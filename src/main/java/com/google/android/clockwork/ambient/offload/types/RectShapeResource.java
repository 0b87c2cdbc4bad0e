/*
 * Serializes an int id, an optional BindableFloat width and height, and an optional ShapeParam as
 * a length-prefixed Parcel record. Each optional member is preceded by an int flag: 1 followed by
 * that object's serialized form, or 0 alone. The reader consumes the flag first and builds the
 * member through its class's CREATOR only when the flag is nonzero. The ShapeParam record carries
 * its own length prefix, so it is read and skipped as a unit inside this one.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RectShapeResource implements Parcelable {
  public int id;
  public BindableFloat width;
  public BindableFloat height;
  public ShapeParam shapeParam;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeInt(id);
    if (width != null) {
      out.writeInt(1);
      // Nested writes pass 0 as flags; the flags given to this method are not forwarded.
      width.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (height != null) {
      out.writeInt(1);
      height.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (shapeParam != null) {
      out.writeInt(1);
      shapeParam.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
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
      // For an older record of totalSize 8 (length int plus id), the consumed bytes reach 8 here,
      // so width, height and shapeParam keep their prior values.
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int widthPresenceIndicator = in.readInt();
      if (widthPresenceIndicator != 0) {
        width = BindableFloat.CREATOR.createFromParcel(in);
      } else {
        // Null is set explicitly so a reused instance does not keep a previous width when the flag
        // says absent.
        width = null;
      }
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int heightPresenceIndicator = in.readInt();
      if (heightPresenceIndicator != 0) {
        height = BindableFloat.CREATOR.createFromParcel(in);
      } else {
        height = null;
      }
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int shapeParamPresenceIndicator = in.readInt();
      if (shapeParamPresenceIndicator != 0) {
        shapeParam = ShapeParam.CREATOR.createFromParcel(in);
      } else {
        shapeParam = null;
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

  public static final Parcelable.Creator<RectShapeResource> CREATOR =
      new Parcelable.Creator<RectShapeResource>() {
        @Override
        public RectShapeResource createFromParcel(Parcel in) {
          RectShapeResource result = new RectShapeResource();
          result.readFromParcel(in);
          return result;
        }

        @Override
        public RectShapeResource[] newArray(int size) {
          return new RectShapeResource[size];
        }
      };
}
