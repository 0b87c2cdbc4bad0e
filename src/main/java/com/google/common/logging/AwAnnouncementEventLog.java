package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwAnnouncementEventLog extends GeneratedMessageLite<AwAnnouncementEventLog, AwAnnouncementEventLog.Builder> implements MessageLiteOrBuilder {
    public static final int ACTION_COMPLETED_FIELD_NUMBER = 22;
    public static final int ACTION_REQUIRES_AUDIO_INPUT_FIELD_NUMBER = 20;
    public static final int ACTION_REQUIRES_TEXT_INPUT_FIELD_NUMBER = 21;
    public static final int AGGREGATE_ANNOUNCEMENT_SIZE_FIELD_NUMBER = 13;
    public static final int BEHAVIOR_ALTERED_DUE_TO_INTERRUPTIBILITY_FIELD_NUMBER = 14;
    public static final int BUNDLE_ANNOUNCEMENT_SIZE_FIELD_NUMBER = 6;
    public static final int BUNDLE_CHILDREN_FIELD_NUMBER = 25;
    public static final int BUNDLE_WAS_EXPANDED_FIELD_NUMBER = 24;
    public static final int CHIMES_OR_VIBRATES_FIELD_NUMBER = 9;
    public static final int HAS_TICKER_TEXT_FIELD_NUMBER = 10;
    public static final int IS_GROUP_MESSAGE_FIELD_NUMBER = 12;
    public static final int LENGTH_OF_CONTENTS_CHARACTERS_FIELD_NUMBER = 18;
    public static final int LENGTH_OF_CONTENTS_MSEC_FIELD_NUMBER = 17;
    public static final int LENGTH_OF_SUMMARY_CHARACTERS_FIELD_NUMBER = 16;
    public static final int LENGTH_OF_SUMMARY_MSEC_FIELD_NUMBER = 15;
    public static final int MSEC_SINCE_LASTPLAYED_FIELD_NUMBER = 11;
    public static final int NOTIFICATION_CATEGORY_FIELD_NUMBER = 8;
    public static final int NUMBER_OF_RENDERED_AUDIO_HITS_FIELD_NUMBER = 27;
    public static final int NUMBER_OF_RENDERED_AUDIO_MISSES_FIELD_NUMBER = 28;
    private static final AwAnnouncementEventLog DEFAULT_INSTANCE;
    private static volatile Parser<AwAnnouncementEventLog> PARSER;
    public static final int PLAYED_ACTION_PROMPT_FIELD_NUMBER = 3;
    public static final int PLAYED_ACTION_WINDOW_FIELD_NUMBER = 4;
    public static final int PLAYED_CONTENTS_BECAUSE_EXPANDED_FIELD_NUMBER = 5;
    public static final int PLAYED_CONTENTS_FIELD_NUMBER = 2;
    public static final int PLAYED_SUMMARY_FIELD_NUMBER = 1;
    public static final int SOURCE_FIELD_NUMBER = 7;
    public static final int TAPERING_EVENTS_FIELD_NUMBER = 26;
    public static final int TOOK_ACTION_ON_FIELD_NUMBER = 19;
    public static final int WAS_MANUALLY_SKIPPED_FIELD_NUMBER = 23;
    private boolean actionCompleted_;
    private boolean actionRequiresAudioInput_;
    private boolean actionRequiresTextInput_;
    private int aggregateAnnouncementSize_;
    private boolean behaviorAlteredDueToInterruptibility_;
    private int bitField0_;
    private int bundleAnnouncementSize_;
    private Internal.ProtobufList<AwAnnouncementEventLog> bundleChildren_ = GeneratedMessageLite.emptyProtobufList();
    private boolean bundleWasExpanded_;
    private boolean chimesOrVibrates_;
    private boolean hasTickerText_;
    private boolean isGroupMessage_;
    private int lengthOfContentsCharacters_;
    private int lengthOfContentsMsec_;
    private int lengthOfSummaryCharacters_;
    private int lengthOfSummaryMsec_;
    private int msecSinceLastplayed_;
    private int numberOfRenderedAudioHits_;
    private int numberOfRenderedAudioMisses_;
    private String notificationCategory_ = "";
    private boolean playedActionPrompt_;
    private boolean playedActionWindow_;
    private boolean playedContentsBecauseExpanded_;
    private boolean playedContents_;
    private boolean playedSummary_;
    private Source source_;
    private Internal.ProtobufList<TaperingEvent> taperingEvents_ = GeneratedMessageLite.emptyProtobufList();
    private boolean tookActionOn_;
    private boolean wasManuallySkipped_;

    private AwAnnouncementEventLog() {
    }

    public static final class TaperingEvent extends GeneratedMessageLite<TaperingEvent, TaperingEvent.Builder> implements MessageLiteOrBuilder {
        public static final int GESTURE_TYPE_FIELD_NUMBER = 3;
        private static volatile Parser<TaperingEvent> PARSER;
        public static final int PROMPT_TEXT_FIELD_NUMBER = 4;
        public static final int TAPERING_ITEM_FIELD_NUMBER = 1;
        public static final int TAPERING_LEVEL_FIELD_NUMBER = 2;
        private static final TaperingEvent DEFAULT_INSTANCE;
        private int bitField0_;
        private int gestureType_;
        private String promptText_ = "";
        private int taperingItem_;
        private int taperingLevel_;

        private TaperingEvent() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TaperingEvent, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(TaperingEvent.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
            switch (invoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new TaperingEvent();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"bitField0_", "taperingItem_", TaperingItem.internalGetVerifier(), "taperingLevel_", "gestureType_", AwGestureInputEventLog.Type.internalGetVerifier(), "promptText_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u100c\0\u0002\u100b\u0001\u0003\u100c\u0002\u0004\u1008\u0003", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<TaperingEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (TaperingEvent.class) {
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
            DEFAULT_INSTANCE = new TaperingEvent();
            GeneratedMessageLite.registerDefaultInstance(TaperingEvent.class, DEFAULT_INSTANCE);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AwAnnouncementEventLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwAnnouncementEventLog.DEFAULT_INSTANCE);
        }
    }

    public enum TaperingItem implements Internal.EnumLite {
        UNKNOWN_TAPERING_ITEM(0),
        ANNOUNCEMENT_EXPAND_BUNDLE(1),
        ANNOUNCEMENT_MIC_ACTION(2),
        ANNOUNCEMENT_EXPAND_POLITE_SUMMARY(3),
        ANNOUNCEMENT_STOP_QUEUE(4),
        ANNOUNCEMENT_INTERRUPTIVE_SUMMARY_MESSAGING(5),
        ANNOUNCEMENT_INTERRUPTIVE_SUMMARY_NON_MESSAGING(6),
        ANNOUNCEMENT_INTERRUPTIVE_SUMMARY_GROUP_MESSAGING(7),
        ANNOUNCEMENT_CHIME_ONLY(8),
        CHANNEL_NAME(9),
        ANNOUNCEMENT_EXPAND_RAIN_DROP_MESSAGING(10),
        ANNOUNCEMENT_EXPAND_RAIN_DROP_NON_MESSAGING(11),
        ANNOUNCEMENT_EXPAND_RAIN_DROP_GROUP_MESSAGING(12),
        ANNOUNCEMENT_FETCH(13),
        ANNOUNCEMENT_ASSISTANT_WRONG_BUTTON(14);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static TaperingItem forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TAPERING_ITEM;
                case 1:
                    return ANNOUNCEMENT_EXPAND_BUNDLE;
                case 2:
                    return ANNOUNCEMENT_MIC_ACTION;
                case 3:
                    return ANNOUNCEMENT_EXPAND_POLITE_SUMMARY;
                case 4:
                    return ANNOUNCEMENT_STOP_QUEUE;
                case 5:
                    return ANNOUNCEMENT_INTERRUPTIVE_SUMMARY_MESSAGING;
                case 6:
                    return ANNOUNCEMENT_INTERRUPTIVE_SUMMARY_NON_MESSAGING;
                case 7:
                    return ANNOUNCEMENT_INTERRUPTIVE_SUMMARY_GROUP_MESSAGING;
                case 8:
                    return ANNOUNCEMENT_CHIME_ONLY;
                case 9:
                    return CHANNEL_NAME;
                case 10:
                    return ANNOUNCEMENT_EXPAND_RAIN_DROP_MESSAGING;
                case 11:
                    return ANNOUNCEMENT_EXPAND_RAIN_DROP_NON_MESSAGING;
                case 12:
                    return ANNOUNCEMENT_EXPAND_RAIN_DROP_GROUP_MESSAGING;
                case 13:
                    return ANNOUNCEMENT_FETCH;
                case 14:
                    return ANNOUNCEMENT_ASSISTANT_WRONG_BUTTON;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TaperingItemVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + TaperingItem.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private TaperingItem(int value) {
            this.value = value;
        }

        private static final class TaperingItemVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TaperingItemVerifier();

            @Override
            public boolean isInRange(int number) {
                return TaperingItem.forNumber(number) != null;
            }
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
        switch (invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AwAnnouncementEventLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "playedSummary_", "playedContents_", "playedActionPrompt_", "playedActionWindow_", "playedContentsBecauseExpanded_", "bundleAnnouncementSize_", "source_", "notificationCategory_", "chimesOrVibrates_", "hasTickerText_", "msecSinceLastplayed_", "isGroupMessage_", "aggregateAnnouncementSize_", "behaviorAlteredDueToInterruptibility_", "lengthOfSummaryMsec_", "lengthOfSummaryCharacters_", "lengthOfContentsMsec_", "lengthOfContentsCharacters_", "tookActionOn_", "actionRequiresAudioInput_", "actionRequiresTextInput_", "actionCompleted_", "wasManuallySkipped_", "bundleWasExpanded_", "bundleChildren_", AwAnnouncementEventLog.class, "taperingEvents_", TaperingEvent.class, "numberOfRenderedAudioHits_", "numberOfRenderedAudioMisses_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u001c\0\u0001\u0001\u001c\u001c\0\u0002\0\u0001\u1007\0\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1007\u0003\u0005\u1007\u0004\u0006\u100b\u0005\u0007\u1009\u0006\b\u1008\u0007\t\u1007\b\n\u1007\t\u000b\u100b\n\f\u1007\u000b\r\u100b\f\u000e\u1007\r\u000f\u100b\u000e\u0010\u100b\u000f\u0011\u100b\u0010\u0012\u100b\u0011\u0013\u1007\u0012\u0014\u1007\u0013\u0015\u1007\u0014\u0016\u1007\u0015\u0017\u1007\u0016\u0018\u1007\u0017\u0019\u001b\u001a\u001b\u001b\u1004\u0018\u001c\u1004\u0019", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AwAnnouncementEventLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AwAnnouncementEventLog.class) {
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
        DEFAULT_INSTANCE = new AwAnnouncementEventLog();
        GeneratedMessageLite.registerDefaultInstance(AwAnnouncementEventLog.class, DEFAULT_INSTANCE);
    }
}
