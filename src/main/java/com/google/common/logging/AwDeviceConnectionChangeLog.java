package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwDeviceConnectionChangeLog extends GeneratedMessageLite<AwDeviceConnectionChangeLog, AwDeviceConnectionChangeLog.Builder> implements MessageLiteOrBuilder {
    private static final AwDeviceConnectionChangeLog DEFAULT_INSTANCE = new AwDeviceConnectionChangeLog();
    private int bitField0_;
    private int durationMillis_;
    public static final int DURATION_MILLIS_FIELD_NUMBER = 3;
    private boolean isBistoEnabled_;
    public static final int IS_BISTO_ENABLED_FIELD_NUMBER = 4;
    private int newState_;
    public static final int NEW_STATE_FIELD_NUMBER = 2;
    private int oldState_;
    public static final int OLD_STATE_FIELD_NUMBER = 1;
    private static volatile Parser<AwDeviceConnectionChangeLog> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AwDeviceConnectionChangeLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwDeviceConnectionChangeLog.DEFAULT_INSTANCE);
        }
    }

    public enum ConnectionState implements Internal.EnumLite {
        STATUS_UNKNOWN_CONNECTION_STATE(0),
        STATUS_DATA_AND_AUDIO_CONNECTED(1),
        STATUS_DATA_CONNECTED(2),
        STATUS_AUDIO_CONNECTED(3),
        STATUS_NOT_CONNECTED(4);
        
        private final int value;

        private static final class ConnectionStateVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ConnectionStateVerifier();

            private ConnectionStateVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return ConnectionState.forNumber(number) != null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static ConnectionState forNumber(int value) {
            if (value == 0) {
                return STATUS_UNKNOWN_CONNECTION_STATE;
            }
            if (value == 1) {
                return STATUS_DATA_AND_AUDIO_CONNECTED;
            }
            if (value == 2) {
                return STATUS_DATA_CONNECTED;
            }
            if (value == 3) {
                return STATUS_AUDIO_CONNECTED;
            }
            if (value != 4) {
                return null;
            }
            return STATUS_NOT_CONNECTED;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ConnectionStateVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + ConnectionState.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        private ConnectionState(int value) {
            this.value = value;
        }
    }

    private AwDeviceConnectionChangeLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AwDeviceConnectionChangeLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100c\u0001\u0003\u100b\u0002\u0004\u1007\u0003", new Object[]{"bitField0_", "oldState_", ConnectionState.internalGetVerifier(), "newState_", ConnectionState.internalGetVerifier(), "durationMillis_", "isBistoEnabled_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwDeviceConnectionChangeLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AwDeviceConnectionChangeLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AwDeviceConnectionChangeLog.class, DEFAULT_INSTANCE);
    }
}
