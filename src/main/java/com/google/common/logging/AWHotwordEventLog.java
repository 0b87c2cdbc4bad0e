package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWHotwordEventLog extends GeneratedMessageLite<AWHotwordEventLog, AWHotwordEventLog.Builder> implements MessageLiteOrBuilder {
    public static final int AUDIO_SESSION_SUMMARY_FIELD_NUMBER = 4;
    private static final AWHotwordEventLog DEFAULT_INSTANCE = new AWHotwordEventLog();
    public static final int DETECTION_LATENCY_FIELD_NUMBER = 7;
    public static final int EVENT_TIMESTAMP_FIELD_NUMBER = 3;
    public static final int EVENT_TYPE_FIELD_NUMBER = 2;
    public static final int HOTWORD_METADATA_FIELD_NUMBER = 6;
    public static final int MODEL_IDENTIFIER_FIELD_NUMBER = 5;
    public static final int NGA_ACTIVE_FIELD_NUMBER = 9;
    private static volatile Parser<AWHotwordEventLog> PARSER = null;
    public static final int QUERY_PATH_VERSION_FIELD_NUMBER = 8;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private AWAudioSessionSummary audioSessionSummary_;
    private int bitField0_;
    private int detectionLatency_;
    private long eventTimestamp_;
    private int eventType_;
    private HotwordMetadata hotwordMetadata_;
    private boolean ngaActive_;
    private int queryPathVersion_;
    private String sessionId_ = "";
    private String modelIdentifier_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<AWHotwordEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWHotwordEventLog.DEFAULT_INSTANCE);
        }
    }

    public static final class HotwordMetadata extends GeneratedMessageLite<HotwordMetadata, HotwordMetadata.Builder> implements MessageLiteOrBuilder {
        public static final int BACKGROUND_POWER_FIELD_NUMBER = 2;
        private static final HotwordMetadata DEFAULT_INSTANCE = new HotwordMetadata();
        public static final int HOTWORD_POWER_RATIO_FIELD_NUMBER = 1;
        public static final int HOTWORD_TRIGGERED_FIELD_NUMBER = 5;
        private static volatile Parser<HotwordMetadata> PARSER = null;
        public static final int SPEAKER_ID_MODE_FIELD_NUMBER = 6;
        public static final int SPEAKER_ID_SCORE_FIELD_NUMBER = 3;
        public static final int SPEAKER_TRIGGERED_FIELD_NUMBER = 4;
        private float backgroundPower_;
        private int bitField0_;
        private float hotwordPowerRatio_;
        private boolean hotwordTriggered_;
        private int speakerIdMode_;
        private float speakerIdScore_;
        private boolean speakerTriggered_;

        public static final class Builder extends GeneratedMessageLite.Builder<HotwordMetadata, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(HotwordMetadata.DEFAULT_INSTANCE);
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(HotwordMetadata.class, DEFAULT_INSTANCE);
        }

        private HotwordMetadata() {
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HotwordMetadata();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1001\u0000\u0002\u1001\u0001\u0003\u1001\u0002\u0004\u1007\u0003\u0005\u1007\u0004\u0006\u1004\u0005", new Object[]{"bitField0_", "hotwordPowerRatio_", "backgroundPower_", "speakerIdScore_", "speakerTriggered_", "hotwordTriggered_", "speakerIdMode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HotwordMetadata> parser = PARSER;
                    if (parser == null) {
                        synchronized (HotwordMetadata.class) {
                            parser = PARSER;
                            if (parser == null) {
                                DefaultInstanceBasedParser<HotwordMetadata> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public enum Type implements Internal.EnumLite {
        HOTWORD_EVENT_UNKNOWN(0),
        HOTWORD_RECOGNIZED_FIRST_STAGE(1),
        HOTWORD_SECOND_STAGE_OFFSET(2),
        HOTWORD_RECOGNIZED_SECOND_STAGE(3),
        HOTWORD_SECOND_STAGE_NOT_DETECTED(9),
        HOTWORD_DATA_TRANSFERRED(4),
        HOTWORD_QUERY_STARTED(5),
        HOTWORD_QUERY_RESPONSE_RECEIVED(6),
        HOTWORD_VOICEINFO_RECEIVED(7),
        HOTWORD_AUDIO_VOICE_STOP(8),
        HOTWORD_DATA_INTERRUPTED(10),
        HOTWORD_ERROR_CLOSING(11),
        HOTWORD_ERROR_OPENING(12),
        HOTWORD_TIMEOUT_CACHING(13),
        HOTWORD_TIMEOUT_CLOSING(14),
        HOTWORD_TIMEOUT_CLOSED(15),
        HOTWORD_FRAMEWORK_EXCEPTION(16),
        HOTWORD_TIMEOUT_OPENING(17);
        
        private final int value;

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return HOTWORD_EVENT_UNKNOWN;
                case 1:
                    return HOTWORD_RECOGNIZED_FIRST_STAGE;
                case 2:
                    return HOTWORD_SECOND_STAGE_OFFSET;
                case 3:
                    return HOTWORD_RECOGNIZED_SECOND_STAGE;
                case 4:
                    return HOTWORD_DATA_TRANSFERRED;
                case 5:
                    return HOTWORD_QUERY_STARTED;
                case 6:
                    return HOTWORD_QUERY_RESPONSE_RECEIVED;
                case 7:
                    return HOTWORD_VOICEINFO_RECEIVED;
                case 8:
                    return HOTWORD_AUDIO_VOICE_STOP;
                case 9:
                    return HOTWORD_SECOND_STAGE_NOT_DETECTED;
                case 10:
                    return HOTWORD_DATA_INTERRUPTED;
                case 11:
                    return HOTWORD_ERROR_CLOSING;
                case 12:
                    return HOTWORD_ERROR_OPENING;
                case 13:
                    return HOTWORD_TIMEOUT_CACHING;
                case 14:
                    return HOTWORD_TIMEOUT_CLOSING;
                case 15:
                    return HOTWORD_TIMEOUT_CLOSED;
                case 16:
                    return HOTWORD_FRAMEWORK_EXCEPTION;
                case 17:
                    return HOTWORD_TIMEOUT_OPENING;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public String toString() {
            return "<" + Type.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private Type(int value) {
            this.value = value;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWHotwordEventLog.class, DEFAULT_INSTANCE);
    }

    private AWHotwordEventLog() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWHotwordEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u100c\u0001\u0003\u1002\u0002\u0004\u1009\u0003\u0005\u1008\u0004\u0006\u1009\u0005\u0007\u1004\u0006\b\u100c\u0007\t\u1007\b", new Object[]{"bitField0_", "sessionId_", "eventType_", Type.internalGetVerifier(), "eventTimestamp_", "audioSessionSummary_", "modelIdentifier_", "hotwordMetadata_", "detectionLatency_", "queryPathVersion_", CwBistoLog.QueryPathVersion.internalGetVerifier(), "ngaActive_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWHotwordEventLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AWHotwordEventLog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<AWHotwordEventLog> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
