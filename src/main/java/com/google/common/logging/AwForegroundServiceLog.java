package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwForegroundServiceLog extends GeneratedMessageLite<AwForegroundServiceLog, AwForegroundServiceLog.Builder> implements MessageLiteOrBuilder {
  public static final int DURATION_IN_FOREGROUND_MILLIS_FIELD_NUMBER = 2;
  public static final int DURATION_PROFILED_MILLIS_FIELD_NUMBER = 1;
  public static final int FOREGROUND_ENTRY_COUNT_FIELD_NUMBER = 3;
  private static final AwForegroundServiceLog DEFAULT_INSTANCE;
  private static volatile Parser<AwForegroundServiceLog> PARSER;
  private int bitField0_;
  private long durationInForegroundMillis_;
  private long durationProfiledMillis_;
  private int foregroundEntryCount_;

  private AwForegroundServiceLog() {
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AwForegroundServiceLog();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = {"bitField0_", "durationProfiledMillis_", "durationInForegroundMillis_", "foregroundEntryCount_"};
        String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1004\u0002";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AwForegroundServiceLog> parser = PARSER;
        if (parser == null) {
          synchronized (AwForegroundServiceLog.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AwForegroundServiceLog>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  static {
    AwForegroundServiceLog defaultInstance = new AwForegroundServiceLog();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AwForegroundServiceLog.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwForegroundServiceLog, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(AwForegroundServiceLog.DEFAULT_INSTANCE);
    }
  }
}
