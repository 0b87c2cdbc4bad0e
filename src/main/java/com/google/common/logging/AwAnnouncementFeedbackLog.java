package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwAnnouncementFeedbackLog extends GeneratedMessageLite<AwAnnouncementFeedbackLog, AwAnnouncementFeedbackLog.Builder> implements MessageLiteOrBuilder {
    public static final int DEPRECATED_ANNOUNCEMENT_PACKAGE_NAME_FIELD_NUMBER = 1;
    public static final int DEPRECATED_IS_POSITIVE_FIELD_NUMBER = 2;
    private static final AwAnnouncementFeedbackLog DEFAULT_INSTANCE;
    private static volatile Parser<AwAnnouncementFeedbackLog> PARSER;
    private int bitField0_;
    private String deprecatedAnnouncementPackageName_ = "";
    private boolean deprecatedIsPositive_;

    private AwAnnouncementFeedbackLog() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AwAnnouncementFeedbackLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwAnnouncementFeedbackLog.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
        switch (invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AwAnnouncementFeedbackLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "deprecatedAnnouncementPackageName_", "deprecatedIsPositive_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1008\0\u0002\u1007\u0001", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AwAnnouncementFeedbackLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AwAnnouncementFeedbackLog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new AwAnnouncementFeedbackLog();
        GeneratedMessageLite.registerDefaultInstance(AwAnnouncementFeedbackLog.class, DEFAULT_INSTANCE);
    }
}
