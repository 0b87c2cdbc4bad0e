package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Source extends GeneratedMessageLite<Source, Source.Builder> implements MessageLiteOrBuilder {
    public static final int APPLICATION_NAME_FIELD_NUMBER = 2;
    public static final int CHANNEL_TITLE_FIELD_NUMBER = 4;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
    private static volatile Parser<Source> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final Source DEFAULT_INSTANCE = new Source();
    private String applicationName_ = "";
    private int bitField0_;
    private String channelTitle_ = "";
    private String packageName_ = "";
    private int type_;

    private Source() {
    }

    public enum SourceType implements Internal.EnumLite {
        UNKNOWN_TYPE(0),
        CHANNEL(1),
        ANNOUNCEMENT(2),
        PHONE_CALL(3),
        NONE(4),
        GSA(5),
        ALARM(6),
        TRANSCRIPTION(7),
        SDK(8);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static SourceType forNumber(int number) {
            switch (number) {
                case 0:
                    return UNKNOWN_TYPE;
                case 1:
                    return CHANNEL;
                case 2:
                    return ANNOUNCEMENT;
                case 3:
                    return PHONE_CALL;
                case 4:
                    return NONE;
                case 5:
                    return GSA;
                case 6:
                    return ALARM;
                case 7:
                    return TRANSCRIPTION;
                case 8:
                    return SDK;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SourceTypeVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        SourceType(int value) {
            this.value = value;
        }

        private static final class SourceTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SourceTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return SourceType.forNumber(number) != null;
            }

            private SourceTypeVerifier() {
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Source.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Source();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "type_", SourceType.internalGetVerifier(), "applicationName_", "packageName_", "channelTitle_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Source> parser = PARSER;
                if (parser == null) {
                    synchronized (Source.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<Source, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Source.DEFAULT_INSTANCE);
        }
    }
}
