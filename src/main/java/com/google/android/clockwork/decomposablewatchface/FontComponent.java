/*
 * A non-drawable component made only through CREATOR from a Parcel; like its siblings, it keeps
 * all of its state in the inherited Bundle.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class FontComponent extends AbstractComponent {

    private FontComponent(Parcel in) {
        super(in);
    }

    public static final Creator<FontComponent> CREATOR = new Creator<FontComponent>() {
        @Override
        public FontComponent createFromParcel(Parcel in) {
            return new FontComponent(in);
        }

        @Override
        public FontComponent[] newArray(int size) {
            return new FontComponent[size];
        }
    };

}
