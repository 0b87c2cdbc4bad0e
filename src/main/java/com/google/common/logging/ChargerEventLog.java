package com.google.common.logging;

import com.google.android.bisto.ChargerStatus;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChargerEventLog extends GeneratedMessageLite<ChargerEventLog, ChargerEventLog.Builder> implements MessageLiteOrBuilder {
  public static final int BATTERY_LEVEL_FIELD_NUMBER = 2;
  private static volatile Parser<ChargerEventLog> PARSER;
  public static final int STATUS_FIELD_NUMBER = 1;
  private static final ChargerEventLog DEFAULT_INSTANCE = new ChargerEventLog();
  private int batteryLevel_;
  private int bitField0_;
  private int status_;

  private ChargerEventLog() {
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ChargerEventLog, ChargerEventLog.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(ChargerEventLog.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ChargerEventLog();
      case NEW_BUILDER:
        return new ChargerEventLog.Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"bitField0_", "status_", ChargerStatus.internalGetVerifier(), "batteryLevel_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u100b\u0001", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ChargerEventLog> parser = PARSER;
        if (parser == null) {
          synchronized (ChargerEventLog.class) {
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
    GeneratedMessageLite.registerDefaultInstance(ChargerEventLog.class, DEFAULT_INSTANCE);
  }
}
