package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwWalkieTalkieEventLog extends GeneratedMessageLite<AwWalkieTalkieEventLog, AwWalkieTalkieEventLog.Builder> implements MessageLiteOrBuilder {
    private static final AwWalkieTalkieEventLog DEFAULT_INSTANCE = new AwWalkieTalkieEventLog();
    public static final int CURRENT_PEER_COUNT_FIELD_NUMBER = 10;
    public static final int DEFERRED_PLAYBACK_DELAY_FIELD_NUMBER = 9;
    public static final int ERROR_TYPE_FIELD_NUMBER = 2;
    public static final int EVENT_SOURCE_FIELD_NUMBER = 11;
    public static final int EVENT_TYPE_FIELD_NUMBER = 1;
    public static final int IS_COMPRESSED_FIELD_NUMBER = 5;
    public static final int MSG_ID_FIELD_NUMBER = 4;
    public static final int MSG_LENGTH_MS_FIELD_NUMBER = 7;
    public static final int MSG_SIZE_FIELD_NUMBER = 6;
    private static volatile Parser<AwWalkieTalkieEventLog> PARSER = null;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 3;
    public static final int STREAM_QUALITY_FIELD_NUMBER = 8;
    private int bitField0_;
    private int currentPeerCount_;
    private int deferredPlaybackDelay_;
    private int errorType_;
    private int eventSource_;
    private int eventType_;
    private boolean isCompressed_;
    private int msgLengthMs_;
    private int msgSize_;
    private int streamQuality_;
    private String protocolVersion_ = "";
    private String msgId_ = "";

    public enum Error implements Internal.EnumLite {
        UNKNOWN(0),
        UNREGISTERED_CONTACT(1),
        PROTOCOL_MISMATCH(2);
        
        private final int value;

        private static final class ErrorVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ErrorVerifier();

            private ErrorVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Error.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            return this.value;
        }

        public static Error forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return UNREGISTERED_CONTACT;
            }
            if (value != 2) {
                return null;
            }
            return PROTOCOL_MISMATCH;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ErrorVerifier.INSTANCE;
        }

        public String toString() {
            return "<" + Error.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private Error(int value) {
            this.value = value;
        }
    }

    public enum Type implements Internal.EnumLite {
        UNKNOWN_EVENT_TYPE(0),
        INITIATION_STREAMED(1),
        REPLY_STREAMED(2),
        MESSAGE_RECEIVED(3),
        MESSAGE_DEFERRED(4),
        DEFERRED_MESSAGE_RECEIVED(5),
        MESSAGE_PLAYBACK_STARTED(8),
        MESSAGE_PLAYBACK_COMPLETE(9),
        MESSAGE_REJECTED(6),
        ERROR(7);
        
        private final int value;

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            private TypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            return this.value;
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_EVENT_TYPE;
                case 1:
                    return INITIATION_STREAMED;
                case 2:
                    return REPLY_STREAMED;
                case 3:
                    return MESSAGE_RECEIVED;
                case 4:
                    return MESSAGE_DEFERRED;
                case 5:
                    return DEFERRED_MESSAGE_RECEIVED;
                case 6:
                    return MESSAGE_REJECTED;
                case 7:
                    return ERROR;
                case 8:
                    return MESSAGE_PLAYBACK_STARTED;
                case 9:
                    return MESSAGE_PLAYBACK_COMPLETE;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        public String toString() {
            return "<" + Type.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private Type(int value) {
            this.value = value;
        }
    }

    public enum EventSource implements Internal.EnumLite {
        MISC(0),
        BISTO_DEVICE(1),
        APP(2);
        
        private final int value;

        private static final class EventSourceVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventSourceVerifier();

            private EventSourceVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return EventSource.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            return this.value;
        }

        public static EventSource forNumber(int value) {
            if (value == 0) {
                return MISC;
            }
            if (value == 1) {
                return BISTO_DEVICE;
            }
            if (value != 2) {
                return null;
            }
            return APP;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EventSourceVerifier.INSTANCE;
        }

        public String toString() {
            return "<" + EventSource.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private EventSource(int value) {
            this.value = value;
        }
    }

    private AwWalkieTalkieEventLog() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AwWalkieTalkieEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100c\u0002\u0003\u1008\u0003\u0004\u1008\u0004\u0005\u1007\u0005\u0006\u1004\u0006\u0007\u1004\u0007\b\u1004\b\t\u1004\t\n\u1004\n\u000b\u100c\u0001", new Object[]{"bitField0_", "eventType_", Type.internalGetVerifier(), "errorType_", Error.internalGetVerifier(), "protocolVersion_", "msgId_", "isCompressed_", "msgSize_", "msgLengthMs_", "streamQuality_", "deferredPlaybackDelay_", "currentPeerCount_", "eventSource_", EventSource.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwWalkieTalkieEventLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AwWalkieTalkieEventLog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(AwWalkieTalkieEventLog.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AwWalkieTalkieEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwWalkieTalkieEventLog.DEFAULT_INSTANCE);
        }
    }
}
