package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwTwsDrc extends GeneratedMessageLite<AwTwsDrc, AwTwsDrc.Builder>
  implements MessageLiteOrBuilder
{
  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int RECONNECTION_DELAY_MS_FIELD_NUMBER = 2;
  public static final int RECONNECTION_DELAY_REPORTED_BY_DEVICE_FIELD_NUMBER = 3;
  public static final int NUMBER_OF_RECONNECT_ATTEMPTS_FIELD_NUMBER = 4;
  public static final int RECONNECT_SUCCESSFUL_FIELD_NUMBER = 5;
  public static final int RECONNECT_TOTAL_DURATION_MS_FIELD_NUMBER = 6;
  public static final int INTENTS_RECEIVED_FIELD_NUMBER = 7;
  public static final int QUERY_STATE_FIELD_NUMBER = 8;
  private static volatile Parser<AwTwsDrc> PARSER;
  private static final AwTwsDrc DEFAULT_INSTANCE = new AwTwsDrc();
  private int bitField0_;
  private int type_;
  private int reconnectionDelayMs_;
  private boolean reconnectionDelayReportedByDevice_;
  private int numberOfReconnectAttempts_;
  private boolean reconnectSuccessful_;
  private int reconnectTotalDurationMs_;
  private Internal.ProtobufList<String> intentsReceived_ = emptyProtobufList();
  private int queryState_;

  private AwTwsDrc()
  {
  }

  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1)
  {
    switch (methodToInvoke)
    {
    case NEW_MUTABLE_INSTANCE:
      return new AwTwsDrc();
    case NEW_BUILDER:
      return new Builder();
    case BUILD_MESSAGE_INFO:
      Object[] objects = { "bitField0_", "type_", RoleChangeRequestType.internalGetVerifier(), "reconnectionDelayMs_", "reconnectionDelayReportedByDevice_", "numberOfReconnectAttempts_", "reconnectSuccessful_", "reconnectTotalDurationMs_", "intentsReceived_", "queryState_", QueryState.internalGetVerifier() };

      String info = "\u0001\b\0\u0001\u0001\b\b\0\u0001\0\u0001\u100c\0\u0002\u100b\u0001\u0003\u1007\u0002\u0004\u100b\u0003\u0005\u1007\u0004\u0006\u100b\u0005\u0007\u001a\b\u100c\u0006";
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<AwTwsDrc> parser = PARSER;
      if (parser == null) {
        synchronized (AwTwsDrc.class)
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
    GeneratedMessageLite.registerDefaultInstance(AwTwsDrc.class, DEFAULT_INSTANCE);
  }

  public static enum QueryState
    implements Internal.EnumLite
  {
    UNKNOWN(0), 

    NON_INTERACTING(1), 

    INTERACTING_NOT_IN_QUERY(2), 

    IN_QUERY_MIC_OPEN(3), 

    IN_QUERY_MIC_CLOSED(4);

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static QueryState forNumber(int value) {
      switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return NON_INTERACTING;
      case 2:
        return INTERACTING_NOT_IN_QUERY;
      case 3:
        return IN_QUERY_MIC_OPEN;
      case 4:
        return IN_QUERY_MIC_CLOSED;
      }
      return null;
    }

    public static Internal.EnumVerifier internalGetVerifier()
    {
      return QueryStateVerifier.INSTANCE;
    }

    public String toString()
    {
      return "<" + QueryState.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private QueryState(int value)
    {
      this.value = value;
    }

    private static final class QueryStateVerifier implements Internal.EnumVerifier
    {
      static final Internal.EnumVerifier INSTANCE = new QueryStateVerifier();

      public boolean isInRange(int number)
      {
        return QueryState.forNumber(number) != null;
      }
    }
  }

  public static enum RoleChangeRequestType
    implements Internal.EnumLite
  {
    ROLE_CHANGE_NONE(0), 

    ROLE_CHANGE_REQUEST(1), 

    ROLE_CHANGE_PERFORM(2), 

    ROLE_CHANGE_FORCE(3), 

    ROLE_CHANGE_CANCEL(4);

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static RoleChangeRequestType forNumber(int value) {
      switch (value) {
      case 0:
        return ROLE_CHANGE_NONE;
      case 1:
        return ROLE_CHANGE_REQUEST;
      case 2:
        return ROLE_CHANGE_PERFORM;
      case 3:
        return ROLE_CHANGE_FORCE;
      case 4:
        return ROLE_CHANGE_CANCEL;
      }
      return null;
    }

    public static Internal.EnumVerifier internalGetVerifier()
    {
      return RoleChangeRequestTypeVerifier.INSTANCE;
    }

    public String toString()
    {
      return "<" + RoleChangeRequestType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private RoleChangeRequestType(int value)
    {
      this.value = value;
    }

    private static final class RoleChangeRequestTypeVerifier implements Internal.EnumVerifier
    {
      static final Internal.EnumVerifier INSTANCE = new RoleChangeRequestTypeVerifier();

      public boolean isInRange(int number)
      {
        return RoleChangeRequestType.forNumber(number) != null;
      }
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwTwsDrc, Builder>
    implements MessageLiteOrBuilder
  {
    private Builder()
    {
      super(AwTwsDrc.DEFAULT_INSTANCE);
    }
  }
}
