package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwVersionLog extends GeneratedMessageLite<AwVersionLog, AwVersionLog.Builder> implements MessageLiteOrBuilder {
    private static final AwVersionLog DEFAULT_INSTANCE = new AwVersionLog();
    public static final int APP_BUILD_FIELD_NUMBER = 3;
    public static final int BISTO_IDENTIFIER_FIELD_NUMBER = 6;
    public static final int BUILD_LABEL_FIELD_NUMBER = 5;
    public static final int DEVICE_BUILD_FIELD_NUMBER = 2;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 1;
    public static final int DEVICE_SERIAL_FIELD_NUMBER = 4;
    public static final int FIRMWARE_VERSION_FIELD_NUMBER = 7;
    public static final int IS_HPR_ENABLED_FIELD_NUMBER = 10;
    public static final int IS_PR_ENABLED_FIELD_NUMBER = 9;
    public static final int IS_SESSION_LOCKED_FIELD_NUMBER = 11;
    public static final int MODEL_IDENTIFIER_FIELD_NUMBER = 8;
    private static volatile Parser<AwVersionLog> PARSER;
    private int appBuild_;
    private int bistoIdentifier_;
    private int bitField0_;
    private int deviceBuild_;
    private int deviceModel_;
    private boolean isHprEnabled_;
    private boolean isPrEnabled_;
    private boolean isSessionLocked_;
    private String deviceSerial_ = "";
    private String buildLabel_ = "";
    private String firmwareVersion_ = "";
    private String modelIdentifier_ = "";

    public enum DeviceModel implements Internal.EnumLite {
        UNKNOWN(0),
        RIO(1),
        PHOENIX(2),
        SCOUT(3),
        BAYWOLF(4),
        APOLLO(5);
        
        private final int value;

        private static final class DeviceModelVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new DeviceModelVerifier();

            private DeviceModelVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return DeviceModel.forNumber(number) != null;
            }
        }

        public final int getNumber() {
            return this.value;
        }

        public static DeviceModel forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return RIO;
            }
            if (value == 2) {
                return PHOENIX;
            }
            if (value == 3) {
                return SCOUT;
            }
            if (value == 4) {
                return BAYWOLF;
            }
            if (value != 5) {
                return null;
            }
            return APOLLO;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DeviceModelVerifier.INSTANCE;
        }

        public String toString() {
            return "<" + DeviceModel.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        private DeviceModel(int value) {
            this.value = value;
        }
    }

    private AwVersionLog() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AwVersionLog();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1004\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1007\b\n\u1007\t\u000b\u1007\n", new Object[]{"bitField0_", "deviceModel_", DeviceModel.internalGetVerifier(), "deviceBuild_", "appBuild_", "deviceSerial_", "buildLabel_", "bistoIdentifier_", "firmwareVersion_", "modelIdentifier_", "isPrEnabled_", "isHprEnabled_", "isSessionLocked_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AwVersionLog> parser = PARSER;
                if (parser == null) {
                    synchronized (AwVersionLog.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(AwVersionLog.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AwVersionLog, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AwVersionLog.DEFAULT_INSTANCE);
        }
    }
}
