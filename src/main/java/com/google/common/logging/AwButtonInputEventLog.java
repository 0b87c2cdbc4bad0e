package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwButtonInputEventLog extends GeneratedMessageLite<AwButtonInputEventLog, AwButtonInputEventLog.Builder> implements MessageLiteOrBuilder {
    public static final int AUDIO_CONTEXT_FIELD_NUMBER = 3;
    public static final int IS_START_FIELD_NUMBER = 2;
    private static volatile Parser<AwButtonInputEventLog> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final AwButtonInputEventLog DEFAULT_INSTANCE = new AwButtonInputEventLog();
    private Source audioContext_;
    private int bitField0_;
    private boolean isStart_;
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<AwButtonInputEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwButtonInputEventLog.DEFAULT_INSTANCE);
        }
    }

    public enum Type implements Internal.EnumLite {
        UNKNOWN_BUTTON_INPUT_TYPE(0),
        POSITIVE(1),
        NEGATIVE(2),
        MIC(3),
        DEPRECATED(4),
        NEXT_ITEM(5),
        NEXT_LIST(6),
        PREVIOUS_ITEM(7),
        PREVIOUS_LIST(8),
        QUERY_INFO(9);
        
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

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_BUTTON_INPUT_TYPE;
                case 1:
                    return POSITIVE;
                case 2:
                    return NEGATIVE;
                case 3:
                    return MIC;
                case 4:
                    return DEPRECATED;
                case 5:
                    return NEXT_ITEM;
                case 6:
                    return NEXT_LIST;
                case 7:
                    return PREVIOUS_ITEM;
                case 8:
                    return PREVIOUS_LIST;
                case 9:
                    return QUERY_INFO;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + Type.class.getName() + "@"
                    + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        private Type(int value) {
            this.value = value;
        }
    }

    private AwButtonInputEventLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AwButtonInputEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1007\u0001\u0003\u1009\u0002", new Object[]{"bitField0_", "type_", Type.internalGetVerifier(), "isStart_", "audioContext_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwButtonInputEventLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AwButtonInputEventLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AwButtonInputEventLog.class, DEFAULT_INSTANCE);
    }
}
