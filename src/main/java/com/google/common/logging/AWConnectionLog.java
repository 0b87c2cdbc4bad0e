package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWConnectionLog extends GeneratedMessageLite<AWConnectionLog, AWConnectionLog.Builder> implements MessageLiteOrBuilder {
    private static final AWConnectionLog DEFAULT_INSTANCE = new AWConnectionLog();
    private static volatile Parser<AWConnectionLog> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AWConnectionLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWConnectionLog.DEFAULT_INSTANCE);
        }
    }

    private AWConnectionLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWConnectionLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWConnectionLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AWConnectionLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AWConnectionLog.class, DEFAULT_INSTANCE);
    }
}
