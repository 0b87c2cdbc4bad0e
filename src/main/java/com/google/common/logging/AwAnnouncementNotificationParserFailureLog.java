package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwAnnouncementNotificationParserFailureLog extends GeneratedMessageLite<AwAnnouncementNotificationParserFailureLog, AwAnnouncementNotificationParserFailureLog.Builder> implements MessageLiteOrBuilder {
        public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
        public static final int PARSER_FAILURE_FIELD_NUMBER = 1;
        private static final AwAnnouncementNotificationParserFailureLog DEFAULT_INSTANCE;
        private static volatile Parser<AwAnnouncementNotificationParserFailureLog> PARSER;
        private int bitField0_;
        private String packageName_ = "";
        private Internal.ProtobufList<ParserFailure> parserFailure_ = emptyProtobufList();

        public enum FailureType implements Internal.EnumLite {
            UNKNOWN_FAILURE_TYPE(0),
            SPLIT_NAME_AND_MESSAGE(1),
            GET_NAME_FROM_CONTACT_URIS(2),
            NO_EXTRA_TITLE_OR_EXTRA_TEXT(3),
            NO_TICKER_TEXT(4),
            NO_EVENT_START_TIME(5);
            
            private final int value;

            private static final class FailureTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new FailureTypeVerifier();

                private FailureTypeVerifier() {
                }

                public boolean isInRange(int number) {
                    if (FailureType.forNumber(number) != null) {
                        return true;
                    }
                    return false;
                }
            }

            public final int getNumber() {
                return this.value;
            }

            public static FailureType forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN_FAILURE_TYPE;
                    case 1:
                        return SPLIT_NAME_AND_MESSAGE;
                    case 2:
                        return GET_NAME_FROM_CONTACT_URIS;
                    case 3:
                        return NO_EXTRA_TITLE_OR_EXTRA_TEXT;
                    case 4:
                        return NO_TICKER_TEXT;
                    case 5:
                        return NO_EVENT_START_TIME;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return FailureTypeVerifier.INSTANCE;
            }

            public final String toString() {
                return "<" + FailureType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private FailureType(int value) {
                this.value = value;
            }
        }

        public enum ParserType implements Internal.EnumLite {
            UNKNOWN_PARSER_TYPE(0),
            DEFAULT_GENERIC(1),
            DEFAULT_MESSAGING(2),
            MESSAGING_STYLE(3),
            ALLO(4),
            FACEBOOK_MESSENGER(5),
            WHATSAPP(6),
            GENERIC_GOOGLE_MESSAGING(7),
            CALENDERING_AND_EVENTS(8),
            EXTRA_TITLE_AND_TEXT_MESSAGING(9),
            SAMSUNG_MESSAGE(10),
            VERIZON_MESSAGE(11);
            
            private final int value;

            private static final class ParserTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ParserTypeVerifier();

                private ParserTypeVerifier() {
                }

                public boolean isInRange(int number) {
                    if (ParserType.forNumber(number) != null) {
                        return true;
                    }
                    return false;
                }
            }

            public final int getNumber() {
                return this.value;
            }

            public static ParserType forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN_PARSER_TYPE;
                    case 1:
                        return DEFAULT_GENERIC;
                    case 2:
                        return DEFAULT_MESSAGING;
                    case 3:
                        return MESSAGING_STYLE;
                    case 4:
                        return ALLO;
                    case 5:
                        return FACEBOOK_MESSENGER;
                    case 6:
                        return WHATSAPP;
                    case 7:
                        return GENERIC_GOOGLE_MESSAGING;
                    case 8:
                        return CALENDERING_AND_EVENTS;
                    case 9:
                        return EXTRA_TITLE_AND_TEXT_MESSAGING;
                    case 10:
                        return SAMSUNG_MESSAGE;
                    case 11:
                        return VERIZON_MESSAGE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ParserTypeVerifier.INSTANCE;
            }

            public final String toString() {
                return "<" + ParserType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private ParserType(int value) {
                this.value = value;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AwAnnouncementNotificationParserFailureLog, AwAnnouncementNotificationParserFailureLog.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AwAnnouncementNotificationParserFailureLog.DEFAULT_INSTANCE);
            }
        }

        public static final class ParserFailure extends GeneratedMessageLite<ParserFailure, ParserFailure.Builder> implements MessageLiteOrBuilder {
            public static final int FAILURE_TYPE_FIELD_NUMBER = 2;
            private static final ParserFailure DEFAULT_INSTANCE;
            public static final int PARSER_TYPE_FIELD_NUMBER = 1;
            private static volatile Parser<ParserFailure> PARSER;
            // Maps raw failure type numbers to enum values, falling back to UNKNOWN_FAILURE_TYPE
            private static final Internal.ListAdapter.Converter<Integer, FailureType> failureType_converter_ = new Internal.ListAdapter.Converter<Integer, FailureType>() {
                public FailureType convert(Integer number) {
                    FailureType type = FailureType.forNumber(number);
                    return type == null ? FailureType.UNKNOWN_FAILURE_TYPE : type;
                }
            };
            private int bitField0_;
            private Internal.IntList failureType_ = emptyIntList();
            private int parserType_;

            public static final class Builder extends GeneratedMessageLite.Builder<ParserFailure, ParserFailure.Builder> implements MessageLiteOrBuilder {
                private Builder() {
                    super(ParserFailure.DEFAULT_INSTANCE);
                }
            }

            static {
                ParserFailure defaultInstance = new ParserFailure();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(ParserFailure.class, defaultInstance);
            }

            private ParserFailure() {
            }

            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ParserFailure();
                    case NEW_BUILDER:
                        return new ParserFailure.Builder();
                    case BUILD_MESSAGE_INFO:
                        Object[] objects = new Object[5];
                        objects[0] = "bitField0_";
                        objects[1] = "parserType_";
                        objects[2] = ParserType.internalGetVerifier();
                        objects[3] = "failureType_";
                        objects[4] = FailureType.internalGetVerifier();
                        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u100c\0\u0002\u001e", objects);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ParserFailure> parser = PARSER;
                        if (parser == null) {
                            synchronized (ParserFailure.class) {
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
        }

        static {
            AwAnnouncementNotificationParserFailureLog awAnnouncementNotificationParserFailureLog = new AwAnnouncementNotificationParserFailureLog();
            DEFAULT_INSTANCE = awAnnouncementNotificationParserFailureLog;
            GeneratedMessageLite.registerDefaultInstance(AwAnnouncementNotificationParserFailureLog.class, awAnnouncementNotificationParserFailureLog);
        }

        private AwAnnouncementNotificationParserFailureLog() {
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AwAnnouncementNotificationParserFailureLog();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[4];
                    objects[0] = "bitField0_";
                    objects[1] = "parserFailure_";
                    objects[2] = ParserFailure.class;
                    objects[3] = "packageName_";
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\u1008\0", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AwAnnouncementNotificationParserFailureLog> parser = PARSER;
                    if (parser == null) {
                        synchronized (AwAnnouncementNotificationParserFailureLog.class) {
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
    }
