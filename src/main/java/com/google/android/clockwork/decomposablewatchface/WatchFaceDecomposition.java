/*
 * Wraps a single Bundle for transfer across Parcels. CREATOR is the only way to build one: it
 * reads the Bundle with this class's own class loader, and writeToParcel writes that same Bundle
 * back. The Bundle is private, with no getter or setter, so an instance passes on exactly the
 * content it received.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class WatchFaceDecomposition implements Parcelable {

    public static final Creator<WatchFaceDecomposition> CREATOR = new Creator<WatchFaceDecomposition>() {
        @Override
        public WatchFaceDecomposition createFromParcel(Parcel in) {
            return new WatchFaceDecomposition(in);
        }

        @Override
        public WatchFaceDecomposition[] newArray(int size) {
            return new WatchFaceDecomposition[size];
        }
    };

    private final Bundle fields;

    private WatchFaceDecomposition(Parcel in) {
        this.fields = in.readBundle(WatchFaceDecomposition.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.fields);
    }

}
