/*
 * Holds an int id, three optional BindableFloat values (cornerRadius, width, height) and an
 * optional ShapeParam, and moves them through a Parcel as one length-prefixed record. Field order
 * on write and read must match exactly, since nothing in the stream names a field: swapping width
 * and height on one side only would silently exchange them. Each optional member travels as an int
 * presence flag followed, when 1, by the member's own serialized form.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class RoundRectShapeResource implements Parcelable {
  public int id;
  public BindableFloat cornerRadius;
  public BindableFloat width;
  public BindableFloat height;
  public ShapeParam shapeParam;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The length is measured from here, before the placeholder, so it includes the 4 placeholder
    // bytes.
    final int startPos = out.dataPosition();
    // Size placeholder, filled in once the fields are written.
    out.writeInt(0);
    out.writeInt(id);
    if (cornerRadius != null) {
      out.writeInt(1);
      cornerRadius.writeToParcel(out, 0);
    } else {
      out.writeInt(0);
    }
    if (width != null) {
      out.writeInt(1);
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
    // Restoring endPos is required; without it the Parcel would stay just past the length int, and
    // the next write would overwrite id.
    out.setDataPosition(endPos);
  }

  public final void readFromParcel(Parcel in) {
    final int startPos = in.dataPosition();
    final int totalSize = in.readInt();
    if (totalSize < 0) { return; }
    try {
      id = in.readInt();
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int cornerRadiusPresenceIndicator = in.readInt();
      if (cornerRadiusPresenceIndicator != 0) {
        cornerRadius = BindableFloat.CREATOR.createFromParcel(in);
      } else {
        cornerRadius = null;
      }
      // Checks come only after a whole member, flag and body together, so a short record is cut
      // off at member boundaries.
      if (in.dataPosition() - startPos >= totalSize) { return; }
      int widthPresenceIndicator = in.readInt();
      if (widthPresenceIndicator != 0) {
        width = BindableFloat.CREATOR.createFromParcel(in);
      } else {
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

  public static final Parcelable.Creator<RoundRectShapeResource> CREATOR =
      new Parcelable.Creator<RoundRectShapeResource>() {
        @Override
        public RoundRectShapeResource createFromParcel(Parcel in) {
          RoundRectShapeResource result = new RoundRectShapeResource();
          // createFromParcel always builds a new instance, so members missing from a short record
          // stay null and id stays 0.
          result.readFromParcel(in);
          return result;
        }

        @Override
        public RoundRectShapeResource[] newArray(int size) {
          return new RoundRectShapeResource[size];
        }
      };
}
