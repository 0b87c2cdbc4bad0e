package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWCryptoGacsHealthPacket extends GeneratedMessageLite<AWCryptoGacsHealthPacket, AWCryptoGacsHealthPacket.Builder> implements MessageLiteOrBuilder {
    private static final AWCryptoGacsHealthPacket DEFAULT_INSTANCE = new AWCryptoGacsHealthPacket();
    private static volatile Parser<AWCryptoGacsHealthPacket> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<AWCryptoGacsHealthPacket, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWCryptoGacsHealthPacket.DEFAULT_INSTANCE);
        }
    }

    private AWCryptoGacsHealthPacket() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AWCryptoGacsHealthPacket();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWCryptoGacsHealthPacket> tmpPARSER = PARSER;
                if (tmpPARSER != null) {
                    return tmpPARSER;
                }
                synchronized (AWCryptoGacsHealthPacket.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWCryptoGacsHealthPacket.class, DEFAULT_INSTANCE);
    }
}
