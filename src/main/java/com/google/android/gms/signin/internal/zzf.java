package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zzaq;

public final class zzf extends AbstractSafeParcelable {
    /**
     * zzg reads id 1 as the version code and id 2 as the zzaq request, so the ids written below
     * must match.
     */
    public static final Parcelable.Creator<zzf> CREATOR = new zzg();
    private final zzaq zzxmd;
    private final int mVersionCode;

    /**
     * Package-private; zzg calls it with a null request when field 2 is missing.
     */
    zzf(int versionCode, zzaq resolveAccountRequest) {
        this.mVersionCode = versionCode;
        this.zzxmd = resolveAccountRequest;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObject(dest);
        SafeParcelWriter.writeInt(dest, 1, this.mVersionCode);
        SafeParcelWriter.writeParcelable(dest, 2, this.zzxmd, flags, false);
        SafeParcelWriter.endObject(dest, headerStart);
    }
}
