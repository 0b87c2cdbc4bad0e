/*
 * Base for parcelable components whose whole state is one Bundle; the constructor reads it with
 * the runtime subclass's class loader, and writeToParcel writes it back unchanged.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractComponent implements Parcelable {

    final Bundle fields;

    AbstractComponent(Parcel in) {
        fields = in.readBundle(this.getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
