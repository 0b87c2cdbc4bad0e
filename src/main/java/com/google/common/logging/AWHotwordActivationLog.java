package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWHotwordActivationLog extends GeneratedMessageLite<AWHotwordActivationLog, AWHotwordActivationLog.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVATION_EVENT_FIELD_NUMBER = 2;
    public static final int BISTO_IDENTIFIER_FIELD_NUMBER = 1;
    private static final AWHotwordActivationLog DEFAULT_INSTANCE = new AWHotwordActivationLog();
    public static final int MODEL_IDENTIFIER_FIELD_NUMBER = 3;
    private static volatile Parser<AWHotwordActivationLog> PARSER;
    private int bitField0_;
    private String bistoIdentifier_ = "";
    private int activationEvent_ = 0;
    private String modelIdentifier_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<AWHotwordActivationLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWHotwordActivationLog.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AWHotwordActivationLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "bistoIdentifier_", "activationEvent_", HotwordActivationEvent.internalGetVerifier(), "modelIdentifier_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1008\0\u0002\u100c\u0001\u0003\u1008\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWHotwordActivationLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AWHotwordActivationLog.class) {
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

    public enum HotwordActivationEvent implements Internal.EnumLite {
        UNKNOWN(0),
        GETSTATE_FAILURE(1),
        GETSTATE_SUCCESS(2),
        ACTIVATION_FAILURE(3),
        ACTIVATION_SUCCESS(4);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static HotwordActivationEvent forNumber(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return GETSTATE_FAILURE;
            }
            if (i == 2) {
                return GETSTATE_SUCCESS;
            }
            if (i == 3) {
                return ACTIVATION_FAILURE;
            }
            if (i != 4) {
                return null;
            }
            return ACTIVATION_SUCCESS;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return HotwordActivationEventVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + HotwordActivationEvent.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        HotwordActivationEvent(int i) {
            this.value = i;
        }

        private static final class HotwordActivationEventVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new HotwordActivationEventVerifier();

            HotwordActivationEventVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return HotwordActivationEvent.forNumber(i) != null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWHotwordActivationLog.class, DEFAULT_INSTANCE);
    }
}
