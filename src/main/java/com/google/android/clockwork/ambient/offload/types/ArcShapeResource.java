/*
 * Holds an arc shape as a Parcelable record: an id, outer and inner radius, start and sweep angle
 * as BindableFloat values, and a ShapeParam. writeToParcel emits a size-prefixed record in the
 * order id, outerRadius, innerRadius, startDeg, sweepDeg, shapeParam. readFromParcel reads back in
 * that same order, so the two methods must change together. The size header lets a shorter record
 * leave later fields untouched and a longer one have its unread tail skipped.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class ArcShapeResource
  implements Parcelable
{
  public static final Parcelable.Creator<ArcShapeResource> CREATOR = new Parcelable.Creator<ArcShapeResource>()
  {
    public ArcShapeResource createFromParcel(Parcel parcel)
    {
      ArcShapeResource resource = new ArcShapeResource();
      resource.readFromParcel(parcel);
      return resource;
    }
    
    public ArcShapeResource[] newArray(int size)
    {
      return new ArcShapeResource[size];
    }
  };
  public int id;
  public BindableFloat innerRadius;
  public BindableFloat outerRadius;
  public ShapeParam shapeParam;
  public BindableFloat startDeg;
  public BindableFloat sweepDeg;
  
  public int describeContents()
  {
    return 0;
  }
  
  // Reads only the fields that fit within the size header, then skips to the end of the record
  public final void readFromParcel(Parcel parcel)
  {
    // start is the position of the size int itself, so size counts the 4-byte header; a record
    // holding only id has size 8.
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    // A negative size returns before the try, so the position stays just past the header and no
    // field is read.
    if (size < 0) {
      return;
    }
    try
    {
      this.id = parcel.readInt();
      // Bytes consumed so far are compared with size: with size 8, header 4 plus id 4 reaches 8,
      // so reading stops and the remaining fields keep their current values, null on a fresh
      // object from CREATOR.
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // A nonzero flag means a nested BindableFloat follows; zero means null, matching the 1 or 0
      // written by writeToParcel.
      if (parcel.readInt() != 0) {
        this.outerRadius = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        this.outerRadius = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        this.innerRadius = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        this.innerRadius = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        this.startDeg = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        this.startDeg = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        this.sweepDeg = BindableFloat.CREATOR.createFromParcel(parcel);
      } else {
        this.sweepDeg = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      if (parcel.readInt() != 0) {
        this.shapeParam = ShapeParam.CREATOR.createFromParcel(parcel);
      } else {
        this.shapeParam = null;
      }
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      return;
    }
    finally
    {
      // The finally block runs on every early return and on exceptions, leaving the position at
      // the record's end so the next value in the parcel is read from the right place.
      parcel.setDataPosition(start + size);
    }
  }
  
  // Writes a placeholder size header, the fields, then patches the header with the real size
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int start = parcel.dataPosition();
    // The 0 reserves the header slot; it is overwritten once the record's length is known.
    parcel.writeInt(0);
    parcel.writeInt(this.id);
    if (this.outerRadius != null)
    {
      parcel.writeInt(1);
      this.outerRadius.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    if (this.innerRadius != null)
    {
      parcel.writeInt(1);
      this.innerRadius.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    if (this.startDeg != null)
    {
      parcel.writeInt(1);
      this.startDeg.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    if (this.sweepDeg != null)
    {
      parcel.writeInt(1);
      this.sweepDeg.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    if (this.shapeParam != null)
    {
      parcel.writeInt(1);
      this.shapeParam.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    // The length includes the header: with all five nested fields null it is 4 + 4 for id + 5×4
    // for flags = 28.
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
