package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwAgsaChatUiImpression extends GeneratedMessageLite<AwAgsaChatUiImpression, AwAgsaChatUiImpression.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser<AwAgsaChatUiImpression> PARSER = null;
   public static final int POSITION_FIELD_NUMBER = 1;
   private static final AwAgsaChatUiImpression DEFAULT_INSTANCE;
   private int bitField0_;
   private int position_;

   static {
      AwAgsaChatUiImpression defaultInstance = new AwAgsaChatUiImpression();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(AwAgsaChatUiImpression.class, defaultInstance);
   }

   private AwAgsaChatUiImpression() {
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      switch(invoke) {
      case NEW_MUTABLE_INSTANCE:
         return new AwAgsaChatUiImpression();
      case NEW_BUILDER:
         return new AwAgsaChatUiImpression.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000", new Object[]{"bitField0_", "position_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the parser with double-checked locking.
         Parser<AwAgsaChatUiImpression> parser = PARSER;
         if (parser == null) {
            synchronized(AwAgsaChatUiImpression.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<AwAgsaChatUiImpression, AwAgsaChatUiImpression.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(AwAgsaChatUiImpression.DEFAULT_INSTANCE);
      }
   }
}
