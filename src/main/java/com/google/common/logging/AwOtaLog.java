package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwOtaLog extends GeneratedMessageLite<AwOtaLog, AwOtaLog.Builder>
  implements MessageLiteOrBuilder
{
  public static final int EVENT_TYPE_FIELD_NUMBER = 1;
  public static final int CURRENT_BUILD_FIELD_NUMBER = 2;
  public static final int NEXT_BUILD_FIELD_NUMBER = 3;
  public static final int OTA_TYPE_FIELD_NUMBER = 4;
  public static final int CURRENT_BUILD_LABEL_FIELD_NUMBER = 5;
  public static final int NEXT_BUILD_LABEL_FIELD_NUMBER = 6;
  public static final int CLIENT_DEFINED_EVENT_TYPE_FIELD_NUMBER = 7;
  private static volatile Parser<AwOtaLog> PARSER;
  private static final AwOtaLog DEFAULT_INSTANCE = new AwOtaLog();
  private int bitField0_;
  private int eventType_;
  private int currentBuild_;
  private int nextBuild_;
  private int otaType_;
  private String currentBuildLabel_ = "";

  private String nextBuildLabel_ = "";

  private int clientDefinedEventType_;

  private AwOtaLog()
  {
  }

  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1)
  {
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new AwOtaLog();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      Object[] objects = { "bitField0_", "eventType_", EventType.internalGetVerifier(), "currentBuild_", "nextBuild_", "otaType_", "currentBuildLabel_", "nextBuildLabel_", "clientDefinedEventType_" };

      String info = "\u0001\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u100c\0\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u100b\u0006";
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<AwOtaLog> parser = PARSER;
      if (parser == null) {
        synchronized (AwOtaLog.class)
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
    GeneratedMessageLite.registerDefaultInstance(AwOtaLog.class, DEFAULT_INSTANCE);
  }

  public static enum EventType
    implements Internal.EnumLite
  {
    UNKNOWN(0), 

    CHECK(1), 

    UPDATE_AVAILABLE(2), 

    DOWNLOADING(4), 

    SENDING_TO_DEVICE(5), 

    UNSUCCESSFUL(6), 

    SUCCESSFUL(7);

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static EventType forNumber(int value) {
      switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return CHECK;
      case 2:
        return UPDATE_AVAILABLE;
      case 4:
        return DOWNLOADING;
      case 5:
        return SENDING_TO_DEVICE;
      case 6:
        return UNSUCCESSFUL;
      case 7:
        return SUCCESSFUL;
      }
      return null;
    }

    public static Internal.EnumVerifier internalGetVerifier()
    {
      return EventTypeVerifier.INSTANCE;
    }

    public String toString()
    {
      return "<" + EventType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private EventType(int value)
    {
      this.value = value;
    }

    private static final class EventTypeVerifier implements Internal.EnumVerifier
    {
      static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

      public boolean isInRange(int number)
      {
        return EventType.forNumber(number) != null;
      }
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwOtaLog, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(AwOtaLog.DEFAULT_INSTANCE);
    }
  }
}
