package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wire layout: int size header, int value, then the binding string. The same layout as
 * BindableColor.
 */
public class BindableInt
  implements Parcelable
{
  public static final Parcelable.Creator<BindableInt> CREATOR = new Parcelable.Creator<BindableInt>()
  {
    public BindableInt createFromParcel(Parcel parcel)
    {
      BindableInt bindableInt = new BindableInt();
      bindableInt.readFromParcel(parcel);
      return bindableInt;
    }
    
    public BindableInt[] newArray(int size)
    {
      return new BindableInt[size];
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
      this.value = parcel.readInt();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Reached only when size exceeds the 8 bytes of header and value. An older, shorter record
      // leaves binding unchanged.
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
    parcel.writeString(this.binding);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    // The header counts itself, so the reader's start + size lands on the next record.
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
