/*
 * A drawable component created from a Parcel only by CREATOR, since its constructor is private;
 * the inherited Bundle holds all its state.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class ImageComponent extends DrawableComponent {

    private ImageComponent(Parcel in) {
        super(in);
    }

    public static final Creator<ImageComponent> CREATOR = new Creator<ImageComponent>() {
        @Override
        public ImageComponent createFromParcel(Parcel in) {
            return new ImageComponent(in);
        }

        @Override
        public ImageComponent[] newArray(int size) {
            return new ImageComponent[size];
        }
    };
}
