package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Bisto$AwAgsaChatUiImpression extends GeneratedMessageLite<Bisto$AwAgsaChatUiImpression, Bisto$AwAgsaChatUiImpression.Builder> implements MessageLiteOrBuilder {
   private static volatile Parser<Bisto$AwAgsaChatUiImpression> PARSER = null;
   public static final int POSITION_FIELD_NUMBER = 1;
   private static final Bisto$AwAgsaChatUiImpression DEFAULT_INSTANCE;
   private int bitField0_;
   private int position_;

   static {
      Bisto$AwAgsaChatUiImpression defaultInstance = new Bisto$AwAgsaChatUiImpression();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Bisto$AwAgsaChatUiImpression.class, defaultInstance);
   }

   private Bisto$AwAgsaChatUiImpression() {
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      switch(invoke) {
      case NEW_MUTABLE_INSTANCE:
         return new Bisto$AwAgsaChatUiImpression();
      case NEW_BUILDER:
         return new Bisto$AwAgsaChatUiImpression.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1004\u0000", new Object[]{"bitField0_", "position_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the parser with double-checked locking.
         Parser<Bisto$AwAgsaChatUiImpression> parser = PARSER;
         if (parser == null) {
            synchronized(Bisto$AwAgsaChatUiImpression.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<Bisto$AwAgsaChatUiImpression, Bisto$AwAgsaChatUiImpression.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Bisto$AwAgsaChatUiImpression.DEFAULT_INSTANCE);
      }
   }
}
