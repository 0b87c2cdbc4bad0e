package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwChannelEventLog extends GeneratedMessageLite<AwChannelEventLog, AwChannelEventLog.Builder> implements MessageLiteOrBuilder {
    public static final int CURRENT_CHANNEL_FIELD_NUMBER = 3;
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 7;
    public static final int EVENT_ORIGIN_FIELD_NUMBER = 9;
    public static final int EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int INVOKATION_RESULT_FIELD_NUMBER = 10;
    private static volatile Parser<AwChannelEventLog> PARSER;
    public static final int SECONDS_PLAYING_CONTINUOUSLY_FIELD_NUMBER = 6;
    public static final int SECONDS_PLAYING_SINCE_START_FIELD_NUMBER = 4;
    public static final int SECONDS_SINCE_LAST_PAUSE_OR_START_FIELD_NUMBER = 8;
    public static final int SECONDS_SINCE_START_FIELD_NUMBER = 5;
    private static final AwChannelEventLog DEFAULT_INSTANCE = new AwChannelEventLog();
    private Source currentChannel_;
    private int bitField0_;
    private String errorMessage_ = "";
    private int eventOrigin_;
    private int eventType_;
    private int invokationResult_;
    private int secondsPlayingContinuously_;
    private int secondsPlayingSinceStart_;
    private int secondsSinceLastPauseOrStart_;
    private int secondsSinceStart_;

    public static final class Builder extends GeneratedMessageLite.Builder<AwChannelEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwChannelEventLog.DEFAULT_INSTANCE);
        }
    }

    public enum EventOrigin implements Internal.EnumLite {
        LEGACY_OR_UNSET(0),
        UNKNOWN_EVENT_ORIGIN(1),
        BISTO(2);
        
        private final int value;

        private static final class EventOriginVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventOriginVerifier();

            private EventOriginVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return EventOrigin.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static EventOrigin forNumber(int value) {
            if (value == 0) {
                return LEGACY_OR_UNSET;
            }
            if (value == 1) {
                return UNKNOWN_EVENT_ORIGIN;
            }
            if (value != 2) {
                return null;
            }
            return BISTO;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EventOriginVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + EventOrigin.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        private EventOrigin(int value) {
            this.value = value;
        }
    }

    public enum EventType implements Internal.EnumLite {
        UNKNOWN_EVENT_TYPE(0),
        START(1),
        STOP(2),
        ADD(3),
        REMOVE(4),
        PAUSE(5),
        ERROR(6),
        INVOCATION_RESULT(7);
        
        private final int value;

        private static final class EventTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

            private EventTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return EventType.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static EventType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_EVENT_TYPE;
                case 1:
                    return START;
                case 2:
                    return STOP;
                case 3:
                    return ADD;
                case 4:
                    return REMOVE;
                case 5:
                    return PAUSE;
                case 6:
                    return ERROR;
                case 7:
                    return INVOCATION_RESULT;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EventTypeVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + EventType.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        private EventType(int value) {
            this.value = value;
        }
    }

    public enum InvokationResult implements Internal.EnumLite {
        UNKNOWN_INVOKATION_RESULT(0),
        STARTED_RIGHT_AWAY(1),
        TIMED_OUT_STARTED_APP_AND_THEN_PLAYED(2),
        TIMED_OUT_STARTED_APP_BUT_HAD_TO_ASK_AGAIN(3),
        TIMED_OUT_STARTED_APP_DOESNT_PLAY_WHEN_ASKED_AGAIN(4);
        
        private final int value;

        private static final class InvokationResultVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new InvokationResultVerifier();

            private InvokationResultVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return InvokationResult.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static InvokationResult forNumber(int value) {
            if (value == 0) {
                return UNKNOWN_INVOKATION_RESULT;
            }
            if (value == 1) {
                return STARTED_RIGHT_AWAY;
            }
            if (value == 2) {
                return TIMED_OUT_STARTED_APP_AND_THEN_PLAYED;
            }
            if (value == 3) {
                return TIMED_OUT_STARTED_APP_BUT_HAD_TO_ASK_AGAIN;
            }
            if (value != 4) {
                return null;
            }
            return TIMED_OUT_STARTED_APP_DOESNT_PLAY_WHEN_ASKED_AGAIN;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return InvokationResultVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + InvokationResult.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        private InvokationResult(int value) {
            this.value = value;
        }
    }

    private AwChannelEventLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AwChannelEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\u0000\u0001\u0001\n\t\u0000\u0000\u0000\u0001\u100c\u0000\u0003\u1009\u0001\u0004\u1004\u0002\u0005\u1004\u0003\u0006\u1004\u0004\u0007\u1008\u0005\b\u1004\u0006\t\u100c\u0007\n\u100c\b", new Object[]{"bitField0_", "eventType_", EventType.internalGetVerifier(), "currentChannel_", "secondsPlayingSinceStart_", "secondsSinceStart_", "secondsPlayingContinuously_", "errorMessage_", "secondsSinceLastPauseOrStart_", "eventOrigin_", EventOrigin.internalGetVerifier(), "invokationResult_", InvokationResult.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwChannelEventLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AwChannelEventLog.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AwChannelEventLog.class, DEFAULT_INSTANCE);
    }
}
