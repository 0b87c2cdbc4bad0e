package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwVolumeChangeLog extends GeneratedMessageLite<AwVolumeChangeLog, AwVolumeChangeLog.Builder> implements MessageLiteOrBuilder {
    private static final AwVolumeChangeLog DEFAULT_INSTANCE = new AwVolumeChangeLog();
    public static final int NEW_VOLUME_LEVEL_FIELD_NUMBER = 1;
    public static final int OLD_VOLUME_LEVEL_FIELD_NUMBER = 2;
    private static volatile Parser<AwVolumeChangeLog> PARSER = null;
    public static final int SOURCE_FIELD_NUMBER = 3;
    private int bitField0_;
    private int newVolumeLevel_;
    private int oldVolumeLevel_;
    private Source source_;

    private AwVolumeChangeLog() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AwVolumeChangeLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1009\u0002", new Object[]{"bitField0_", "newVolumeLevel_", "oldVolumeLevel_", "source_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwVolumeChangeLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AwVolumeChangeLog.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(AwVolumeChangeLog.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AwVolumeChangeLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwVolumeChangeLog.DEFAULT_INSTANCE);
        }
    }
}
