package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWOOBENotificationDismissalEvent extends GeneratedMessageLite<AWOOBENotificationDismissalEvent, AWOOBENotificationDismissalEvent.Builder> implements MessageLiteOrBuilder {
    public static final int DO_NOT_ASK_AGAIN_FIELD_NUMBER = 1;
    private static final AWOOBENotificationDismissalEvent DEFAULT_INSTANCE;
    private static volatile Parser<AWOOBENotificationDismissalEvent> PARSER = null;
    private int bitField0_;
    private boolean doNotAskAgain_;

    private AWOOBENotificationDismissalEvent() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWOOBENotificationDismissalEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1007\0", new Object[]{"bitField0_", "doNotAskAgain_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWOOBENotificationDismissalEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AWOOBENotificationDismissalEvent.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<AWOOBENotificationDismissalEvent, AWOOBENotificationDismissalEvent.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWOOBENotificationDismissalEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        AWOOBENotificationDismissalEvent defaultInstance = new AWOOBENotificationDismissalEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AWOOBENotificationDismissalEvent.class, defaultInstance);
    }
}
