/*
 * Abstract middle layer that adds nothing but passes the Parcel up.
 */
package com.google.android.clockwork.decomposablewatchface;

import android.os.Parcel;

public abstract class DrawableComponent extends AbstractComponent {

    DrawableComponent(Parcel in) {
        super(in);
    }

}
