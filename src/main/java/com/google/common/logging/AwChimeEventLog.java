package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwChimeEventLog extends GeneratedMessageLite<AwChimeEventLog, AwChimeEventLog.Builder> implements MessageLiteOrBuilder {
    private static final AwChimeEventLog DEFAULT_INSTANCE = new AwChimeEventLog();
    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private Source source_;
    public static final int TAPERING_EVENT_FIELD_NUMBER = 2;
    private AwAnnouncementEventLog.TaperingEvent taperingEvent_;
    private static volatile Parser<AwChimeEventLog> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AwChimeEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwChimeEventLog.DEFAULT_INSTANCE);
        }
    }

    private AwChimeEventLog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AwChimeEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001", new Object[]{"bitField0_", "source_", "taperingEvent_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwChimeEventLog> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AwChimeEventLog.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AwChimeEventLog.class, DEFAULT_INSTANCE);
    }
}
