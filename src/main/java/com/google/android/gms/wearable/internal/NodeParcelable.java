/*
 * Describes a node by id, display name, hop count and a nearby flag, and writes them as
 * safe-parcel fields 2 to 5. equals and hashCode look only at the id, so two reads of the same
 * node compare equal even when their other details differ.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Node record whose identity is its id alone. It is read back by NodeParcelableCreator.
 */
public final class NodeParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NodeParcelable> CREATOR = new NodeParcelableCreator();
    /**
     * The only field equals and hashCode read; hashCode dereferences it, so it must be set for
     * nodes put in hashed collections.
     */
    private final String id;
    private final String displayName;
    private final int hopCount;
    private final boolean nearby;

    public NodeParcelable(String id, String displayName, int hopCount, boolean nearby) {
        this.id = id;
        this.displayName = displayName;
        this.hopCount = hopCount;
        this.nearby = nearby;
    }

    /**
     * instanceof is false for null, so equals(null) returns false before any id is read.
     */
    @Override
    public final boolean equals(Object obj) {
        // Nodes with the same id are equal even if name, hops or nearby differ. The argument's id
        // must not be null, or this throws NullPointerException.
        return !(obj instanceof NodeParcelable) ? false : ((NodeParcelable) obj).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        // Hashes the id only, so it agrees with equals. A null id throws here.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        // For display name "Watch", id "n1", one hop and nearby true this gives Node{Watch, id=n1,
        // hops=1, isNearby=true}; a null name prints as null.
        return "Node{" + this.displayName + ", id=" + this.id + ", hops=" + this.hopCount
                + ", isNearby=" + this.nearby + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 to 5 must stay in step with the cases in NodeParcelableCreator.
        int headerStart = SafeParcelWriter.beginObject(parcel);
        // A null id or name is omitted because of the false flag; the int and boolean are written
        // even when they are 0 or false.
        SafeParcelWriter.writeString(parcel, 2, getId(), false);
        SafeParcelWriter.writeString(parcel, 3, getDisplayName(), false);
        SafeParcelWriter.writeInt(parcel, 4, getHopCount());
        SafeParcelWriter.writeBoolean(parcel, 5, isNearby());
        SafeParcelWriter.endObject(parcel, headerStart);
    }

    public final String getId() {
        return this.id;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getHopCount() {
        return this.hopCount;
    }

    public final boolean isNearby() {
        return this.nearby;
    }
}
