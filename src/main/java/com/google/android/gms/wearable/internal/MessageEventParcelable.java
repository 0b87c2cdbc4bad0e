/*
 * The fields are final and set only by the constructor. writeToParcel reads them through the
 * getters, and toString reports the payload by size rather than content.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable record with a request id, path, byte payload and source node id. It is read back by
 * MessageEventParcelableCreator, so both sides must use the same field ids.
 */
public final class MessageEventParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MessageEventParcelable> CREATOR = new MessageEventParcelableCreator();
    private final byte[] data;
    private final String path;
    private final int requestId;
    private final String sourceNodeId;

    /**
     * The array is stored without copying, so later changes to the caller's array show up in
     * getData and in what is written.
     */
    public MessageEventParcelable(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 to 5 here must match the cases in MessageEventParcelableCreator. If one side changes alone, that field is
        // dropped on read.
        int headerStart = SafeParcelWriter.beginObject(parcel);
        SafeParcelWriter.writeInt(parcel, 2, getRequestId());
        SafeParcelWriter.writeString(parcel, 3, getPath(), false);
        // A null payload is left out because of the false flag, and the creator then keeps data
        // null.
        SafeParcelWriter.writeByteArray(parcel, 4, getData(), false);
        SafeParcelWriter.writeString(parcel, 5, getSourceNodeId(), false);
        SafeParcelWriter.endObject(parcel, headerStart);
    }

    /**
     * Returns the stored array itself, so a caller that modifies it changes this event.
     */
    public final byte[] getData() {
        return this.data;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public final String getSourceNodeId() {
        return this.sourceNodeId;
    }

    @Override
    public final String toString() {
        // Only the payload length is printed, never its bytes. A null payload prints "null".
        Object size = this.data == null ? "null" : Integer.valueOf(this.data.length);
        // For requestId 7, path "/a" and a 3-byte payload this gives MessageEventParcelable[7,/a,
        // size=3]; sourceNodeId is not printed.
        return "MessageEventParcelable[" + this.requestId + "," + this.path + ", size=" + size + "]";
    }
}
