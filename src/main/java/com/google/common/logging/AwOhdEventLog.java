package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwOhdEventLog extends GeneratedMessageLite<AwOhdEventLog, AwOhdEventLog.Builder>
  implements MessageLiteOrBuilder
{
  public static final int OHD_STATE_FIELD_NUMBER = 1;
  public static final int IS_OHD_ENABLED_FIELD_NUMBER = 2;
  public static final int OHD_START_TIME_TS_FIELD_NUMBER = 3;
  public static final int LEFT_CAPACITANCE_FIELD_NUMBER = 4;
  public static final int RIGHT_CAPACITANCE_FIELD_NUMBER = 5;
  public static final int LEFT_BASELINE_FIELD_NUMBER = 6;
  public static final int RIGHT_BASELINE_FIELD_NUMBER = 7;
  private static volatile Parser<AwOhdEventLog> PARSER;
  private static final AwOhdEventLog DEFAULT_INSTANCE = new AwOhdEventLog();
  private int bitField0_;
  private int ohdState_;
  private boolean isOhdEnabled_;
  private long ohdStartTimeTs_;
  private int leftCapacitance_;
  private int rightCapacitance_;
  private int leftBaseline_;
  private int rightBaseline_;

  private AwOhdEventLog()
  {
  }

  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1)
  {
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new AwOhdEventLog();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      Object[] objects = { "bitField0_", "ohdState_", OnHeadDetectionState.internalGetVerifier(), "isOhdEnabled_", "ohdStartTimeTs_", "leftCapacitance_", "rightCapacitance_", "leftBaseline_", "rightBaseline_" };

      String info = "\u0001\u0007\0\u0001\u0001\u0007\u0007\0\0\0\u0001\u100c\0\u0002\u1007\u0001\u0003\u1002\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u100b\u0006";
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<AwOhdEventLog> parser = PARSER;
      if (parser == null) {
        synchronized (AwOhdEventLog.class)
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
    GeneratedMessageLite.registerDefaultInstance(AwOhdEventLog.class, DEFAULT_INSTANCE);
  }

  public static enum OnHeadDetectionState
    implements Internal.EnumLite
  {
    UNKNOWN(0), 

    OHD_DISABLED(1), 

    OHD_UNKNOWN(2), 

    OHD_NONE_DETECTED(3), 

    OHD_LEFT_DETECTED(4), 

    OHD_RIGHT_DETECTED(5), 

    OHD_BOTH_DETECTED(6), 

    OHD_SINGULAR_DETECTED(7), 

    OHD_UNSUPPORTED(8);

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static OnHeadDetectionState forNumber(int value) {
      switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return OHD_DISABLED;
      case 2:
        return OHD_UNKNOWN;
      case 3:
        return OHD_NONE_DETECTED;
      case 4:
        return OHD_LEFT_DETECTED;
      case 5:
        return OHD_RIGHT_DETECTED;
      case 6:
        return OHD_BOTH_DETECTED;
      case 7:
        return OHD_SINGULAR_DETECTED;
      case 8:
        return OHD_UNSUPPORTED;
      }
      return null;
    }

    public static Internal.EnumVerifier internalGetVerifier()
    {
      return OnHeadDetectionStateVerifier.INSTANCE;
    }

    public String toString()
    {
      return "<" + OnHeadDetectionState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private OnHeadDetectionState(int value)
    {
      this.value = value;
    }

    private static final class OnHeadDetectionStateVerifier implements Internal.EnumVerifier
    {
      static final Internal.EnumVerifier INSTANCE = new OnHeadDetectionStateVerifier();

      public boolean isInRange(int number)
      {
        return OnHeadDetectionState.forNumber(number) != null;
      }
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwOhdEventLog, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(AwOhdEventLog.DEFAULT_INSTANCE);
    }
  }
}
