/*
 * Carries a system description across Android Parcels: a version, a list of integer capability
 * codes, an edition and two platform version numbers. Instances are built only by CREATOR from a
 * Parcel, and the constructor reads in the same order that writeToParcel writes. Equality treats
 * the capabilities as a set, and hashCode hashes a set copy so that it agrees with equals.
 */
package com.google.android.clockwork.common.system;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Version of system
 */
public final class SystemInfo implements Parcelable {
    private final long version;

    private final ArrayList<Integer> capabilities;

    private final int edition;
    private final int platformMrVersion;
    private final int platformVersion;

    /**
     * Reads a long, then the capability list, then three ints, matching writeToParcel; reordering
     * either side shifts every later field.
     */
    private SystemInfo(Parcel in) {
        this.version = in.readLong();
        this.capabilities = (ArrayList) in.readValue(null);
        this.edition = in.readInt();
        this.platformMrVersion = in.readInt();
        this.platformVersion = in.readInt();
    }

    /**
     * Returns the capability codes of this system.
     */
    public List<Integer> getCapabilities() {
        return capabilities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SystemInfo that = (SystemInfo) o;
        if (this.version != that.version) {
            return false;
        }
        if (this.edition != that.edition) {
            return false;
        }
        if (this.platformMrVersion != that.platformMrVersion) {
            return false;
        }
        if (this.platformVersion != that.platformVersion) {
            return false;
        }

        // Mutual containsAll ignores order and duplicates, so [1, 2, 2] equals [2, 1].
        return this.capabilities.containsAll(that.getCapabilities()) &&
                that.getCapabilities().containsAll(this.capabilities);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit version into 32 bits by XORing its high and low halves.
        int result = (int) (version ^ (version >>> 32));
        // A HashSet copy drops order and duplicates, so [1, 2, 2] and [2, 1] hash alike, as equals
        // requires; a null list adds 0.
        result = 31 * result + (capabilities != null ? new HashSet<>(capabilities).hashCode() : 0);
        result = 31 * result + edition;
        result = 31 * result + platformMrVersion;
        result = 31 * result + platformVersion;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(version);
        parcel.writeValue(this.capabilities);
        parcel.writeInt(edition);
        parcel.writeInt(platformMrVersion);
        parcel.writeInt(platformVersion);
    }

    public static final Creator<SystemInfo> CREATOR = new Creator<SystemInfo>() {
        @Override
        public SystemInfo createFromParcel(Parcel in) {
            return new SystemInfo(in);
        }
        @Override
        public SystemInfo[] newArray(int size) {
            return new SystemInfo[size];
        }
    };
}
