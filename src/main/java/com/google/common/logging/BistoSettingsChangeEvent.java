package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BistoSettingsChangeEvent
    extends GeneratedMessageLite<BistoSettingsChangeEvent, BistoSettingsChangeEvent.Builder>
    implements MessageLiteOrBuilder {
  public static final int IS_ENABLED_FIELD_NUMBER = 2;
  private static volatile Parser<BistoSettingsChangeEvent> PARSER;
  public static final int SETTINGS_TYPE_FIELD_NUMBER = 1;

  private static final BistoSettingsChangeEvent DEFAULT_INSTANCE = new BistoSettingsChangeEvent();
  private int bitField0_;
  private boolean isEnabled_;
  private int settingsType_;

  public enum SettingsType implements Internal.EnumLite {
    SETTINGS_TYPE_UNKNOWN(0),
    SETTINGS_TYPE_PERSONAL_RESULTS(1),
    SETTINGS_TYPE_HEADPHONES_PERSONAL_RESULTS(2),
    SETTINGS_TYPE_ASSISTANT_REMOVE(3);

    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static SettingsType forNumber(int number) {
      if (number == 0) {
        return SETTINGS_TYPE_UNKNOWN;
      }
      if (number == 1) {
        return SETTINGS_TYPE_PERSONAL_RESULTS;
      }
      if (number == 2) {
        return SETTINGS_TYPE_HEADPHONES_PERSONAL_RESULTS;
      }
      if (number != 3) {
        return null;
      }
      return SETTINGS_TYPE_ASSISTANT_REMOVE;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return SettingsTypeVerifier.INSTANCE;
    }

        @Override
    public String toString() {
      return "<" + SettingsType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private static final class SettingsTypeVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new SettingsTypeVerifier();

      private SettingsTypeVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return SettingsType.forNumber(number) != null;
      }
    }

    private SettingsType(int value) {
      this.value = value;
    }
  }

  private BistoSettingsChangeEvent() {
  }

  public static final class Builder extends GeneratedMessageLite.Builder<BistoSettingsChangeEvent, BistoSettingsChangeEvent.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(BistoSettingsChangeEvent.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BistoSettingsChangeEvent();
      case NEW_BUILDER:
        return new BistoSettingsChangeEvent.Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"bitField0_", "settingsType_", SettingsType.internalGetVerifier(), "isEnabled_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u1007\u0001", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BistoSettingsChangeEvent> parser = PARSER;
        if (parser == null) {
          synchronized (BistoSettingsChangeEvent.class) {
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
    GeneratedMessageLite.registerDefaultInstance(BistoSettingsChangeEvent.class, DEFAULT_INSTANCE);
  }
}
