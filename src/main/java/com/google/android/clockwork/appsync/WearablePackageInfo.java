/*
 * Pairs a companion package name with a wearable package name and sends both through a Parcel as
 * two strings, with no length header.
 */
package com.google.android.clockwork.appsync;

import android.os.Parcel;
import android.os.Parcelable;

public class WearablePackageInfo implements Parcelable {
    public static final Parcelable.Creator<WearablePackageInfo> CREATOR = new Parcelable.Creator<WearablePackageInfo>() {
        @Override
        public WearablePackageInfo createFromParcel(Parcel in) {
            return new WearablePackageInfo(in);
        }

        @Override
        public WearablePackageInfo[] newArray(int size) {
            return new WearablePackageInfo[size];
        }
    };
    private final String companionPackage;
    private final String wearablePackage;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The strings are read in the same order they are written below, companion first, so changing
     * either method means changing the other.
     */
    protected WearablePackageInfo(Parcel in) {
        this.companionPackage = in.readString();
        this.wearablePackage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companionPackage);
        dest.writeString(this.wearablePackage);
    }
}
