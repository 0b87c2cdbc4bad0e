package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Bisto$AWConnectionLog extends GeneratedMessageLite<Bisto$AWConnectionLog, Bisto$AWConnectionLog.Builder> implements MessageLiteOrBuilder {
    private static final Bisto$AWConnectionLog DEFAULT_INSTANCE = new Bisto$AWConnectionLog();
    private static volatile Parser<Bisto$AWConnectionLog> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<Bisto$AWConnectionLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Bisto$AWConnectionLog.DEFAULT_INSTANCE);
        }
    }

    private Bisto$AWConnectionLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Bisto$AWConnectionLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Bisto$AWConnectionLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (Bisto$AWConnectionLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(Bisto$AWConnectionLog.class, DEFAULT_INSTANCE);
    }
}
