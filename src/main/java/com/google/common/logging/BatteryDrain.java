package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BatteryDrain extends GeneratedMessageLite<BatteryDrain, BatteryDrain.Builder> implements MessageLiteOrBuilder {
    private static final BatteryDrain DEFAULT_INSTANCE = new BatteryDrain();
    public static final int END_LEVEL_FIELD_NUMBER = 2;
    public static final int END_TIMESTAMP_FIELD_NUMBER = 4;
    private static volatile Parser<BatteryDrain> PARSER = null;
    public static final int START_LEVEL_FIELD_NUMBER = 1;
    public static final int START_TIMESTAMP_FIELD_NUMBER = 3;
    private int bitField0_;
    private int endLevel_;
    private long endTimestamp_;
    private int startLevel_;
    private long startTimestamp_;

    private BatteryDrain() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BatteryDrain();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u1002\u0002\u0004\u1002\u0003", new Object[]{"bitField0_", "startLevel_", "endLevel_", "startTimestamp_", "endTimestamp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BatteryDrain> parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryDrain.class) {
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
        GeneratedMessageLite.registerDefaultInstance(BatteryDrain.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BatteryDrain, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BatteryDrain.DEFAULT_INSTANCE);
        }
    }
}
