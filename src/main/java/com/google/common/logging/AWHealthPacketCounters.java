package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWHealthPacketCounters extends GeneratedMessageLite<AWHealthPacketCounters, AWHealthPacketCounters.Builder> implements MessageLiteOrBuilder {
    public static final int DROPPED_GESTURES_FROM_ROLE_CHANGE_FIELD_NUMBER = 9;
    public static final int DROPPED_HOTWORD_FRAMES_FIELD_NUMBER = 8;
    public static final int DROPPED_PTT_FRAMES_FROM_AUDIO_BUFFER_FIELD_NUMBER = 2;
    public static final int DROPPED_PTT_FRAMES_FROM_TX_BUFFER_FIELD_NUMBER = 3;
    public static final int DROPPED_QUERIES_FROM_ROLE_CHANGE_FIELD_NUMBER = 11;
    public static final int DROPPED_REMOTE_FRAMES_FROM_AUDIO_BUFFER_FIELD_NUMBER = 5;
    public static final int DROPPED_REMOTE_FRAMES_FROM_TX_BUFFER_FIELD_NUMBER = 6;
    private static final AWHealthPacketCounters DEFAULT_INSTANCE = new AWHealthPacketCounters();
    private static volatile Parser<AWHealthPacketCounters> PARSER = null;
    public static final int RECEIVED_HOTWORD_FRAMES_FIELD_NUMBER = 7;
    public static final int RECEIVED_PTT_FRAMES_FIELD_NUMBER = 1;
    public static final int RECEIVED_REMOTE_FRAMES_FIELD_NUMBER = 4;
    public static final int ROLE_CHANGE_COUNT_FIELD_NUMBER = 10;
    private int bitField0_;
    private int droppedGesturesFromRoleChange_;
    private int droppedHotwordFrames_;
    private int droppedPttFramesFromAudioBuffer_;
    private int droppedPttFramesFromTxBuffer_;
    private int droppedQueriesFromRoleChange_;
    private int droppedRemoteFramesFromAudioBuffer_;
    private int droppedRemoteFramesFromTxBuffer_;
    private int receivedHotwordFrames_;
    private int receivedPttFrames_;
    private int receivedRemoteFrames_;
    private int roleChangeCount_;

    public static final class Builder extends GeneratedMessageLite.Builder<AWHealthPacketCounters, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AWHealthPacketCounters.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AWHealthPacketCounters();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "receivedPttFrames_", "droppedPttFramesFromAudioBuffer_", "droppedPttFramesFromTxBuffer_", "receivedRemoteFrames_", "droppedRemoteFramesFromAudioBuffer_", "droppedRemoteFramesFromTxBuffer_", "receivedHotwordFrames_", "droppedHotwordFrames_", "droppedGesturesFromRoleChange_", "roleChangeCount_", "droppedQueriesFromRoleChange_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\0\u0001\u0001\u000b\u000b\0\0\0\u0001\u100b\0\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u100b\b\n\u100b\t\u000b\u100b\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AWHealthPacketCounters> parser = PARSER;
                if (parser == null) {
                    synchronized (AWHealthPacketCounters.class) {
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
        GeneratedMessageLite.registerDefaultInstance(AWHealthPacketCounters.class, DEFAULT_INSTANCE);
    }
}
