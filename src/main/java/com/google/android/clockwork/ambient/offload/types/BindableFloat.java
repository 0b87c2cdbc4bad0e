package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wire layout: int size header, float value, then the binding string.
 */
public class BindableFloat
  implements Parcelable
{
  public static final Parcelable.Creator<BindableFloat> CREATOR = new Parcelable.Creator<BindableFloat>()
  {
    public BindableFloat createFromParcel(Parcel parcel)
    {
      BindableFloat bindableFloat = new BindableFloat();
      bindableFloat.readFromParcel(parcel);
      return bindableFloat;
    }
    
    public BindableFloat[] newArray(int size)
    {
      return new BindableFloat[size];
    }
  };
  public String binding;
  public float value;
  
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
      // Must stay a float read because the writer emits writeFloat at this position.
      this.value = parcel.readFloat();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Reached only when size exceeds the 8 bytes of header and value.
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
    parcel.writeFloat(this.value);
    parcel.writeString(this.binding);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
