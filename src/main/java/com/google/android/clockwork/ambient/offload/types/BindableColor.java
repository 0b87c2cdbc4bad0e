package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wire layout: int size header, int value, then the binding string.
 */
public class BindableColor
  implements Parcelable
{
  public static final Parcelable.Creator<BindableColor> CREATOR = new Parcelable.Creator<BindableColor>()
  {
    public BindableColor createFromParcel(Parcel parcel)
    {
      BindableColor color = new BindableColor();
      color.readFromParcel(parcel);
      return color;
    }
    
    public BindableColor[] newArray(int size)
    {
      return new BindableColor[size];
    }
  };
  public String binding;
  public int value;
  
  public int describeContents()
  {
    return 0;
  }
  
  // Reads only the fields that fit within the size header, then skips to the end of the record
  public final void readFromParcel(Parcel parcel)
  {
    int start = parcel.dataPosition();
    int size = parcel.readInt();
    if (size < 0) {
      return;
    }
    try
    {
      // A record of size 8 holds only the header and value, so binding keeps its current value.
      this.value = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      this.binding = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      return;
    }
    finally
    {
      parcel.setDataPosition(start + size);
    }
  }
  
  // Writes a placeholder size header, the fields, then patches the header with the real size
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeInt(this.value);
    // A null binding is written as null and read back as null.
    parcel.writeString(this.binding);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    // The header counts itself, so the reader's start + size lands exactly on the next record.
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
