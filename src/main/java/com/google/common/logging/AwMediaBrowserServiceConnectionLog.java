package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwMediaBrowserServiceConnectionLog extends GeneratedMessageLite<AwMediaBrowserServiceConnectionLog, AwMediaBrowserServiceConnectionLog.Builder> implements MessageLiteOrBuilder {
  public static final int APPLICATION_NAME_FIELD_NUMBER = 5;
  public static final int CHANNELS_FOUND_FIELD_NUMBER = 4;
  public static final int CHANNELS_WANTED_FIELD_NUMBER = 3;
  private static final AwMediaBrowserServiceConnectionLog DEFAULT_INSTANCE;
  public static final int MILLIS_FIELD_NUMBER = 2;
  public static final int PACKAGE_NAME_FIELD_NUMBER = 6;
  private static volatile Parser<AwMediaBrowserServiceConnectionLog> PARSER;
  public static final int RESULT_TYPE_FIELD_NUMBER = 1;
  private int bitField0_;
  private int channelsFound_;
  private int channelsWanted_;
  private int millis_;
  private int resultType_;
  private String applicationName_ = "";
  private String packageName_ = "";

  public enum ResultType implements Internal.EnumLite {
    UNKNOWN_RESULT_TYPE(0),
    SUCCESS(1),
    CONNECTION_FAILED(2),
    TIMED_OUT(3);
    
    private final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    public static ResultType forNumber(int number) {
      if (number == 0) {
        return UNKNOWN_RESULT_TYPE;
      }
      if (number == 1) {
        return SUCCESS;
      }
      if (number == 2) {
        return CONNECTION_FAILED;
      }
      if (number != 3) {
        return null;
      }
      return TIMED_OUT;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return ResultTypeVerifier.INSTANCE;
    }

    private static final class ResultTypeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ResultTypeVerifier();

      private ResultTypeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return ResultType.forNumber(number) != null;
      }
    }

    @Override
    public String toString() {
      return "<" + ResultType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    ResultType(int value) {
      this.value = value;
    }
  }

  private AwMediaBrowserServiceConnectionLog() {
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AwMediaBrowserServiceConnectionLog();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO: {
        Object[] objects = {"bitField0_", "resultType_", ResultType.internalGetVerifier(), "millis_", "channelsWanted_", "channelsFound_", "applicationName_", "packageName_"};
        String info = "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1008\u0004\u0006\u1008\u0005";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AwMediaBrowserServiceConnectionLog> parser = PARSER;
        if (parser == null) {
          synchronized (AwMediaBrowserServiceConnectionLog.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AwMediaBrowserServiceConnectionLog>(DEFAULT_INSTANCE);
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
    AwMediaBrowserServiceConnectionLog defaultInstance = new AwMediaBrowserServiceConnectionLog();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AwMediaBrowserServiceConnectionLog.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwMediaBrowserServiceConnectionLog, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(AwMediaBrowserServiceConnectionLog.DEFAULT_INSTANCE);
    }
  }
}
