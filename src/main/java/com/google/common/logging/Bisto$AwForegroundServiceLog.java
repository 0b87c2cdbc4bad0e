package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Bisto$AwForegroundServiceLog extends GeneratedMessageLite<Bisto$AwForegroundServiceLog, Bisto$AwForegroundServiceLog.Builder> implements MessageLiteOrBuilder {
  public static final int DURATION_IN_FOREGROUND_MILLIS_FIELD_NUMBER = 2;
  public static final int DURATION_PROFILED_MILLIS_FIELD_NUMBER = 1;
  public static final int FOREGROUND_ENTRY_COUNT_FIELD_NUMBER = 3;
  private static final Bisto$AwForegroundServiceLog DEFAULT_INSTANCE;
  private static volatile Parser<Bisto$AwForegroundServiceLog> PARSER;
  private int bitField0_;
  private long durationInForegroundMillis_;
  private long durationProfiledMillis_;
  private int foregroundEntryCount_;

  private Bisto$AwForegroundServiceLog() {
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Bisto$AwForegroundServiceLog();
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
        Parser<Bisto$AwForegroundServiceLog> parser = PARSER;
        if (parser == null) {
          synchronized (Bisto$AwForegroundServiceLog.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<Bisto$AwForegroundServiceLog>(DEFAULT_INSTANCE);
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
    Bisto$AwForegroundServiceLog defaultInstance = new Bisto$AwForegroundServiceLog();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Bisto$AwForegroundServiceLog.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Bisto$AwForegroundServiceLog, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(Bisto$AwForegroundServiceLog.DEFAULT_INSTANCE);
    }
  }
}
