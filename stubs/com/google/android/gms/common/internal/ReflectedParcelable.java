/*
 * Stand-in for the sign-in library's marker of records read back through their CREATOR field.
 */
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public interface ReflectedParcelable extends Parcelable {
}
