package com.google.common.logging;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CwBistoLog extends GeneratedMessageLite<CwBistoLog, CwBistoLog.Builder> implements MessageLiteOrBuilder {
  public static final int ACTION_INPUT_LOG_FIELD_NUMBER = 27;
  public static final int AGSA_CHAT_UI_IMPRESSION_FIELD_NUMBER = 36;
  public static final int ANNOUNCEMENT_QUEUE_EVENT_LOG_FIELD_NUMBER = 12;
  public static final int AUDIO_CUE_EVENT_LOG_FIELD_NUMBER = 13;
  public static final int AUDIO_SESSION_SUMMARY_FIELD_NUMBER = 32;
  public static final int BASIC_EVENT_LOG_FIELD_NUMBER = 31;
  public static final int BATTERY_DRAIN_FIELD_NUMBER = 25;
  public static final int BISTO_CONNECTION_LOG_FIELD_NUMBER = 28;
  public static final int BISTO_OOBE_LOG_FIELD_NUMBER = 29;
  public static final int BISTO_SETTINGS_CHANGE_EVENT_FIELD_NUMBER = 42;
  public static final int BUTTON_INPUT_LOG_FIELD_NUMBER = 2;
  public static final int CHANNEL_EVENT_LOG_FIELD_NUMBER = 3;
  public static final int CHARGER_EVENT_FIELD_NUMBER = 26;
  public static final int CHIME_EVENT_LOG_FIELD_NUMBER = 20;
  public static final int CRASH_OR_ERROR_FIELD_NUMBER = 24;
  public static final int CRYPTO_GACS_EVENT_FIELD_NUMBER = 46;
  public static final int CRYPTO_GACS_HEALTH_PACKET_FIELD_NUMBER = 47;
  public static final int DEPRECATED_ANNOUNCEMENT_FEEDBACK_LOG_FIELD_NUMBER = 11;
  public static final int DEVICE_CONNECTION_LOG_FIELD_NUMBER = 23;
  public static final int DF_USER_FIELD_NUMBER = 15;
  public static final int FF_USER_FIELD_NUMBER = 8;
  public static final int FOREGROUND_SERVICE_LOG_FIELD_NUMBER = 48;
  public static final int GESTURE_INPUT_LOG_FIELD_NUMBER = 18;
  public static final int GESTURE_QUERY_LOG_FIELD_NUMBER = 44;
  public static final int HEALTH_PACKET_FIELD_NUMBER = 34;
  public static final int HOTWORD_ACTIVATION_LOG_FIELD_NUMBER = 41;
  public static final int HOTWORD_AVAILABILITY_ON_CONNECTION_FIELD_NUMBER = 43;
  public static final int HOTWORD_EVENT_FIELD_NUMBER = 30;
  public static final int LATENCY_LOG_FIELD_NUMBER = 17;
  public static final int MEDIA_BROWSER_SERVICE_CONNECTION_LOG_FIELD_NUMBER = 16;
  public static final int NOTIFICATION_ACTION_EVENT_FIELD_NUMBER = 40;
  public static final int NOTIFICATION_PARSER_FAILURE_LOG_FIELD_NUMBER = 19;
  public static final int OHD_EVENT_LOG_FIELD_NUMBER = 7;
  public static final int OOBE_AUDIO_TEST_EVENT_FIELD_NUMBER = 33;
  public static final int OOBE_EDUCATIONAL_CAROUSEL_EVENT_FIELD_NUMBER = 39;
  public static final int OOBE_NOTIFICATION_DISMISSAL_EVENT_FIELD_NUMBER = 35;
  public static final int OOBE_NOTIFICATION_SHOWN_EVENT_FIELD_NUMBER = 37;
  public static final int OTA_EVENT_LOG_FIELD_NUMBER = 6;
  private static volatile Parser<CwBistoLog> PARSER;
  public static final int QA_USER_FIELD_NUMBER = 9;
  public static final int QUERY_EVENT_FIELD_NUMBER = 45;
  public static final int TAPERING_HIT_EVENT_FIELD_NUMBER = 22;
  public static final int TF_USER_FIELD_NUMBER = 14;
  public static final int TTS_INIT_LOG_FIELD_NUMBER = 5;
  public static final int TWS_RECONNECT_FIELD_NUMBER = 38;
  public static final int USER_GROUP_NAME_FIELD_NUMBER = 21;
  public static final int VERSION_LOG_FIELD_NUMBER = 10;
  public static final int VOLUME_CHANGE_LOG_FIELD_NUMBER = 1;
  public static final int WALKIE_EVENT_LOG_FIELD_NUMBER = 4;
  private static final CwBistoLog DEFAULT_INSTANCE = new CwBistoLog();
  private AwActionInputEventLog actionInputLog_;
  private AwAgsaChatUiImpression agsaChatUiImpression_;
  private AwAnnouncementQueueEventLog announcementQueueEventLog_;
  private AwAudioCueEventLog audioCueEventLog_;
  private AWAudioSessionSummary audioSessionSummary_;
  private AWBasicEvent basicEventLog_;
  private BatteryDrain batteryDrain_;
  private AWConnectionLog bistoConnectionLog_;
  private AWOOBELog bistoOobeLog_;
  private BistoSettingsChangeEvent bistoSettingsChangeEvent_;
  private int bitField0_;
  private int bitField1_;
  private AwButtonInputEventLog buttonInputLog_;
  private AwChannelEventLog channelEventLog_;
  private ChargerEventLog chargerEvent_;
  private AwChimeEventLog chimeEventLog_;
  private GenericCrashOrError crashOrError_;
  private AWCryptoGacsLog cryptoGacsEvent_;
  private AWCryptoGacsHealthPacket cryptoGacsHealthPacket_;
  private AwAnnouncementFeedbackLog deprecatedAnnouncementFeedbackLog_;
  private AwDeviceConnectionChangeLog deviceConnectionLog_;
  private boolean dfUser_;
  private boolean ffUser_;
  private AwForegroundServiceLog foregroundServiceLog_;
  private AwGestureInputEventLog gestureInputLog_;
  private AWGestureQueryEventLog gestureQueryLog_;
  private AWHealthPacket healthPacket_;
  private AWHotwordActivationLog hotwordActivationLog_;
  private AWHotwordAvailabilityConnectionLog hotwordAvailabilityOnConnection_;
  private AWHotwordEventLog hotwordEvent_;
  private AwLatencyLog latencyLog_;
  private AwMediaBrowserServiceConnectionLog mediaBrowserServiceConnectionLog_;
  private AWNotificationActionEvent notificationActionEvent_;
  private AwAnnouncementNotificationParserFailureLog notificationParserFailureLog_;
  private AwOhdEventLog ohdEventLog_;
  private AWAudioTestLog oobeAudioTestEvent_;
  private AWOOBEEducationalCarouselEvent oobeEducationalCarouselEvent_;
  private AWOOBENotificationDismissalEvent oobeNotificationDismissalEvent_;
  private AWOOBENotificationShownEvent oobeNotificationShownEvent_;
  private AwOtaLog otaEventLog_;
  private boolean qaUser_;
  private AWQueryEvent queryEvent_;
  private TaperingHitEvent taperingHitEvent_;
  private boolean tfUser_;
  private AwTtsInitLog ttsInitLog_;
  private AwTwsDrc twsReconnect_;
  private String userGroupName_ = "";
  private AwVersionLog versionLog_;
  private AwVolumeChangeLog volumeChangeLog_;
  private AwWalkieTalkieEventLog walkieEventLog_;

  public enum QueryPathVersion implements Internal.EnumLite {
    QPV_UNKNOWN(0),
    QPV_SPLIT(1),
    QPV_UNIFIED_BISTO_STACK(2),
    QPV_UNIFIED(3);
    
    private final int value;

    public final int getNumber() {
      return this.value;
    }

    public static QueryPathVersion forNumber(int number) {
      if (number == 0) {
        return QPV_UNKNOWN;
      }
      if (number == 1) {
        return QPV_SPLIT;
      }
      if (number == 2) {
        return QPV_UNIFIED_BISTO_STACK;
      }
      if (number != 3) {
        return null;
      }
      return QPV_UNIFIED;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
      return QueryPathVersionVerifier.INSTANCE;
    }

        @Override
    public String toString() {
      return "<" + QueryPathVersion.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + '>';
    }

    private QueryPathVersion(int value) {
      this.value = value;
    }

    private static final class QueryPathVersionVerifier implements Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new QueryPathVersionVerifier();

      private QueryPathVersionVerifier() {
      }

      @Override
      public boolean isInRange(int number) {
        return QueryPathVersion.forNumber(number) != null;
      }
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CwBistoLog, CwBistoLog.Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(CwBistoLog.DEFAULT_INSTANCE);
    }
  }

  private CwBistoLog() {
  }

  public static Builder newBuilder(CwBistoLog prototype) {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CwBistoLog();
      case NEW_BUILDER:
        return new CwBistoLog.Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{
          "bitField0_", "bitField1_", "volumeChangeLog_", "buttonInputLog_", "channelEventLog_", "walkieEventLog_", "ttsInitLog_", "otaEventLog_", "ohdEventLog_", "ffUser_",
          "qaUser_", "versionLog_", "deprecatedAnnouncementFeedbackLog_", "announcementQueueEventLog_", "audioCueEventLog_", "tfUser_", "dfUser_", "mediaBrowserServiceConnectionLog_", "latencyLog_", "gestureInputLog_",
          "notificationParserFailureLog_", "chimeEventLog_", "userGroupName_", "taperingHitEvent_", "deviceConnectionLog_", "crashOrError_", "batteryDrain_", "chargerEvent_", "actionInputLog_", "bistoConnectionLog_",
          "bistoOobeLog_", "hotwordEvent_", "basicEventLog_", "audioSessionSummary_", "oobeAudioTestEvent_", "healthPacket_", "oobeNotificationDismissalEvent_", "agsaChatUiImpression_", "oobeNotificationShownEvent_", "twsReconnect_",
          "oobeEducationalCarouselEvent_", "notificationActionEvent_", "hotwordActivationLog_", "bistoSettingsChangeEvent_", "hotwordAvailabilityOnConnection_", "gestureQueryLog_", "queryEvent_", "cryptoGacsEvent_", "cryptoGacsHealthPacket_",
          "foregroundServiceLog_"
        };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u00010\0\u0002\u000100\0\0\0\u0001\u1009\0\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004\u0006\u1009\u0005\u0007\u1009\u0006\b\u1007\u0007\t\u1007\b\n\u1009\t\u000b\u1009\n\f\u1009\u000b\r\u1009\f\u000e\u1007\r\u000f\u1007\u000e\u0010\u1009\u000f\u0011\u1009\u0010\u0012\u1009\u0011\u0013\u1009\u0012\u0014\u1009\u0013\u0015\u1008\u0014\u0016\u1009\u0015\u0017\u1009\u0016\u0018\u1009\u0017\u0019\u1009\u0018\u001a\u1009\u0019\u001b\u1009\u001a\u001c\u1009\u001b\u001d\u1009\u001c\u001e\u1009\u001d\u001f\u1009\u001e \u1009\u001f!\u1009 \"\u1009!#\u1009\"$\u1009#%\u1009$&\u1009%'\u1009&(\u1009')\u1009(*\u1009*+\u1009+,\u1009)-\u1009,.\u1009-/\u1009.0\u1009/", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CwBistoLog> parser = PARSER;
        if (parser == null) {
          synchronized (CwBistoLog.class) {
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

  public static CwBistoLog getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(CwBistoLog.class, DEFAULT_INSTANCE);
  }
}
