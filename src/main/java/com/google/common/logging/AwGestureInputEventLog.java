package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwGestureInputEventLog extends GeneratedMessageLite<AwGestureInputEventLog, AwGestureInputEventLog.Builder> implements MessageLiteOrBuilder {
  public static final int ACTION_FIELD_NUMBER = 5;
  public static final int AUDIO_SOURCE_FIELD_NUMBER = 3;
  public static final int CONFIGURATION_FIELD_NUMBER = 4;
  private static final AwGestureInputEventLog DEFAULT_INSTANCE;
  public static final int IS_START_FIELD_NUMBER = 2;
  private static volatile Parser<AwGestureInputEventLog> PARSER = null;
  public static final int TYPE_FIELD_NUMBER = 1;
  private int action_;
  private Source audioSource_;
  private int bitField0_;
  private int configuration_;
  private boolean isStart_;
  private int type_;

  public enum Action implements Internal.EnumLite {
    NO_ACTION(0),
    VOLUME_UP(1),
    VOLUME_DOWN(2),
    PLAY_AUDIO(3),
    PAUSE_AUDIO(4),
    SKIP(5),
    PREVIOUS(6),
    NEXT_CHANNEL(7),
    PREVIOUS_CHANNEL(8),
    FETCH(9),
    VOICE_INPUT(10),
    CLOSE_ANNOUNCEMENTS(11);
    
    private final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    public static Action forNumber(int number) {
      switch (number) {
        case 0:
          return NO_ACTION;
        case 1:
          return VOLUME_UP;
        case 2:
          return VOLUME_DOWN;
        case 3:
          return PLAY_AUDIO;
        case 4:
          return PAUSE_AUDIO;
        case 5:
          return SKIP;
        case 6:
          return PREVIOUS;
        case 7:
          return NEXT_CHANNEL;
        case 8:
          return PREVIOUS_CHANNEL;
        case 9:
          return FETCH;
        case 10:
          return VOICE_INPUT;
        case 11:
          return CLOSE_ANNOUNCEMENTS;
        default:
          return null;
      }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return ActionVerifier.INSTANCE;
    }

    private static final class ActionVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ActionVerifier();

      private ActionVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return Action.forNumber(number) != null;
      }
    }

    @Override
    public String toString() {
      return "<" + Action.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    Action(int value) {
      this.value = value;
    }
  }

  public enum Configuration implements Internal.EnumLite {
    UNKNOWN_CONFIGURATION(0),
    CONFIGURATION_C(1),
    CONFIGURATION_D(2),
    CONFIGURATION_3BUTTON(3),
    CONFIGURATION_4BUTTON(4),
    CONFIGURATION_5BUTTON(5);
    
    private final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    public static Configuration forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_CONFIGURATION;
        case 1:
          return CONFIGURATION_C;
        case 2:
          return CONFIGURATION_D;
        case 3:
          return CONFIGURATION_3BUTTON;
        case 4:
          return CONFIGURATION_4BUTTON;
        case 5:
          return CONFIGURATION_5BUTTON;
        default:
          return null;
      }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return ConfigurationVerifier.INSTANCE;
    }

    private static final class ConfigurationVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ConfigurationVerifier();

      private ConfigurationVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return Configuration.forNumber(number) != null;
      }
    }

    @Override
    public String toString() {
      return "<" + Configuration.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    Configuration(int value) {
      this.value = value;
    }
  }

  public enum Type implements Internal.EnumLite {
    UNKNOWN_INPUT_TYPE(0),
    GESTURE0_PRIMARY(1),
    GESTURE0_SECONDARY(2),
    GESTURE0_CONTINUOUS(3),
    GESTURE1_PRIMARY(4),
    GESTURE1_SECONDARY(5),
    GESTURE1_CONTINUOUS(6),
    GESTURE2_PRIMARY(7),
    GESTURE2_SECONDARY(8),
    GESTURE2_CONTINUOUS(9),
    GESTURE0_RAW(10),
    GESTURE1_RAW(11),
    GESTURE2_RAW(12),
    GESTURE3_PRIMARY(13),
    GESTURE3_SECONDARY(14),
    GESTURE3_CONTINUOUS(15),
    GESTURE3_RAW(16),
    GESTURE4_PRIMARY(17),
    GESTURE4_SECONDARY(18),
    GESTURE4_CONTINUOUS(19),
    GESTURE4_RAW(20);
    
    private final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    public static Type forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_INPUT_TYPE;
        case 1:
          return GESTURE0_PRIMARY;
        case 2:
          return GESTURE0_SECONDARY;
        case 3:
          return GESTURE0_CONTINUOUS;
        case 4:
          return GESTURE1_PRIMARY;
        case 5:
          return GESTURE1_SECONDARY;
        case 6:
          return GESTURE1_CONTINUOUS;
        case 7:
          return GESTURE2_PRIMARY;
        case 8:
          return GESTURE2_SECONDARY;
        case 9:
          return GESTURE2_CONTINUOUS;
        case 10:
          return GESTURE0_RAW;
        case 11:
          return GESTURE1_RAW;
        case 12:
          return GESTURE2_RAW;
        case 13:
          return GESTURE3_PRIMARY;
        case 14:
          return GESTURE3_SECONDARY;
        case 15:
          return GESTURE3_CONTINUOUS;
        case 16:
          return GESTURE3_RAW;
        case 17:
          return GESTURE4_PRIMARY;
        case 18:
          return GESTURE4_SECONDARY;
        case 19:
          return GESTURE4_CONTINUOUS;
        case 20:
          return GESTURE4_RAW;
        default:
          return null;
      }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return TypeVerifier.INSTANCE;
    }

    private static final class TypeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

      private TypeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return Type.forNumber(number) != null;
      }
    }

    @Override
    public String toString() {
      return "<" + Type.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    Type(int value) {
      this.value = value;
    }
  }

  private AwGestureInputEventLog() {
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AwGestureInputEventLog();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1007\u0001\u0003\u1009\u0002\u0004\u100c\u0003\u0005\u100c\u0004", new Object[]{"bitField0_", "type_", Type.internalGetVerifier(), "isStart_", "audioSource_", "configuration_", Configuration.internalGetVerifier(), "action_", Action.internalGetVerifier()});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AwGestureInputEventLog> parser = PARSER;
        if (parser == null) {
          synchronized (AwGestureInputEventLog.class) {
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
    AwGestureInputEventLog defaultInstance = new AwGestureInputEventLog();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AwGestureInputEventLog.class, defaultInstance);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<AwGestureInputEventLog, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(AwGestureInputEventLog.DEFAULT_INSTANCE);
    }
  }
}
