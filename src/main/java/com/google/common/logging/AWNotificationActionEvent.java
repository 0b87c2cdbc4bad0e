package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWNotificationActionEvent extends GeneratedMessageLite<AWNotificationActionEvent, AWNotificationActionEvent.Builder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    private static final AWNotificationActionEvent DEFAULT_INSTANCE = new AWNotificationActionEvent();
    private static volatile Parser<AWNotificationActionEvent> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 2;
    private int action_;
    private int bitField0_;
    private int type_;

    public enum Action implements Internal.EnumLite {
        UNKNOWN_ACTION(0),
        SYSTEM_POST(1),
        USER_ACTION_AFFIRMATIVE(2),
        USER_ACTION_NEGATIVE(3),
        USER_ACTION_OPT_OUT(4),
        USER_ACTION_CONTENT_CLICK(5),
        USER_ACTION_DISMISS(6);
        
        private final int value;

        private static final class ActionVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ActionVerifier();

            @Override
            public boolean isInRange(int number) {
                return Action.forNumber(number) != null;
            }
        }

        public static Action forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_ACTION;
                case 1:
                    return SYSTEM_POST;
                case 2:
                    return USER_ACTION_AFFIRMATIVE;
                case 3:
                    return USER_ACTION_NEGATIVE;
                case 4:
                    return USER_ACTION_OPT_OUT;
                case 5:
                    return USER_ACTION_CONTENT_CLICK;
                case 6:
                    return USER_ACTION_DISMISS;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ActionVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public String toString() {
            return "<" + Action.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private Action(int value) {
            this.value = value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AWNotificationActionEvent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWNotificationActionEvent.DEFAULT_INSTANCE);
        }
    }

    public enum Type implements Internal.EnumLite {
        UNKNOWN_TYPE(0),
        PERSONAL_RESULTS_PERMISSION(1),
        HEADPHONE_PERSONAL_RESULTS_PERMISSION(2),
        NOTIFICATION_ACCESS_PERMISSION(3),
        GACS_PERSONAL_RESULTS_PERMISSION(4);
        
        private final int value;

        private static final class TypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TYPE;
                case 1:
                    return PERSONAL_RESULTS_PERMISSION;
                case 2:
                    return HEADPHONE_PERSONAL_RESULTS_PERMISSION;
                case 3:
                    return NOTIFICATION_ACCESS_PERMISSION;
                case 4:
                    return GACS_PERSONAL_RESULTS_PERMISSION;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public String toString() {
            return "<" + Type.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private Type(int value) {
            this.value = value;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWNotificationActionEvent.class, DEFAULT_INSTANCE);
    }

    private AWNotificationActionEvent() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWNotificationActionEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100c\u0001", new Object[]{"bitField0_", "action_", Action.internalGetVerifier(), "type_", Type.internalGetVerifier()});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWNotificationActionEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (AWNotificationActionEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<AWNotificationActionEvent> defaultInstanceBasedParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
