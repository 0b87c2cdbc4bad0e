/*
 * A drawable component obtainable only via CREATOR, because its constructor is private; its data
 * is the inherited Bundle, parceled back exactly as read.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class StringComponent extends DrawableComponent {

    private StringComponent(Parcel in) {
        super(in);
    }

    public static final Creator<StringComponent> CREATOR = new Creator<StringComponent>() {
        @Override
        public StringComponent createFromParcel(Parcel in) {
            return new StringComponent(in);
        }

        @Override
        public StringComponent[] newArray(int size) {
            return new StringComponent[size];
        }
    };
}
