package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BTraceProto extends GeneratedMessageLite<BTraceProto, BTraceProto.Builder> implements MessageLiteOrBuilder {
    private static final BTraceProto DEFAULT_INSTANCE;
    public static final int ELEMENT_CONTAINERS_FIELD_NUMBER = 1;
    private static volatile Parser<BTraceProto> PARSER;
    private Internal.ProtobufList<ElementContainer> elementContainers_ = GeneratedMessageLite.emptyProtobufList();

    public static final class FallOutcomeElement extends GeneratedMessageLite<FallOutcomeElement, FallOutcomeElement.Builder> implements MessageLiteOrBuilder {
        private static final FallOutcomeElement DEFAULT_INSTANCE;
        public static final int EVENT_TIMESTAMP_NANOS_FIELD_NUMBER = 2;
        public static final int FALL_CONFIRMED_FIELD_NUMBER = 5;
        public static final int FALL_METADATA_FIELD_NUMBER = 7;
        public static final int HELP_REQUESTED_FIELD_NUMBER = 6;
        private static volatile Parser<FallOutcomeElement> PARSER;
        public static final int RECORDING_TIMESTAMP_NANOS_FIELD_NUMBER = 3;
        public static final int SOURCE_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_NANOS_FIELD_NUMBER = 1;
        public static final int UI_INTERACTION_FIELD_NUMBER = 8;
        private int bitField0_;
        private long eventTimestampNanos_;
        private boolean fallConfirmed_;
        private FallDetectionMetadata fallMetadata_;
        private boolean helpRequested_;
        private long recordingTimestampNanos_;
        private int source_;
        private long timestampNanos_;
        private int uiInteraction_;

        private FallOutcomeElement() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FallOutcomeElement();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "timestampNanos_", "eventTimestampNanos_", "recordingTimestampNanos_", "source_", Source.internalGetVerifier(), "fallConfirmed_", "helpRequested_", "fallMetadata_", "uiInteraction_", UIInteraction.internalGetVerifier()};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1002\u0002\u0004\u100c\u0003\u0005\u1007\u0004\u0006\u1007\u0005\u0007\u1009\u0007\b\u100c\u0006", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FallOutcomeElement> parser = PARSER;
                    if (parser == null) {
                        synchronized (FallOutcomeElement.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<FallOutcomeElement, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(FallOutcomeElement.DEFAULT_INSTANCE);
            }
        }

        public enum Source implements Internal.EnumLite {
            UNKNOWN(0),
            SAFETY_APP(1),
            BUG_REPORT(2),
            APPLE_WATCH(3);
            
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Source forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return SAFETY_APP;
                }
                if (i == 2) {
                    return BUG_REPORT;
                }
                if (i != 3) {
                    return null;
                }
                return APPLE_WATCH;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return SourceVerifier.INSTANCE;
            }

            @Override
            public String toString() {
                return "<" + Source.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private static final class SourceVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new SourceVerifier();

                @Override
                public final boolean isInRange(int i) {
                    return Source.forNumber(i) != null;
                }
            }

            Source(int i) {
                this.value = i;
            }
        }

        public enum UIInteraction implements Internal.EnumLite {
            NONE(0),
            USER_FELL_BUT_OKAY(1),
            USER_FELL_NEEDS_HELP(2),
            USER_FELL(3),
            EMERGENCY_CALL_CANCELLED(4),
            EMERGENCY_COUNTDOWN_INITIATED(5),
            USER_DID_NOT_FALL(6);
            
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static UIInteraction forNumber(int i) {
                switch (i) {
                    case 0:
                        return NONE;
                    case 1:
                        return USER_FELL_BUT_OKAY;
                    case 2:
                        return USER_FELL_NEEDS_HELP;
                    case 3:
                        return USER_FELL;
                    case 4:
                        return EMERGENCY_CALL_CANCELLED;
                    case 5:
                        return EMERGENCY_COUNTDOWN_INITIATED;
                    case 6:
                        return USER_DID_NOT_FALL;
                    default:
                        return null;
                }
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return UIInteractionVerifier.INSTANCE;
            }

            @Override
            public String toString() {
                return "<" + UIInteraction.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private static final class UIInteractionVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new UIInteractionVerifier();

                @Override
                public final boolean isInRange(int i) {
                    return UIInteraction.forNumber(i) != null;
                }
            }

            UIInteraction(int i) {
                this.value = i;
            }
        }

        static {
            FallOutcomeElement fallOutcomeElement = new FallOutcomeElement();
            DEFAULT_INSTANCE = fallOutcomeElement;
            GeneratedMessageLite.registerDefaultInstance(FallOutcomeElement.class, fallOutcomeElement);
        }
    }

    public static final class FallDetectionMetadata extends GeneratedMessageLite<FallDetectionMetadata, FallDetectionMetadata.Builder> implements MessageLiteOrBuilder {
        public static final int ALGO_EVENTS_FIELD_NUMBER = 2;
        private static final FallDetectionMetadata DEFAULT_INSTANCE;
        public static final int FEATURE_ENABLED_FIELD_NUMBER = 1;
        private static volatile Parser<FallDetectionMetadata> PARSER;
        private int bitField0_;
        private boolean featureEnabled_;
        private Internal.ProtobufList<FallAlgoEvent> algoEvents_ = GeneratedMessageLite.emptyProtobufList();

        private FallDetectionMetadata() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FallDetectionMetadata();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "featureEnabled_", "algoEvents_", FallAlgoEvent.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1007\u0000\u0002\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FallDetectionMetadata> parser = PARSER;
                    if (parser == null) {
                        synchronized (FallDetectionMetadata.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<FallDetectionMetadata, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(FallDetectionMetadata.DEFAULT_INSTANCE);
            }
        }

        static {
            FallDetectionMetadata fallDetectionMetadata = new FallDetectionMetadata();
            DEFAULT_INSTANCE = fallDetectionMetadata;
            GeneratedMessageLite.registerDefaultInstance(FallDetectionMetadata.class, fallDetectionMetadata);
        }
    }

    public static final class FallAlgoEvent extends GeneratedMessageLite<FallAlgoEvent, FallAlgoEvent.Builder> implements MessageLiteOrBuilder {
        private static final FallAlgoEvent DEFAULT_INSTANCE;
        public static final int EVENT_TYPE_FIELD_NUMBER = 1;
        private static volatile Parser<FallAlgoEvent> PARSER;
        public static final int REPORTED_VALUE_FIELD_NUMBER = 2;
        public static final int THRESHOLD_FIELD_NUMBER = 3;
        private int bitField0_;
        private int eventType_;
        private float reportedValue_;
        private float threshold_;

        private FallAlgoEvent() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new FallAlgoEvent();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "eventType_", EventType.internalGetVerifier(), "reportedValue_", "threshold_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1001\u0001\u0003\u1001\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<FallAlgoEvent> parser = PARSER;
                    if (parser == null) {
                        synchronized (FallAlgoEvent.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<FallAlgoEvent, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(FallAlgoEvent.DEFAULT_INSTANCE);
            }
        }

        public enum EventType implements Internal.EnumLite {
            UNKNOWN(0),
            GENERIC_FALL(1),
            SIGNIFICANT_MOTION(2);
            
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static EventType forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return GENERIC_FALL;
                }
                if (i != 2) {
                    return null;
                }
                return SIGNIFICANT_MOTION;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return EventTypeVerifier.INSTANCE;
            }

            @Override
            public String toString() {
                return "<" + EventType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private static final class EventTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

                @Override
                public final boolean isInRange(int i) {
                    return EventType.forNumber(i) != null;
                }
            }

            EventType(int i) {
                this.value = i;
            }
        }

        static {
            FallAlgoEvent fallAlgoEvent = new FallAlgoEvent();
            DEFAULT_INSTANCE = fallAlgoEvent;
            GeneratedMessageLite.registerDefaultInstance(FallAlgoEvent.class, fallAlgoEvent);
        }
    }

    public static final class PressureElement extends GeneratedMessageLite<PressureElement, PressureElement.Builder> implements MessageLiteOrBuilder {
        private static final PressureElement DEFAULT_INSTANCE;
        public static final int EVENT_TIMESTAMP_NANOS_FIELD_NUMBER = 4;
        private static volatile Parser<PressureElement> PARSER;
        public static final int PRESSURE_ACCURACY_HPA_FIELD_NUMBER = 6;
        public static final int PRESSURE_HPA_FIELD_NUMBER = 3;
        public static final int RECORDING_TIMESTAMP_NANOS_FIELD_NUMBER = 5;
        public static final int SOURCE_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_NANOS_FIELD_NUMBER = 1;
        private int bitField0_;
        private long eventTimestampNanos_;
        private float pressureAccuracyHpa_;
        private float pressureHpa_;
        private long recordingTimestampNanos_;
        private int source_;
        private long timestampNanos_;

        private PressureElement() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new PressureElement();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "timestampNanos_", "source_", Source.internalGetVerifier(), "pressureHpa_", "eventTimestampNanos_", "recordingTimestampNanos_", "pressureAccuracyHpa_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u100c\u0003\u0003\u1001\u0004\u0004\u1002\u0001\u0005\u1002\u0002\u0006\u1001\u0005", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PressureElement> parser = PARSER;
                    if (parser == null) {
                        synchronized (PressureElement.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<PressureElement, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(PressureElement.DEFAULT_INSTANCE);
            }
        }

        public enum Source implements Internal.EnumLite {
            UNKNOWN(0),
            RAW_SENSOR(1),
            RAW_SENSOR_WATCH(6);
            
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Source forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return RAW_SENSOR;
                }
                if (i != 6) {
                    return null;
                }
                return RAW_SENSOR_WATCH;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return SourceVerifier.INSTANCE;
            }

            @Override
            public String toString() {
                return "<" + Source.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private static final class SourceVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new SourceVerifier();

                @Override
                public final boolean isInRange(int i) {
                    return Source.forNumber(i) != null;
                }
            }

            Source(int i) {
                this.value = i;
            }
        }

        static {
            PressureElement pressureElement = new PressureElement();
            DEFAULT_INSTANCE = pressureElement;
            GeneratedMessageLite.registerDefaultInstance(PressureElement.class, pressureElement);
        }
    }

    public static final class AccelerationElement extends GeneratedMessageLite<AccelerationElement, AccelerationElement.Builder> implements MessageLiteOrBuilder {
        private static final AccelerationElement DEFAULT_INSTANCE;
        public static final int EVENT_TIMESTAMP_NANOS_FIELD_NUMBER = 6;
        private static volatile Parser<AccelerationElement> PARSER;
        public static final int RECORDING_TIMESTAMP_NANOS_FIELD_NUMBER = 7;
        public static final int SOURCE_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_NANOS_FIELD_NUMBER = 1;
        public static final int X_MPS2_FIELD_NUMBER = 3;
        public static final int Y_MPS2_FIELD_NUMBER = 4;
        public static final int Z_MPS2_FIELD_NUMBER = 5;
        private int bitField0_;
        private long eventTimestampNanos_;
        private long recordingTimestampNanos_;
        private int source_;
        private long timestampNanos_;
        private float xMps2_;
        private float yMps2_;
        private float zMps2_;

        private AccelerationElement() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AccelerationElement();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "timestampNanos_", "source_", Source.internalGetVerifier(), "xMps2_", "yMps2_", "zMps2_", "eventTimestampNanos_", "recordingTimestampNanos_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u100c\u0003\u0003\u1001\u0004\u0004\u1001\u0005\u0005\u1001\u0006\u0006\u1002\u0001\u0007\u1002\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AccelerationElement> parser = PARSER;
                    if (parser == null) {
                        synchronized (AccelerationElement.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<AccelerationElement, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AccelerationElement.DEFAULT_INSTANCE);
            }
        }

        public enum Source implements Internal.EnumLite {
            UNKNOWN(0),
            CALIBRATED_SENSOR(1),
            CALIBRATED_SENSOR_WATCH(16),
            UNCALIBRATED_SENSOR_WATCH(21),
            CALIBRATED_SENSOR_LEFT_ARM(17),
            CALIBRATED_SENSOR_RIGHT_ARM(18);
            
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            public static Source forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return CALIBRATED_SENSOR;
                }
                if (i != 21) {
                    switch (i) {
                        case 16:
                            return CALIBRATED_SENSOR_WATCH;
                        case 17:
                            return CALIBRATED_SENSOR_LEFT_ARM;
                        case 18:
                            return CALIBRATED_SENSOR_RIGHT_ARM;
                        default:
                            return null;
                    }
                }
                return UNCALIBRATED_SENSOR_WATCH;
            }

            public static Internal.EnumVerifier internalGetVerifier() {
                return SourceVerifier.INSTANCE;
            }

            @Override
            public String toString() {
                return "<" + Source.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
            }

            private static final class SourceVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new SourceVerifier();

                @Override
                public final boolean isInRange(int i) {
                    return Source.forNumber(i) != null;
                }
            }

            Source(int i) {
                this.value = i;
            }
        }

        static {
            AccelerationElement accelerationElement = new AccelerationElement();
            DEFAULT_INSTANCE = accelerationElement;
            GeneratedMessageLite.registerDefaultInstance(AccelerationElement.class, accelerationElement);
        }
    }

    public static final class ElementContainer extends GeneratedMessageLite<ElementContainer, ElementContainer.Builder> implements MessageLiteOrBuilder {
        public static final int ACCELERATION_FIELD_NUMBER = 1;
        private static final ElementContainer DEFAULT_INSTANCE;
        public static final int FALL_OUTCOME_FIELD_NUMBER = 61;
        private static volatile Parser<ElementContainer> PARSER;
        public static final int PRESSURE_FIELD_NUMBER = 4;
        private int bitField0_;
        private Object element_;
        private int elementCase_ = 0;

        private ElementContainer() {
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new ElementContainer();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"element_", "elementCase_", "bitField0_", AccelerationElement.class, PressureElement.class, FallOutcomeElement.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0001\u0001\u0001=\u0003\u0000\u0000\u0000\u0001\u103c\u0000\u0004\u103c\u0000=\u103c\u0000", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ElementContainer> parser = PARSER;
                    if (parser == null) {
                        synchronized (ElementContainer.class) {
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

        public static final class Builder extends GeneratedMessageLite.Builder<ElementContainer, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(ElementContainer.DEFAULT_INSTANCE);
            }
        }

        static {
            ElementContainer elementContainer = new ElementContainer();
            DEFAULT_INSTANCE = elementContainer;
            GeneratedMessageLite.registerDefaultInstance(ElementContainer.class, elementContainer);
        }
    }

    static {
        BTraceProto bTraceProto = new BTraceProto();
        DEFAULT_INSTANCE = bTraceProto;
        GeneratedMessageLite.registerDefaultInstance(BTraceProto.class, bTraceProto);
    }

    private BTraceProto() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BTraceProto();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"elementContainers_", ElementContainer.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BTraceProto> parser = PARSER;
                if (parser == null) {
                    synchronized (BTraceProto.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<BTraceProto, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BTraceProto.DEFAULT_INSTANCE);
        }
    }
}
