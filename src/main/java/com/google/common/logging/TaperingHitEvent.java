package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TaperingHitEvent extends GeneratedMessageLite<TaperingHitEvent, TaperingHitEvent.Builder> implements MessageLiteOrBuilder {
    private static final TaperingHitEvent DEFAULT_INSTANCE = new TaperingHitEvent();
    public static final int MSEC_SINCE_PROMPT_PLAYED_FIELD_NUMBER = 2;
    private static volatile Parser<TaperingHitEvent> PARSER = null;
    public static final int TAPERING_ITEM_FIELD_NUMBER = 1;
    private int bitField0_;
    private int msecSincePromptPlayed_ = 0;
    private int taperingItem_ = 0;

    private TaperingHitEvent() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TaperingHitEvent.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TaperingHitEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "taperingItem_", AwAnnouncementEventLog.TaperingItem.internalGetVerifier(), "msecSincePromptPlayed_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100b\u0001", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TaperingHitEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (TaperingHitEvent.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<TaperingHitEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TaperingHitEvent.DEFAULT_INSTANCE);
        }
    }
}
