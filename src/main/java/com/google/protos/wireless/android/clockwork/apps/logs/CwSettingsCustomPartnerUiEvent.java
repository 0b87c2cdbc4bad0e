/*
 * Lists the partner settings screens a user can pick and gives each the number it is logged under.
 * forNumber turns a logged number back into a constant. The nested verifier wraps that lookup so
 * protobuf code can reject unknown numbers, and internalGetVerifier exposes the one shared
 * verifier.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

/**
 * Logged event for custom partner settings UI.
 */
public enum CwSettingsCustomPartnerUiEvent
    implements com.google.protobuf.Internal.EnumLite {
  PARTNER_SETTING_UNKNOWN(0),
  SETTINGS_SELECTED_NARWHAL_HANDS_CALIBRATION(1),
  SETTINGS_SELECTED_NARWHAL_TOU(2),
  SETTINGS_SELECTED_NARWHAL_JUSTWATCH(3),
  SETTINGS_SELECTED_CATSHARK_POWER_SAVER(4),
  ;

  /**
   * This is the logged number, kept apart from ordinal(). The two happen to match here, but
   * reordering the constants would change only the ordinals.
   */
  private final int value;

  @Override
  public final int getNumber() { return value; }

  /**
   * Matching is on the logged number, not the ordinal, so forNumber(4) returns
   * SETTINGS_SELECTED_CATSHARK_POWER_SAVER whatever order the constants are declared in. A new
   * constant needs its own case here, or forNumber and the verifier reject its number.
   */
  public static CwSettingsCustomPartnerUiEvent forNumber(int value) {
    switch (value) {
      case 0: return PARTNER_SETTING_UNKNOWN;
      case 1: return SETTINGS_SELECTED_NARWHAL_HANDS_CALIBRATION;
      case 2: return SETTINGS_SELECTED_NARWHAL_TOU;
      case 3: return SETTINGS_SELECTED_NARWHAL_JUSTWATCH;
      case 4: return SETTINGS_SELECTED_CATSHARK_POWER_SAVER;
      // Anything outside 0 to 4, including negatives, returns null, and isInRange then reports
      // false.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return CwSettingsCustomPartnerUiEventVerifier.INSTANCE;
  }

  @Override
  public String toString() {
    // The text carries the identity hash plus number and name; for example, it ends in number=2
    // name=SETTINGS_SELECTED_NARWHAL_TOU.
    return "<" + CwSettingsCustomPartnerUiEvent.class.getName() + "@"
        + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name()
        + ">";
  }

  private static final class CwSettingsCustomPartnerUiEventVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          /**
           * It holds no state, so one instance serves every caller.
           */
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new CwSettingsCustomPartnerUiEventVerifier();

          @Override
         public boolean isInRange(int number) {
           // This delegates to forNumber, so the switch stays the only list of accepted numbers.
           return CwSettingsCustomPartnerUiEvent.forNumber(number) != null;
         }
       };

  private CwSettingsCustomPartnerUiEvent(int value) {
    this.value = value;
  }
}
