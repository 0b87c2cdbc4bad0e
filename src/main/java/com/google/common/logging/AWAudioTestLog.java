package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWAudioTestLog extends GeneratedMessageLite<AWAudioTestLog, AWAudioTestLog.Builder> implements MessageLiteOrBuilder {
    private static final AWAudioTestLog DEFAULT_INSTANCE = new AWAudioTestLog();
    private static volatile Parser<AWAudioTestLog> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AWAudioTestLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWAudioTestLog.DEFAULT_INSTANCE);
        }
    }

    private AWAudioTestLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWAudioTestLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWAudioTestLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AWAudioTestLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AWAudioTestLog.class, DEFAULT_INSTANCE);
    }
}
