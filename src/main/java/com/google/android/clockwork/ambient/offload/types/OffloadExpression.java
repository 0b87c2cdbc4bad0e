/*
 * Pairs a name with an expression string and moves them through a Parcel in a size-prefixed block;
 * the expression text is carried as is and is not parsed here.
 */
package com.google.android.clockwork.ambient.offload.types;

import android.os.Parcel;
import android.os.Parcelable;

public class OffloadExpression implements Parcelable {

  public String name;
  public String expr;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    final int startPos = out.dataPosition();
    // Placeholder for the total size, patched once all fields are written.
    out.writeInt(0);
    // Either string may be null, and Parcel keeps null distinct from empty, so readString gives
    // back null.
    out.writeString(name);
    out.writeString(expr);
    final int endPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(endPos - startPos);
    out.setDataPosition(endPos);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<OffloadExpression> CREATOR =
      new Parcelable.Creator<OffloadExpression>() {
        @Override
        public OffloadExpression createFromParcel(Parcel in) {
          OffloadExpression v = new OffloadExpression();
          v.readFromParcel(in);
          return v;
        }
        @Override
        public OffloadExpression[] newArray(int size) {
          return new OffloadExpression[size];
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
      expr = in.readString();
      if (in.dataPosition() - startPos >= parcelableSize) {
        return;
      }
    } finally {
      // Even when the stored block is larger than the two strings read, the position ends at its
      // declared end, ready for whatever the Parcel holds next.
      in.setDataPosition(startPos + parcelableSize);
    }
  }
}
