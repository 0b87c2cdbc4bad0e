/*
 * A drawable component rebuilt from a Parcel via CREATOR, since the constructor is private; the
 * inherited Bundle is its only state and is written back as read.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class ColorStringComponent extends DrawableComponent {

    private ColorStringComponent(Parcel in) {
        super(in);
    }

    public static final Creator<ColorStringComponent> CREATOR = new Creator<ColorStringComponent>() {
        @Override
        public ColorStringComponent createFromParcel(Parcel in) {
            return new ColorStringComponent(in);
        }

        @Override
        public ColorStringComponent[] newArray(int size) {
            return new ColorStringComponent[size];
        }
    };
}
