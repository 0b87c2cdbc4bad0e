package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWGestureQueryEventLog extends GeneratedMessageLite<AWGestureQueryEventLog, AWGestureQueryEventLog.Builder> implements MessageLiteOrBuilder {
    public static final int EVENT_TIMESTAMP_MS_FIELD_NUMBER = 3;
    public static final int EVENT_TYPE_FIELD_NUMBER = 2;
    private static final AWGestureQueryEventLog DEFAULT_INSTANCE = new AWGestureQueryEventLog();
    public static final int NGA_ACTIVE_FIELD_NUMBER = 4;
    private static volatile Parser<AWGestureQueryEventLog> PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private int bitField0_;
    private long eventTimestampMs_;
    private int eventType_;
    private boolean ngaActive_;
    private String sessionId_ = "";

    private AWGestureQueryEventLog() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AWGestureQueryEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWGestureQueryEventLog.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWGestureQueryEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "sessionId_", "eventType_", Type.internalGetVerifier(), "eventTimestampMs_", "ngaActive_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001ဈ\u0000\u0002ဌ\u0001\u0003ဂ\u0002\u0004ဇ\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AWGestureQueryEventLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AWGestureQueryEventLog.class, DEFAULT_INSTANCE);
    }

    public enum Type implements Internal.EnumLite {
        GESTURE_EVENT_UNKNOWN(0),
        GESTURE_INVOCATION(1),
        GESTURE_AUDIO_VOICE_STOP(2),
        GESTURE_ERROR_CLOSING(3),
        GESTURE_ERROR_OPENING(4),
        GESTURE_TIMEOUT_CACHING(5),
        GESTURE_TIMEOUT_CLOSING(6),
        GESTURE_ERROR_ACTIVE(7),
        GESTURE_FRAMEWORK_EXCEPTION(8),
        GESTURE_TIMEOUT_CLOSED(9),
        GESTURE_TIMEOUT_OPENING(10);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return GESTURE_EVENT_UNKNOWN;
                case 1:
                    return GESTURE_INVOCATION;
                case 2:
                    return GESTURE_AUDIO_VOICE_STOP;
                case 3:
                    return GESTURE_ERROR_CLOSING;
                case 4:
                    return GESTURE_ERROR_OPENING;
                case 5:
                    return GESTURE_TIMEOUT_CACHING;
                case 6:
                    return GESTURE_TIMEOUT_CLOSING;
                case 7:
                    return GESTURE_ERROR_ACTIVE;
                case 8:
                    return GESTURE_FRAMEWORK_EXCEPTION;
                case 9:
                    return GESTURE_TIMEOUT_CLOSED;
                case 10:
                    return GESTURE_TIMEOUT_OPENING;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + Type.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private Type(int value) {
            this.value = value;
        }
    }
}
