/*
 * A drawable component whose private constructor leaves CREATOR as the only way to build it; its
 * state is the single Bundle inherited from AbstractComponent.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class NumberComponent extends DrawableComponent {

    private NumberComponent(Parcel in) {
        super(in);
    }

    public static final Creator<NumberComponent> CREATOR = new Creator<NumberComponent>() {
        @Override
        public NumberComponent createFromParcel(Parcel in) {
            return new NumberComponent(in);
        }

        @Override
        public NumberComponent[] newArray(int size) {
            return new NumberComponent[size];
        }
    };
}
