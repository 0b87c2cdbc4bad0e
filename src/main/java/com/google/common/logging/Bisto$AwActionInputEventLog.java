package com.google.common.logging;

import com.google.android.bisto.DeviceInput$ActionInput$Type;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Bisto$AwActionInputEventLog extends GeneratedMessageLite<Bisto$AwActionInputEventLog, Bisto$AwActionInputEventLog.Builder> implements MessageLiteOrBuilder {
   public static final int PERFORMED_TYPES_FIELD_NUMBER = 2;
   private static volatile Parser<Bisto$AwActionInputEventLog> PARSER = null;
   public static final int RECEIVED_TYPES_FIELD_NUMBER = 1;
   private static final Internal.ListAdapter.Converter<Integer, DeviceInput$ActionInput$Type> performedTypes_converter_;
   private static final Internal.ListAdapter.Converter<Integer, DeviceInput$ActionInput$Type> receivedTypes_converter_;
   private static final Bisto$AwActionInputEventLog DEFAULT_INSTANCE;
   private Internal.IntList performedTypes_;
   private Internal.IntList receivedTypes_;

   static {
      receivedTypes_converter_ = new Internal.ListAdapter.Converter<Integer, DeviceInput$ActionInput$Type>() {
         @Override
         public DeviceInput$ActionInput$Type convert(Integer number) {
            DeviceInput$ActionInput$Type type = DeviceInput$ActionInput$Type.forNumber(number);
            if (type == null) {
               type = DeviceInput$ActionInput$Type.UNKNOWN;
            }

            return type;
         }
      };
      performedTypes_converter_ = new Internal.ListAdapter.Converter<Integer, DeviceInput$ActionInput$Type>() {
         @Override
         public DeviceInput$ActionInput$Type convert(Integer number) {
            DeviceInput$ActionInput$Type type = DeviceInput$ActionInput$Type.forNumber(number);
            if (type == null) {
               type = DeviceInput$ActionInput$Type.UNKNOWN;
            }

            return type;
         }
      };
      Bisto$AwActionInputEventLog defaultInstance = new Bisto$AwActionInputEventLog();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(Bisto$AwActionInputEventLog.class, defaultInstance);
   }

   private Bisto$AwActionInputEventLog() {
      this.receivedTypes_ = emptyIntList();
      this.performedTypes_ = emptyIntList();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke invoke, Object arg0, Object arg1) {
      switch(invoke) {
      case NEW_MUTABLE_INSTANCE:
         return new Bisto$AwActionInputEventLog();
      case NEW_BUILDER:
         return new Bisto$AwActionInputEventLog.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001e\u0002\u001e", new Object[]{"receivedTypes_", DeviceInput$ActionInput$Type.internalGetVerifier(), "performedTypes_", DeviceInput$ActionInput$Type.internalGetVerifier()});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the parser with double-checked locking.
         Parser<Bisto$AwActionInputEventLog> parser = PARSER;
         if (parser == null) {
            synchronized(Bisto$AwActionInputEventLog.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<Bisto$AwActionInputEventLog, Bisto$AwActionInputEventLog.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Bisto$AwActionInputEventLog.DEFAULT_INSTANCE);
      }
   }
}
