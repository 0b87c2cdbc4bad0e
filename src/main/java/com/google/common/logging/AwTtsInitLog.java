package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwTtsInitLog extends GeneratedMessageLite<AwTtsInitLog, AwTtsInitLog.Builder>
  implements MessageLiteOrBuilder
{
  public static final int TTS_INIT_DURATION_MILLIS_FIELD_NUMBER = 1;
  private static volatile Parser<AwTtsInitLog> PARSER;
  private static final AwTtsInitLog DEFAULT_INSTANCE = new AwTtsInitLog();
  private int bitField0_;
  private int ttsInitDurationMillis_;

  private AwTtsInitLog()
  {
  }

  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1)
  {
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new AwTtsInitLog();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      Object[] objects = { "bitField0_", "ttsInitDurationMillis_" };

      String info = "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1004\0";
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<AwTtsInitLog> parser = PARSER;
      if (parser == null) {
        synchronized (AwTtsInitLog.class)
        {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
          }
        }
      }

      return parser;
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    }
    throw new UnsupportedOperationException();
  }

  static
  {
    GeneratedMessageLite.registerDefaultInstance(AwTtsInitLog.class, DEFAULT_INSTANCE);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwTtsInitLog, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(AwTtsInitLog.DEFAULT_INSTANCE);
    }
  }
}
