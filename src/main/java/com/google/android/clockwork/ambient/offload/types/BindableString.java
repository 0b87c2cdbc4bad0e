/*
 * Carries a text value as a Parcelable record, together with a binding string, an array of glyph
 * indices and an array of per-glyph binding strings. Fields are written and read in the order
 * value, binding, glyphIndices, glyphIndexBindings, behind a size header. The header lets a
 * shorter record stop reading early and a longer one have its unknown tail skipped.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BindableString
  implements Parcelable
{
  public static final Parcelable.Creator<BindableString> CREATOR = new Parcelable.Creator<BindableString>()
  {
    public BindableString createFromParcel(Parcel parcel)
    {
      BindableString bindableString = new BindableString();
      bindableString.readFromParcel(parcel);
      return bindableString;
    }
    
    public BindableString[] newArray(int size)
    {
      return new BindableString[size];
    }
  };
  public String binding;
  public String[] glyphIndexBindings;
  public char[] glyphIndices;
  public String value;
  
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
      this.value = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      this.binding = parcel.readString();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      // Parcel's char-array pair keeps null distinct from empty, so a null glyphIndices written by
      // writeToParcel reads back as null.
      this.glyphIndices = parcel.createCharArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      this.glyphIndexBindings = parcel.createStringArray();
      if (parcel.dataPosition() - start >= size) {
        return;
      }
      return;
    }
    finally
    {
      // Jumping to start + size keeps the caller's next read aligned even when the record carried
      // more than these four fields.
      parcel.setDataPosition(start + size);
    }
  }
  
  // Writes a placeholder size header, the fields, then patches the header with the real size
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // String and array lengths vary, so the record length is known only after writing; the header
    // is therefore back-patched at the end.
    int start = parcel.dataPosition();
    parcel.writeInt(0);
    parcel.writeString(this.value);
    parcel.writeString(this.binding);
    parcel.writeCharArray(this.glyphIndices);
    parcel.writeStringArray(this.glyphIndexBindings);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
