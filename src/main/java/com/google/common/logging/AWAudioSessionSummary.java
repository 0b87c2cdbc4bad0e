package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWAudioSessionSummary extends GeneratedMessageLite<AWAudioSessionSummary, AWAudioSessionSummary.Builder> implements MessageLiteOrBuilder {
    private static final AWAudioSessionSummary DEFAULT_INSTANCE = new AWAudioSessionSummary();
    private static volatile Parser<AWAudioSessionSummary> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AWAudioSessionSummary, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWAudioSessionSummary.DEFAULT_INSTANCE);
        }
    }

    private AWAudioSessionSummary() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWAudioSessionSummary();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWAudioSessionSummary> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AWAudioSessionSummary.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AWAudioSessionSummary.class, DEFAULT_INSTANCE);
    }
}
