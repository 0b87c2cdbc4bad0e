package com.google.common.logging;

import com.google.android.bisto.ActionInputType;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AwActionInputEventLog extends GeneratedMessageLite<AwActionInputEventLog, AwActionInputEventLog.Builder> implements MessageLiteOrBuilder {
   public static final int PERFORMED_TYPES_FIELD_NUMBER = 2;
   private static volatile Parser<AwActionInputEventLog> PARSER = null;
   public static final int RECEIVED_TYPES_FIELD_NUMBER = 1;
   private static final Internal.ListAdapter.Converter<Integer, ActionInputType> performedTypes_converter_;
   private static final Internal.ListAdapter.Converter<Integer, ActionInputType> receivedTypes_converter_;
   private static final AwActionInputEventLog DEFAULT_INSTANCE;
   private Internal.IntList performedTypes_;
   private Internal.IntList receivedTypes_;

   static {
      receivedTypes_converter_ = new Internal.ListAdapter.Converter<Integer, ActionInputType>() {
         @Override
         public ActionInputType convert(Integer number) {
            ActionInputType type = ActionInputType.forNumber(number);
            if (type == null) {
               type = ActionInputType.UNKNOWN;
            }

            return type;
         }
      };
      performedTypes_converter_ = new Internal.ListAdapter.Converter<Integer, ActionInputType>() {
         @Override
         public ActionInputType convert(Integer number) {
            ActionInputType type = ActionInputType.forNumber(number);
            if (type == null) {
               type = ActionInputType.UNKNOWN;
            }

            return type;
         }
      };
      AwActionInputEventLog defaultInstance = new AwActionInputEventLog();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(AwActionInputEventLog.class, defaultInstance);
   }

   private AwActionInputEventLog() {
      this.receivedTypes_ = emptyIntList();
      this.performedTypes_ = emptyIntList();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      switch(invoke) {
      case NEW_MUTABLE_INSTANCE:
         return new AwActionInputEventLog();
      case NEW_BUILDER:
         return new AwActionInputEventLog.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001e\u0002\u001e", new Object[]{"receivedTypes_", ActionInputType.internalGetVerifier(), "performedTypes_", ActionInputType.internalGetVerifier()});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the parser with double-checked locking.
         Parser<AwActionInputEventLog> parser = PARSER;
         if (parser == null) {
            synchronized(AwActionInputEventLog.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<AwActionInputEventLog, AwActionInputEventLog.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(AwActionInputEventLog.DEFAULT_INSTANCE);
      }
   }
}
