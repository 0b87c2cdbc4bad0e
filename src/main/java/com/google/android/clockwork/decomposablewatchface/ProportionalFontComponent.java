/*
 * A component extending AbstractComponent directly, so it is not a DrawableComponent; CREATOR is
 * the sole way to obtain one, and the inherited Bundle carries all its fields.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public class ProportionalFontComponent extends AbstractComponent {

    private ProportionalFontComponent(Parcel in) {
        super(in);
    }

    public static final Creator<ProportionalFontComponent> CREATOR = new Creator<ProportionalFontComponent>() {
        @Override
        public ProportionalFontComponent createFromParcel(Parcel in) {
            return new ProportionalFontComponent(in);
        }

        @Override
        public ProportionalFontComponent[] newArray(int size) {
            return new ProportionalFontComponent[size];
        }
    };
}
