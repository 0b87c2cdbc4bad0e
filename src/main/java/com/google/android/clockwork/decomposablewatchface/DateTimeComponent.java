/*
 * A drawable component restored only through CREATOR because its constructor is private; all of
 * its data lives in the inherited Bundle, which parcels unchanged.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class DateTimeComponent extends DrawableComponent {

    private DateTimeComponent(Parcel in) {
        super(in);
    }

    public static final Creator<DateTimeComponent> CREATOR = new Creator<DateTimeComponent>() {
        @Override
        public DateTimeComponent createFromParcel(Parcel in) {
            return new DateTimeComponent(in);
        }

        @Override
        public DateTimeComponent[] newArray(int size) {
            return new DateTimeComponent[size];
        }
    };
}
