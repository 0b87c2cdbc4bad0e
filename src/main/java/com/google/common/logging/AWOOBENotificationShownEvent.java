package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWOOBENotificationShownEvent extends GeneratedMessageLite<AWOOBENotificationShownEvent, AWOOBENotificationShownEvent.Builder> implements MessageLiteOrBuilder {
    private static final AWOOBENotificationShownEvent DEFAULT_INSTANCE;
    private static volatile Parser<AWOOBENotificationShownEvent> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int bitField0_;
    private int type_;

    public enum Type implements Internal.EnumLite {
        UNKNOWN(0),
        FINISH_SETUP(1),
        MAGIC_PAIR(2);
        
        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static Type forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return FINISH_SETUP;
            }
            if (value != 2) {
                return null;
            }
            return MAGIC_PAIR;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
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

        public String toString() {
            return "<" + Type.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }
    }

    private AWOOBENotificationShownEvent() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWOOBENotificationShownEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u100c\0", new Object[]{"bitField0_", "type_", Type.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWOOBENotificationShownEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AWOOBENotificationShownEvent.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AWOOBENotificationShownEvent, AWOOBENotificationShownEvent.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWOOBENotificationShownEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        AWOOBENotificationShownEvent defaultInstance = new AWOOBENotificationShownEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AWOOBENotificationShownEvent.class, defaultInstance);
    }
}
