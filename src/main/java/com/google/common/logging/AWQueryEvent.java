package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AWQueryEvent extends GeneratedMessageLite<AWQueryEvent, AWQueryEvent.Builder> implements MessageLiteOrBuilder {
   public static final int EVENT_TIMESTAMP_MILLISECOND_FIELD_NUMBER = 4;
   public static final int EVENT_TYPE_FIELD_NUMBER = 2;
   private static volatile Parser<AWQueryEvent> PARSER = null;
   public static final int SESSION_ID_FIELD_NUMBER = 3;
   private static final AWQueryEvent DEFAULT_INSTANCE;
   private int bitField0_;
   private long eventTimestampMillisecond_;
   private int eventType_;
   private String sessionId_;

   static {
      AWQueryEvent defaultInstance = new AWQueryEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(AWQueryEvent.class, defaultInstance);
   }

   private AWQueryEvent() {
      this.sessionId_ = "";
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      switch(invoke) {
      case NEW_MUTABLE_INSTANCE:
         return new AWQueryEvent();
      case NEW_BUILDER:
         return new AWQueryEvent.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0002\u0004\u0003\u0000\u0000\u0000\u0002\u100c\u0000\u0003\u1008\u0001\u0004\u1002\u0002", new Object[]{"bitField0_", "eventType_", AWQueryEvent.Type.internalGetVerifier(), "sessionId_", "eventTimestampMillisecond_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the parser with double-checked locking.
         Parser<AWQueryEvent> parser = PARSER;
         if (parser == null) {
            synchronized(AWQueryEvent.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AWQueryEvent, AWQueryEvent.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(AWQueryEvent.DEFAULT_INSTANCE);
      }
   }

   public static enum Type implements Internal.EnumLite {
      QUERY_EVENT_UNKNOWN(0),
      QUERY_EVENT_START(1),
      QUERY_EVENT_ENDPOINT(2),
      QUERY_EVENT_SERVER_RESPONSE_RECEIVED(3),
      QUERY_EVENT_DONE(4);

      private final int value;

      private Type(int value) {
         this.value = value;
      }

      public static Type forNumber(int number) {
         if (number != 0) {
            if (number != 1) {
               if (number != 2) {
                  if (number != 3) {
                     return number != 4 ? null : QUERY_EVENT_DONE;
                  } else {
                     return QUERY_EVENT_SERVER_RESPONSE_RECEIVED;
                  }
               } else {
                  return QUERY_EVENT_ENDPOINT;
               }
            } else {
               return QUERY_EVENT_START;
            }
         } else {
            return QUERY_EVENT_UNKNOWN;
         }
      }

      public static Internal.EnumVerifier internalGetVerifier() {
         return AWQueryEvent.Type.TypeVerifier.INSTANCE;
      }

      @Override
      public final int getNumber() {
         return this.value;
      }

      @Override
      public String toString() {
         return "<" + Type.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
      }

      private static final class TypeVerifier implements Internal.EnumVerifier {
         static final Internal.EnumVerifier INSTANCE = new AWQueryEvent.Type.TypeVerifier();

         @Override
         public boolean isInRange(int number) {
            return Type.forNumber(number) != null;
         }
      }
   }
}
