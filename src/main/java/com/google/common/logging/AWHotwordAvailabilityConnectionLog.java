package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWHotwordAvailabilityConnectionLog extends GeneratedMessageLite<AWHotwordAvailabilityConnectionLog, AWHotwordAvailabilityConnectionLog.Builder> implements MessageLiteOrBuilder {
    public static final int HOTWORD_AVAILABILITY_FIELD_NUMBER = 1;
    private static final AWHotwordAvailabilityConnectionLog DEFAULT_INSTANCE = new AWHotwordAvailabilityConnectionLog();
    private static volatile Parser<AWHotwordAvailabilityConnectionLog> PARSER;
    private int bitField0_;
    private int hotwordAvailability_ = 0;

    public static final class Builder extends GeneratedMessageLite.Builder<AWHotwordAvailabilityConnectionLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWHotwordAvailabilityConnectionLog.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AWHotwordAvailabilityConnectionLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "hotwordAvailability_", HotwordAvailability.internalGetVerifier()};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u100c\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWHotwordAvailabilityConnectionLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AWHotwordAvailabilityConnectionLog.class) {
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

    public enum HotwordAvailability implements Internal.EnumLite {
        UNKNOWN(0),
        AVAILABLE(1),
        UNAVAILABLE_DEVICE_UNSUPPORTED(2),
        UNAVAILABLE_UNSUPPORTED_FIRST_STAGE_MODEL(3),
        UNAVAILABLE_HOTWORD_MODEL_NOT_PRESENT(4),
        UNAVAILABLE_USER_NONCONSENT(5),
        UNAVAILABLE_REQUIRES_SPEAKER_ID_ENROLLMENT(6),
        UNAVAILABLE_PHONE_LOCALE_UNSUPPORTED(7);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static HotwordAvailability forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return AVAILABLE;
                case 2:
                    return UNAVAILABLE_DEVICE_UNSUPPORTED;
                case 3:
                    return UNAVAILABLE_UNSUPPORTED_FIRST_STAGE_MODEL;
                case 4:
                    return UNAVAILABLE_HOTWORD_MODEL_NOT_PRESENT;
                case 5:
                    return UNAVAILABLE_USER_NONCONSENT;
                case 6:
                    return UNAVAILABLE_REQUIRES_SPEAKER_ID_ENROLLMENT;
                case 7:
                    return UNAVAILABLE_PHONE_LOCALE_UNSUPPORTED;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return HotwordAvailabilityVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + HotwordAvailability.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        HotwordAvailability(int i) {
            this.value = i;
        }

        private static final class HotwordAvailabilityVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new HotwordAvailabilityVerifier();

            HotwordAvailabilityVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return HotwordAvailability.forNumber(i) != null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWHotwordAvailabilityConnectionLog.class, DEFAULT_INSTANCE);
    }
}
