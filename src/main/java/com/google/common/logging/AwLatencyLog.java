package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwLatencyLog extends GeneratedMessageLite<AwLatencyLog, AwLatencyLog.Builder> implements MessageLiteOrBuilder {
  private static final AwLatencyLog DEFAULT_INSTANCE;
  public static final int LATENCY_MILLISECONDS_FIELD_NUMBER = 2;
  public static final int LATENCY_TYPE_FIELD_NUMBER = 1;
  private static volatile Parser<AwLatencyLog> PARSER;
  private int bitField0_;
  private int latencyMilliseconds_;
  private int latencyType_;

  public enum LatencyType implements Internal.EnumLite {
    UNKNOWN(0),
    GSA_RESPONSE_AFTER_INPUT_STOP(1),
    TTS_PLAYBACK_START(2),
    URI_PLAYBACK_START(3),
    EXPAND_OR_FETCH_START(4),
    ASSISTANT_SHUT_UP(5),
    TRANSCRIPTION_AFTER_MIC_CLOSED(6),
    CONNECT_RFCOMM(7),
    SEARCH_RESPONSE_AFTER_MIC_CLOSED(8),
    CONTENT_PROVIDER_PLAYBACK_START(9);
    
    private final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    public static LatencyType forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN;
        case 1:
          return GSA_RESPONSE_AFTER_INPUT_STOP;
        case 2:
          return TTS_PLAYBACK_START;
        case 3:
          return URI_PLAYBACK_START;
        case 4:
          return EXPAND_OR_FETCH_START;
        case 5:
          return ASSISTANT_SHUT_UP;
        case 6:
          return TRANSCRIPTION_AFTER_MIC_CLOSED;
        case 7:
          return CONNECT_RFCOMM;
        case 8:
          return SEARCH_RESPONSE_AFTER_MIC_CLOSED;
        case 9:
          return CONTENT_PROVIDER_PLAYBACK_START;
        default:
          return null;
      }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return LatencyTypeVerifier.INSTANCE;
    }

    private static final class LatencyTypeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new LatencyTypeVerifier();

      private LatencyTypeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return LatencyType.forNumber(number) != null;
      }
    }

    @Override
    public String toString() {
      return "<" + LatencyType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    LatencyType(int value) {
      this.value = value;
    }
  }

  private AwLatencyLog() {
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AwLatencyLog();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u100b\u0001", new Object[]{"bitField0_", "latencyType_", LatencyType.internalGetVerifier(), "latencyMilliseconds_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AwLatencyLog> parser = PARSER;
        if (parser == null) {
          synchronized (AwLatencyLog.class) {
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

  static {
    AwLatencyLog defaultInstance = new AwLatencyLog();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AwLatencyLog.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwLatencyLog, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(AwLatencyLog.DEFAULT_INSTANCE);
    }
  }
}
