package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GenericCrashOrError extends GeneratedMessageLite<GenericCrashOrError, GenericCrashOrError.Builder> implements MessageLiteOrBuilder {
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<GenericCrashOrError> PARSER = null;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private static final GenericCrashOrError DEFAULT_INSTANCE = new GenericCrashOrError();
    private int bitField0_;
    private String source_ = "";
    private String message_ = "";

    private GenericCrashOrError() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GenericCrashOrError.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GenericCrashOrError();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "source_", "message_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GenericCrashOrError> parser = PARSER;
                if (parser == null) {
                    synchronized (GenericCrashOrError.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GenericCrashOrError, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(GenericCrashOrError.DEFAULT_INSTANCE);
        }
    }
}
