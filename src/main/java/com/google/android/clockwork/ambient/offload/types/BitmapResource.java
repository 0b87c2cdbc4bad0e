/*
 * Carries a bitmap's bytes with an id and two pairs of dimensions through a Parcel. writeToParcel
 * emits a size word and then the fields in a fixed order, and readFromParcel reads them back in
 * that order, stopping once the declared size is used up.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class BitmapResource implements Parcelable {

  public int id;
  public byte[] bitmap;
  public int intrinsicWidth;
  public int intrinsicHeight;
  public int width;
  public int height;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The stored total is measured from here, so it counts its own four bytes.
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    out.writeInt(id);
    out.writeByteArray(bitmap);
    out.writeInt(intrinsicWidth);
    out.writeInt(intrinsicHeight);
    out.writeInt(width);
    out.writeInt(height);
    final int endPos = out.dataPosition();
    // Jumping back overwrites the placeholder, and returning to endPos lets later writes follow
    // this block.
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BitmapResource> CREATOR =
      new Parcelable.Creator<BitmapResource>() {
        @Override
        public BitmapResource createFromParcel(Parcel in) {
          BitmapResource v = new BitmapResource();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public BitmapResource[] newArray(int size) {
          return new BitmapResource[size];
        }
      };

  public final void readFromParcel(Parcel in) {
    int startPos = in.dataPosition();
    final int parcelableSize = in.readInt();
    if (parcelableSize < 0) {
      return;
    }

    try {
      id = in.readInt();
      // Stop once the declared size is consumed, so a shorter block with fewer fields leaves the
      // rest at their earlier values.
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      bitmap = in.createByteArray();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      intrinsicWidth = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      intrinsicHeight = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      width = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
      height = in.readInt();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      // Runs on every exit, including the early returns, and leaves the position at startPos plus
      // the size, so trailing fields this reader does not know are skipped.
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
