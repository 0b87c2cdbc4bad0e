package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWHealthPacket extends GeneratedMessageLite<AWHealthPacket, AWHealthPacket.Builder> implements MessageLiteOrBuilder {
    public static final int DELTA_COUNTERS_FIELD_NUMBER = 13;
    public static final int DISCONNECTED_FETCHES_AND_QUERIES_COUNT_FIELD_NUMBER = 12;
    public static final int EAR_ASSIGNMENT_FIELD_NUMBER = 1;
    private static final AWHealthPacket DEFAULT_INSTANCE = new AWHealthPacket();
    public static final int LAST_HOTWORD_EARCON_LATENCY_MS_FIELD_NUMBER = 11;
    public static final int MAX_HOTWORD_EARCON_LATENCY_MS_FIELD_NUMBER = 9;
    public static final int MAX_MQ_ENTRIES_ALLOCATED_FIELD_NUMBER = 3;
    public static final int MIN_AUDIO_TX_BYTES_FREE_FIELD_NUMBER = 6;
    public static final int MIN_CONTROL_TX_BYTES_FREE_FIELD_NUMBER = 8;
    public static final int MIN_MQ_ENTRIES_FREE_FIELD_NUMBER = 4;
    public static final int MS_SINCE_INIT_FIELD_NUMBER = 2;
    private static volatile Parser<AWHealthPacket> PARSER = null;
    public static final int RAW_COUNTERS_FIELD_NUMBER = 14;
    public static final int TX_AUDIO_BYTES_ALLOCATED_FIELD_NUMBER = 5;
    public static final int TX_CONTROL_BYTES_ALLOCATED_FIELD_NUMBER = 7;
    public static final int VERSION_FIELD_NUMBER = 10;
    private int bitField0_;
    private AWHealthPacketCounters deltaCounters_;
    private int disconnectedFetchesAndQueriesCount_;
    private int earAssignment_ = 0;
    private int lastHotwordEarconLatencyMs_;
    private int maxHotwordEarconLatencyMs_;
    private int maxMqEntriesAllocated_;
    private int minAudioTxBytesFree_;
    private int minControlTxBytesFree_;
    private int minMqEntriesFree_;
    private int msSinceInit_;
    private AWHealthPacketCounters rawCounters_;
    private int txAudioBytesAllocated_;
    private int txControlBytesAllocated_;
    private String version_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<AWHealthPacket, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWHealthPacket.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AWHealthPacket();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "earAssignment_", EarAssignment.internalGetVerifier(), "msSinceInit_", "maxMqEntriesAllocated_", "minMqEntriesFree_", "txAudioBytesAllocated_", "minAudioTxBytesFree_", "txControlBytesAllocated_", "minControlTxBytesFree_", "maxHotwordEarconLatencyMs_", "version_", "lastHotwordEarconLatencyMs_", "disconnectedFetchesAndQueriesCount_", "deltaCounters_", "rawCounters_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000e\0\u0001\u0001\u000e\u000e\0\0\0\u0001\u100c\0\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u100b\b\n\u1008\t\u000b\u100b\n\f\u100b\u000b\r\u1009\f\u000e\u1009\r", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWHealthPacket> parser = PARSER;
                if (parser == null) {
                    synchronized (AWHealthPacket.class) {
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

    public enum EarAssignment implements Internal.EnumLite {
        UNKNOWN(0),
        LEFT(1),
        RIGHT(2),
        SINGULAR(3);
        
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        public static EarAssignment forNumber(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return LEFT;
            }
            if (i == 2) {
                return RIGHT;
            }
            if (i != 3) {
                return null;
            }
            return SINGULAR;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EarAssignmentVerifier.INSTANCE;
        }

        @Override
        public String toString() {
            return "<" + EarAssignment.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
        }

        EarAssignment(int i) {
            this.value = i;
        }

        private static final class EarAssignmentVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EarAssignmentVerifier();

            EarAssignmentVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return EarAssignment.forNumber(i) != null;
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AWHealthPacket.class, DEFAULT_INSTANCE);
    }
}
