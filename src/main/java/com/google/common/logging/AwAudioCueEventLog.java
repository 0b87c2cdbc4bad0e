package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwAudioCueEventLog extends GeneratedMessageLite<AwAudioCueEventLog, AwAudioCueEventLog.Builder> implements MessageLiteOrBuilder {
        public static final int CAUSE_FIELD_NUMBER = 1;
        public static final int MSEC_SINCE_LAST_RAINDROP_OR_SUMMARY_IN_CONVERSATION_FIELD_NUMBER = 3;
        public static final int SOURCE_FIELD_NUMBER = 2;
        public static final int TAPERING_EVENT_FIELD_NUMBER = 4;
        private static final AwAudioCueEventLog DEFAULT_INSTANCE;
        private static volatile Parser<AwAudioCueEventLog> PARSER;
        private int bitField0_;
        private int cause_;
        private int msecSinceLastRaindropOrSummaryInConversation_;
        private Source source_;
        private AwAnnouncementEventLog.TaperingEvent taperingEvent_;

        public enum Cause implements Internal.EnumLite {
            UNKNOWN(0),
            POLITE_IN_CONVERSATION(1),
            USER_IN_DO_NOT_DISTURB_MODE(2),
            COULD_NOT_GET_AUDIO_FOCUS(3),
            BISTO_ALREADY_PLAYING(4),
            AUDIO_FOCUS_WAS_LOST(5);
            
            private final int value;

            private static final class CauseVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new CauseVerifier();

                private CauseVerifier() {
                }

                public boolean isInRange(int number) {
                    if (Cause.forNumber(number) != null) {
                        return true;
                    }
                    return false;
                }
            }

            public final int getNumber() {
                return this.value;
            }

            public static Cause forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return POLITE_IN_CONVERSATION;
                    case 2:
                        return USER_IN_DO_NOT_DISTURB_MODE;
                    case 3:
                        return COULD_NOT_GET_AUDIO_FOCUS;
                    case 4:
                        return BISTO_ALREADY_PLAYING;
                    case 5:
                        return AUDIO_FOCUS_WAS_LOST;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return CauseVerifier.INSTANCE;
            }

            public final String toString() {
                return "<" + Cause.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private Cause(int value) {
                this.value = value;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AwAudioCueEventLog, AwAudioCueEventLog.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AwAudioCueEventLog.DEFAULT_INSTANCE);
            }
        }

        static {
            AwAudioCueEventLog awAudioCueEventLog = new AwAudioCueEventLog();
            DEFAULT_INSTANCE = awAudioCueEventLog;
            GeneratedMessageLite.registerDefaultInstance(AwAudioCueEventLog.class, awAudioCueEventLog);
        }

        private AwAudioCueEventLog() {
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AwAudioCueEventLog();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[6];
                    objects[0] = "bitField0_";
                    objects[1] = "cause_";
                    objects[2] = Cause.internalGetVerifier();
                    objects[3] = "source_";
                    objects[4] = "msecSinceLastRaindropOrSummaryInConversation_";
                    objects[5] = "taperingEvent_";
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u100c\0\u0002\u1009\u0001\u0003\u1004\u0002\u0004\u1009\u0003", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AwAudioCueEventLog> parser = PARSER;
                    if (parser == null) {
                        synchronized (AwAudioCueEventLog.class) {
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
