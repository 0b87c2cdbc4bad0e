package com.google.common.logging;

import com.google.android.bisto.DeviceStatusProtocol$ChargerStatus;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Bisto$ChargerEventLog extends GeneratedMessageLite<Bisto$ChargerEventLog, Bisto$ChargerEventLog.Builder> implements MessageLiteOrBuilder {
  public static final int BATTERY_LEVEL_FIELD_NUMBER = 2;
  private static volatile Parser<Bisto$ChargerEventLog> PARSER;
  public static final int STATUS_FIELD_NUMBER = 1;
  private static final Bisto$ChargerEventLog DEFAULT_INSTANCE = new Bisto$ChargerEventLog();
  private int batteryLevel_;
  private int bitField0_;
  private int status_;

  private Bisto$ChargerEventLog() {
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Bisto$ChargerEventLog, Bisto$ChargerEventLog.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(Bisto$ChargerEventLog.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new Bisto$ChargerEventLog();
      case NEW_BUILDER:
        return new Bisto$ChargerEventLog.Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"bitField0_", "status_", DeviceStatusProtocol$ChargerStatus.internalGetVerifier(), "batteryLevel_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u100b\u0001", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<Bisto$ChargerEventLog> parser = PARSER;
        if (parser == null) {
          synchronized (Bisto$ChargerEventLog.class) {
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
    GeneratedMessageLite.registerDefaultInstance(Bisto$ChargerEventLog.class, DEFAULT_INSTANCE);
  }
}
