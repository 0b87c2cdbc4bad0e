/*
 * A component built directly on AbstractComponent rather than DrawableComponent; CREATOR is its
 * only public source, and its state is the single Bundle it reads and rewrites.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class CustomFontComponent extends AbstractComponent {

    private CustomFontComponent(Parcel in) {
        super(in);
    }

    public static final Creator<CustomFontComponent> CREATOR = new Creator<CustomFontComponent>() {
        @Override
        public CustomFontComponent createFromParcel(Parcel in) {
            return new CustomFontComponent(in);
        }

        @Override
        public CustomFontComponent[] newArray(int size) {
            return new CustomFontComponent[size];
        }
    };
}
