package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWOOBELog extends GeneratedMessageLite<AWOOBELog, AWOOBELog.Builder> implements MessageLiteOrBuilder {
    private static final AWOOBELog DEFAULT_INSTANCE;
    public static final int APPLIED_BUILD_LABEL_FIELD_NUMBER = 7;
    public static final int BISTO_IDENTIFIER_FIELD_NUMBER = 1;
    public static final int CLIENT_DEFINED_CONTEXT_FIELD_NUMBER = 5;
    public static final int CONNECTION_FAILURE_DELAY_MSEC_FIELD_NUMBER = 17;
    public static final int CONNECTION_MODE_FIELD_NUMBER = 9;
    public static final int CONNECTION_RETRY_COUNT_FIELD_NUMBER = 18;
    public static final int CONNECTION_SUCCESS_DELAY_MSEC_FIELD_NUMBER = 16;
    public static final int DOWNLOAD_DCI_ERROR_DIALOG_DISPLAY_COUNT_FIELD_NUMBER = 15;
    public static final int DO_NOT_ASK_AGAIN_FIELD_NUMBER = 12;
    public static final int ERROR_COUNT_FIELD_NUMBER = 3;
    public static final int EVENTS_FIELD_NUMBER = 19;
    public static final int INITIAL_BUILD_LABEL_FIELD_NUMBER = 6;
    public static final int MILLISECONDS_IN_OOBE_FIELD_NUMBER = 2;
    public static final int NOTIFICATION_COUNT_FIELD_NUMBER = 11;
    public static final int OOBE_SCREEN_FIELD_NUMBER = 8;
    public static final int OOBE_SUCCEEDED_FIELD_NUMBER = 4;
    public static final int OOBE_TRIGGER_FIELD_NUMBER = 10;
    public static final int OOBE_TRIGGER_SOURCE_FIELD_NUMBER = 13;
    public static final int WAS_PROMPTED_TO_UPGRADE_AGSA_FIELD_NUMBER = 14;
    private static volatile Parser<AWOOBELog> PARSER = null;
    private Internal.ProtobufList<String> oobeScreen_ = emptyProtobufList();
    private Internal.ProtobufList<AWOOBEEvent> events_ = emptyProtobufList();
    private String initialBuildLabel_ = "";
    private String appliedBuildLabel_ = "";
    private String connectionMode_ = "";
    private int bitField0_;
    private int bistoIdentifier_;
    private int clientDefinedContext_;
    private int connectionFailureDelayMsec_;
    private int connectionRetryCount_;
    private int connectionSuccessDelayMsec_;
    private boolean doNotAskAgain_;
    private int downloadDciErrorDialogDisplayCount_;
    private int errorCount_;
    private int millisecondsInOobe_;
    private int notificationCount_;
    private boolean oobeSucceeded_;
    private int oobeTriggerSource_;
    private int oobeTrigger_;
    private boolean wasPromptedToUpgradeAgsa_;

    public enum OOBETriggerType implements Internal.EnumLite {
        UNKNOWN(0),
        ANDROID_OOBE_NOTIFICATION_TRADITIONAL(1),
        ANDROID_OOBE_AGSA_CHIP_TOP(2),
        @Deprecated
        ANDROID_OOBE_FAST_PAIR_V1(3),
        ANDROID_OOBE_FAST_PAIR_V2(4),
        ANDROID_OOBE_COMPANION_APP_DEEP_LINK(5),
        ANDROID_OOBE_NOTIFICATION_OTA_DONE(6),
        ANDROID_OOBE_AGSA_CHIP_NON_TOP(7),
        ANDROID_OOBE_HOTWORD_NOTIFICATION(8),
        ANDROID_GACS_OOBE_RECONNECT(9),
        IOS_OOBE_TRIGGER_USER_NOTIFICATION(100),
        IOS_OOBE_TRIGGER_ZERO_STATE_CARD(101),
        IOS_OOBE_TRIGGER_CHAT_CARD(102),
        IOS_OOBE_TRIGGER_SETTINGS_ADD_DEVICE(103),
        IOS_OOBE_TRIGGER_3P_APP(104);
        
        private final int value;

        OOBETriggerType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static OOBETriggerType forNumber(int value) {
            if (value == 100) {
                return IOS_OOBE_TRIGGER_USER_NOTIFICATION;
            }
            if (value == 101) {
                return IOS_OOBE_TRIGGER_ZERO_STATE_CARD;
            }
            if (value == 102) {
                return IOS_OOBE_TRIGGER_CHAT_CARD;
            }
            if (value == 103) {
                return IOS_OOBE_TRIGGER_SETTINGS_ADD_DEVICE;
            }
            if (value == 104) {
                return IOS_OOBE_TRIGGER_3P_APP;
            }
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return ANDROID_OOBE_NOTIFICATION_TRADITIONAL;
                case 2:
                    return ANDROID_OOBE_AGSA_CHIP_TOP;
                case 3:
                    return ANDROID_OOBE_FAST_PAIR_V1;
                case 4:
                    return ANDROID_OOBE_FAST_PAIR_V2;
                case 5:
                    return ANDROID_OOBE_COMPANION_APP_DEEP_LINK;
                case 6:
                    return ANDROID_OOBE_NOTIFICATION_OTA_DONE;
                case 7:
                    return ANDROID_OOBE_AGSA_CHIP_NON_TOP;
                case 8:
                    return ANDROID_OOBE_HOTWORD_NOTIFICATION;
                case 9:
                    return ANDROID_GACS_OOBE_RECONNECT;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return OOBETriggerTypeVerifier.INSTANCE;
        }

        private static final class OOBETriggerTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new OOBETriggerTypeVerifier();

            private OOBETriggerTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return OOBETriggerType.forNumber(number) != null;
            }
        }

        public String toString() {
            return "<" + OOBETriggerType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }
    }

    private AWOOBELog() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWOOBELog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0013\0\u0001\u0001\u0013\u0013\0\u0002\0\u0001\u1004\0\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1007\u0003\u0005\u100b\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u001a\t\u1008\u0007\n\u1004\b\u000b\u1004\t\f\u1007\n\r\u100c\u000b\u000e\u1007\f\u000f\u1004\r\u0010\u1004\u000e\u0011\u1004\u000f\u0012\u1004\u0010\u0013\u001b", new Object[]{"bitField0_", "bistoIdentifier_", "millisecondsInOobe_", "errorCount_", "oobeSucceeded_", "clientDefinedContext_", "initialBuildLabel_", "appliedBuildLabel_", "oobeScreen_", "connectionMode_", "oobeTrigger_", "notificationCount_", "doNotAskAgain_", "oobeTriggerSource_", OOBETriggerType.internalGetVerifier(), "wasPromptedToUpgradeAgsa_", "downloadDciErrorDialogDisplayCount_", "connectionSuccessDelayMsec_", "connectionFailureDelayMsec_", "connectionRetryCount_", "events_", AWOOBEEvent.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWOOBELog> parser = PARSER;
                if (parser == null) {
                    synchronized (AWOOBELog.class) {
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

    public static final class AWOOBEEvent extends GeneratedMessageLite<AWOOBEEvent, AWOOBEEvent.Builder> implements MessageLiteOrBuilder {
        private static final AWOOBEEvent DEFAULT_INSTANCE;
        public static final int EVENT_SUCCESS_FIELD_NUMBER = 2;
        public static final int EVENT_TYPE_FIELD_NUMBER = 1;
        private static volatile Parser<AWOOBEEvent> PARSER = null;
        public static final int PROVIDER_MID_FIELD_NUMBER = 4;
        public static final int THIRD_PARTY_ACCOUNT_LINK_NAME_FIELD_NUMBER = 3;
        private int bitField0_;
        private boolean eventSuccess_;
        private int eventType_;
        private int thirdPartyAccountLinkName_;
        private String providerMid_ = "";

        public enum ThirdPartyName implements Internal.EnumLite {
            UNSPECIFIED(0),
            FITBIT(1);
            
            private final int value;

            ThirdPartyName(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static ThirdPartyName forNumber(int value) {
                if (value == 0) {
                    return UNSPECIFIED;
                }
                if (value != 1) {
                    return null;
                }
                return FITBIT;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return ThirdPartyNameVerifier.INSTANCE;
            }

            private static final class ThirdPartyNameVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ThirdPartyNameVerifier();

                private ThirdPartyNameVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return ThirdPartyName.forNumber(number) != null;
                }
            }

            public String toString() {
                return "<" + ThirdPartyName.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }
        }

        public enum Type implements Internal.EnumLite {
            OOBE_EVENT_UNKNOWN(0),
            OOBE_EVENT_THIRD_PARTY_ACCOUNT_LINK(1),
            OOBE_EVENT_NOTIFICATION_PERMISSION(2),
            OOBE_EVENT_OPA_OOBE_SHOWN_ON_APP_START(3),
            OOBE_EVENT_COMPANION_APP_DOWNLOAD_INTENT(4),
            OOBE_EVENT_COMPANION_APP_LAUNCH_INTENT(5);
            
            private final int value;

            Type(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return OOBE_EVENT_UNKNOWN;
                    case 1:
                        return OOBE_EVENT_THIRD_PARTY_ACCOUNT_LINK;
                    case 2:
                        return OOBE_EVENT_NOTIFICATION_PERMISSION;
                    case 3:
                        return OOBE_EVENT_OPA_OOBE_SHOWN_ON_APP_START;
                    case 4:
                        return OOBE_EVENT_COMPANION_APP_DOWNLOAD_INTENT;
                    case 5:
                        return OOBE_EVENT_COMPANION_APP_LAUNCH_INTENT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return TypeVerifier.INSTANCE;
            }

            private static final class TypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

                private TypeVerifier() {
                }

                @Override
                public boolean isInRange(int number) {
                    return Type.forNumber(number) != null;
                }
            }

            public String toString() {
                return "<" + Type.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }
        }

        private AWOOBEEvent() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AWOOBEEvent();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u100c\0\u0002\u1007\u0001\u0003\u100c\u0002\u0004\u1008\u0003", new Object[]{"bitField0_", "eventType_", Type.internalGetVerifier(), "eventSuccess_", "thirdPartyAccountLinkName_", ThirdPartyName.internalGetVerifier(), "providerMid_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AWOOBEEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (AWOOBEEvent.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<AWOOBEEvent, AWOOBEEvent.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AWOOBEEvent.DEFAULT_INSTANCE);
            }
        }

        static {
            AWOOBEEvent defaultInstance = new AWOOBEEvent();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AWOOBEEvent.class, defaultInstance);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AWOOBELog, AWOOBELog.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWOOBELog.DEFAULT_INSTANCE);
        }
    }

    static {
        AWOOBELog defaultInstance = new AWOOBELog();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AWOOBELog.class, defaultInstance);
    }
}
