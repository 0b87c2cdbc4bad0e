package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwAnnouncementQueueEventLog extends GeneratedMessageLite<AwAnnouncementQueueEventLog, AwAnnouncementQueueEventLog.Builder> implements MessageLiteOrBuilder {
        public static final int FIRST_ANNOUNCEMENT_WAS_EXPANDED_AUDIO_CUE_FIELD_NUMBER = 7;
        public static final int FIRST_ANNOUNCEMENT_WAS_EXPANDED_SUMMARY_FIELD_NUMBER = 6;
        public static final int IS_USER_FETCH_FIELD_NUMBER = 2;
        public static final int MILLISECONDS_SINCE_SUMMARY_OR_AUDIO_CUE_PLAYED_FIELD_NUMBER = 8;
        public static final int NUMBER_OF_ANNOUNCEMENTS_MANUALLY_SKIPPED_FIELD_NUMBER = 10;
        public static final int NUMBER_OF_UNEXPANDED_ANNOUNCEMENTS_FIELD_NUMBER = 5;
        public static final int NUMBER_OF_UNPLAYED_ANNOUNCEMENTS_FIELD_NUMBER = 4;
        public static final int PLAYED_ANNOUNCEMENTS_FIELD_NUMBER = 3;
        public static final int QUEUE_TYPE_FIELD_NUMBER = 11;
        public static final int STOP_TYPE_FIELD_NUMBER = 1;
        public static final int WAS_USER_INTERRUPTIBLE_FIELD_NUMBER = 9;
        private static final AwAnnouncementQueueEventLog DEFAULT_INSTANCE;
        private static volatile Parser<AwAnnouncementQueueEventLog> PARSER;
        private int bitField0_;
        private boolean firstAnnouncementWasExpandedAudioCue_;
        private boolean firstAnnouncementWasExpandedSummary_;
        private boolean isUserFetch_;
        private int millisecondsSinceSummaryOrAudioCuePlayed_;
        private int numberOfAnnouncementsManuallySkipped_;
        private int numberOfUnexpandedAnnouncements_;
        private int numberOfUnplayedAnnouncements_;
        private Internal.ProtobufList<AwAnnouncementEventLog> playedAnnouncements_ = emptyProtobufList();
        private int queueType_;
        private int stopType_;
        private boolean wasUserInterruptible_;

        public enum QueueType implements Internal.EnumLite {
            UNKNOWN_QUEUE_TYPE(0),
            INTERRUPTIVE(1),
            EXPAND(2),
            USER_FETCH(3);
            
            private final int value;

            private static final class QueueTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new QueueTypeVerifier();

                private QueueTypeVerifier() {
                }

                public boolean isInRange(int number) {
                    if (QueueType.forNumber(number) != null) {
                        return true;
                    }
                    return false;
                }
            }

            public final int getNumber() {
                return this.value;
            }

            public static QueueType forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN_QUEUE_TYPE;
                }
                if (value == 1) {
                    return INTERRUPTIVE;
                }
                if (value == 2) {
                    return EXPAND;
                }
                if (value != 3) {
                    return null;
                }
                return USER_FETCH;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return QueueTypeVerifier.INSTANCE;
            }

            public final String toString() {
                return "<" + QueueType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private QueueType(int value) {
                this.value = value;
            }
        }

        public enum StopType implements Internal.EnumLite {
            UNKNOWN(0),
            COMPLETED(1),
            LOST_AUDIO_FOCUS(2),
            USER_MANUALLY_STOPPED(3),
            ERROR(4);
            
            private final int value;

            private static final class StopTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new StopTypeVerifier();

                private StopTypeVerifier() {
                }

                public boolean isInRange(int number) {
                    if (StopType.forNumber(number) != null) {
                        return true;
                    }
                    return false;
                }
            }

            public final int getNumber() {
                return this.value;
            }

            public static StopType forNumber(int value) {
                if (value == 0) {
                    return UNKNOWN;
                }
                if (value == 1) {
                    return COMPLETED;
                }
                if (value == 2) {
                    return LOST_AUDIO_FOCUS;
                }
                if (value == 3) {
                    return USER_MANUALLY_STOPPED;
                }
                if (value != 4) {
                    return null;
                }
                return ERROR;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return StopTypeVerifier.INSTANCE;
            }

            public final String toString() {
                return "<" + StopType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private StopType(int value) {
                this.value = value;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AwAnnouncementQueueEventLog, AwAnnouncementQueueEventLog.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AwAnnouncementQueueEventLog.DEFAULT_INSTANCE);
            }
        }

        static {
            AwAnnouncementQueueEventLog awAnnouncementQueueEventLog = new AwAnnouncementQueueEventLog();
            DEFAULT_INSTANCE = awAnnouncementQueueEventLog;
            GeneratedMessageLite.registerDefaultInstance(AwAnnouncementQueueEventLog.class, awAnnouncementQueueEventLog);
        }

        private AwAnnouncementQueueEventLog() {
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AwAnnouncementQueueEventLog();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[15];
                    objects[0] = "bitField0_";
                    objects[1] = "stopType_";
                    objects[2] = StopType.internalGetVerifier();
                    objects[3] = "isUserFetch_";
                    objects[4] = "playedAnnouncements_";
                    objects[5] = AwAnnouncementEventLog.class;
                    objects[6] = "numberOfUnplayedAnnouncements_";
                    objects[7] = "numberOfUnexpandedAnnouncements_";
                    objects[8] = "firstAnnouncementWasExpandedSummary_";
                    objects[9] = "firstAnnouncementWasExpandedAudioCue_";
                    objects[10] = "millisecondsSinceSummaryOrAudioCuePlayed_";
                    objects[11] = "wasUserInterruptible_";
                    objects[12] = "numberOfAnnouncementsManuallySkipped_";
                    objects[13] = "queueType_";
                    objects[14] = QueueType.internalGetVerifier();
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\0\u0001\u0001\u000b\u000b\0\u0001\0\u0001\u100c\0\u0002\u1007\u0001\u0003\u001b\u0004\u100b\u0002\u0005\u100b\u0003\u0006\u1007\u0004\u0007\u1007\u0005\b\u100b\u0006\t\u1007\u0007\n\u100b\b\u000b\u100c\t", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AwAnnouncementQueueEventLog> parser = PARSER;
                    if (parser == null) {
                        synchronized (AwAnnouncementQueueEventLog.class) {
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
