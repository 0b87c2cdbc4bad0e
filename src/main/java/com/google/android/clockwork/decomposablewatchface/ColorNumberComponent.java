/*
 * A drawable component that can only be built from a Parcel through CREATOR, because its
 * constructor is private; its entire state is the Bundle that AbstractComponent reads and writes.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class ColorNumberComponent extends DrawableComponent {

    private ColorNumberComponent(Parcel in) {
        super(in);
    }

    public static final Creator<ColorNumberComponent> CREATOR = new Creator<ColorNumberComponent>() {
        @Override
        public ColorNumberComponent createFromParcel(Parcel in) {
            return new ColorNumberComponent(in);
        }

        @Override
        public ColorNumberComponent[] newArray(int size) {
            return new ColorNumberComponent[size];
        }
    };
}
