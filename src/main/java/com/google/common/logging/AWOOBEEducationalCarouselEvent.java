package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWOOBEEducationalCarouselEvent extends GeneratedMessageLite<AWOOBEEducationalCarouselEvent, AWOOBEEducationalCarouselEvent.Builder> implements MessageLiteOrBuilder {
    private static final AWOOBEEducationalCarouselEvent DEFAULT_INSTANCE = new AWOOBEEducationalCarouselEvent();
    private static volatile Parser<AWOOBEEducationalCarouselEvent> PARSER = null;
    public static final int REACHED_LAST_SCREEN_FIELD_NUMBER = 1;
    public static final int USER_INTERACTED_FIELD_NUMBER = 2;
    private int bitField0_;
    private boolean reachedLastScreen_;
    private boolean userInteracted_;

    public static final class Builder extends GeneratedMessageLite.Builder<AWOOBEEducationalCarouselEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWOOBEEducationalCarouselEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWOOBEEducationalCarouselEvent.class, DEFAULT_INSTANCE);
    }

    private AWOOBEEducationalCarouselEvent() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWOOBEEducationalCarouselEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1007\u0001", new Object[]{"bitField0_", "reachedLastScreen_", "userInteracted_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWOOBEEducationalCarouselEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AWOOBEEducationalCarouselEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<AWOOBEEducationalCarouselEvent> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
