package com.android.clockwork.gestures;

/**
 * Identifiers of raw resources. The logistic_* entries are the ones
 * DefaultFiveGesturesMCAModelFactory maps: one per gesture for each of 25, 50 and 100 Hz.
 */
public final class R$raw {
    public static final int features_name = 2131558400;
    public static final int gesture_hmms_back_flip = 2131558401;
    public static final int gesture_hmms_down_flip = 2131558402;
    public static final int gesture_hmms_forward_move = 2131558403;
    public static final int gesture_hmms_in_flip = 2131558404;
    public static final int gesture_hmms_none = 2131558405;
    public static final int gesture_hmms_out_flip = 2131558406;
    public static final int gesture_hmms_shake = 2131558407;
    public static final int gesture_hmms_up_flip = 2131558408;
    /**
     * Every gesture needs a file for each supported rate. Adding a rate means adding all six
     * entries here and a matching map in the factory.
     */
    public static final int logistic_down_20151112a_100hz = 2131558425;
    public static final int logistic_down_20151112a_25hz = 2131558426;
    public static final int logistic_down_20151112a_50hz = 2131558427;
    public static final int logistic_in_20151112a_100hz = 2131558440;
    public static final int logistic_in_20151112a_25hz = 2131558441;
    public static final int logistic_in_20151112a_50hz = 2131558442;
    public static final int logistic_none_20151112a_100hz = 2131558466;
    public static final int logistic_none_20151112a_25hz = 2131558467;
    public static final int logistic_none_20151112a_50hz = 2131558468;
    public static final int logistic_out_20151112a_100hz = 2131558488;
    public static final int logistic_out_20151112a_25hz = 2131558489;
    public static final int logistic_out_20151112a_50hz = 2131558490;
    public static final int logistic_shake_20151112a_100hz = 2131558514;
    public static final int logistic_shake_20151112a_25hz = 2131558515;
    public static final int logistic_shake_20151112a_50hz = 2131558516;
    public static final int logistic_up_20151112a_100hz = 2131558531;
    public static final int logistic_up_20151112a_25hz = 2131558532;
    public static final int logistic_up_20151112a_50hz = 2131558533;
    public static final int rbfsvm_20150202_100hz = 2131558536;
    public static final int rbfsvm_20150204_25hz = 2131558537;
    public static final int rbfsvm_20150209f_50hz = 2131558538;
}
