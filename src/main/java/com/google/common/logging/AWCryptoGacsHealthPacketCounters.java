package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWCryptoGacsHealthPacketCounters extends GeneratedMessageLite<AWCryptoGacsHealthPacketCounters, AWCryptoGacsHealthPacketCounters.Builder> implements MessageLiteOrBuilder {
    public static final int BLE_CONNECTION_DURATION_SECONDS_FIELD_NUMBER = 15;
    public static final int BLE_READ_WRITE_OPERATION_FAILURES_FIELD_NUMBER = 14;
    public static final int CONNECTION_DURATION_SECONDS_FIELD_NUMBER = 7;
    private static final AWCryptoGacsHealthPacketCounters DEFAULT_INSTANCE = new AWCryptoGacsHealthPacketCounters();
    public static final int DROPPED_MOBILE_TO_WEARABLE_AUDIO_PACKETS_FIELD_NUMBER = 3;
    public static final int DROPPED_MOBILE_TO_WEARABLE_CONTROL_PACKETS_FIELD_NUMBER = 1;
    public static final int DROPPED_MOBILE_TO_WEARABLE_CRYPTO_PACKETS_FIELD_NUMBER = 6;
    public static final int DROPPED_WEARABLE_TO_MOBILE_AUDIO_PACKETS_FIELD_NUMBER = 4;
    public static final int DROPPED_WEARABLE_TO_MOBILE_CONTROL_PACKETS_FIELD_NUMBER = 2;
    public static final int DROPPED_WEARABLE_TO_MOBILE_CRYPTO_PACKETS_FIELD_NUMBER = 5;
    private static volatile Parser<AWCryptoGacsHealthPacketCounters> PARSER = null;
    public static final int RECEIVED_AUDIO_FRAMES_FIELD_NUMBER = 12;
    public static final int RECEIVED_CONTROL_FRAMES_FIELD_NUMBER = 10;
    public static final int RECEIVED_CRYPTO_FRAMES_FIELD_NUMBER = 8;
    public static final int SENT_AUDIO_FRAMES_FIELD_NUMBER = 13;
    public static final int SENT_CONTROL_FRAMES_FIELD_NUMBER = 11;
    public static final int SENT_CRYPTO_FRAMES_FIELD_NUMBER = 9;
    private int bitField0_;
    private int bleConnectionDurationSeconds_;
    private int bleReadWriteOperationFailures_;
    private int connectionDurationSeconds_;
    private int droppedMobileToWearableAudioPackets_;
    private int droppedMobileToWearableControlPackets_;
    private int droppedMobileToWearableCryptoPackets_;
    private int droppedWearableToMobileAudioPackets_;
    private int droppedWearableToMobileControlPackets_;
    private int droppedWearableToMobileCryptoPackets_;
    private int receivedAudioFrames_;
    private int receivedControlFrames_;
    private int receivedCryptoFrames_;
    private int sentAudioFrames_;
    private int sentControlFrames_;
    private int sentCryptoFrames_;

    private AWCryptoGacsHealthPacketCounters() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AWCryptoGacsHealthPacketCounters, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWCryptoGacsHealthPacketCounters.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWCryptoGacsHealthPacketCounters();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "droppedMobileToWearableControlPackets_", "droppedWearableToMobileControlPackets_", "droppedMobileToWearableAudioPackets_", "droppedWearableToMobileAudioPackets_", "droppedWearableToMobileCryptoPackets_", "droppedMobileToWearableCryptoPackets_", "connectionDurationSeconds_", "receivedCryptoFrames_", "sentCryptoFrames_", "receivedControlFrames_", "sentControlFrames_", "receivedAudioFrames_", "sentAudioFrames_", "bleReadWriteOperationFailures_", "bleConnectionDurationSeconds_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001ဋ\u0000\u0002ဋ\u0001\u0003ဋ\u0002\u0004ဋ\u0003\u0005ဋ\u0004\u0006ဋ\u0005\u0007ဋ\u0006\bဋ\u0007\tဋ\b\nဋ\t\u000bဋ\n\fဋ\u000b\rဋ\f\u000eဋ\r\u000fဋ\u000e", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AWCryptoGacsHealthPacketCounters.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWCryptoGacsHealthPacketCounters.class, DEFAULT_INSTANCE);
    }
}
