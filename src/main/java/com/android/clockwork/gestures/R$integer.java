package com.android.clockwork.gestures;

/**
 * Generated resource identifiers; read values through the Resources API.
 */
public final class R$integer {
    /**
     * The sensor sampling rate.
     */
    public static final int wrist_gestures_sampling_rate = 2131296265;
}
