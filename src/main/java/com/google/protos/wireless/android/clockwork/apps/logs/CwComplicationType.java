/*
 * Maps each watch-face complication type to the number it is logged under, and back. forNumber is
 * the only number-to-constant table. The nested verifier answers range checks by calling it, and
 * internalGetVerifier hands that verifier to protobuf code that checks enum fields. Accepted
 * numbers are 0 and 2 to 8.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

/**
 * An enum to describe different complication types on watch face.
 */
public enum CwComplicationType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * forNumber(0) returns this constant, so a zero number maps here rather than to null.
   */
  COMPLICATION_TYPE_UNKNOWN(0),
  /**
   * Number 1 is not assigned to any constant, so forNumber(1) returns null and the verifier
   * rejects it. Giving 1 a meaning later needs a new constant and a new case.
   */
  COMPLICATION_TYPE_EMPTY(2),
  COMPLICATION_TYPE_SHORT_TEXT(3),
  COMPLICATION_TYPE_LONG_TEXT(4),
  COMPLICATION_TYPE_RANGED_VALUE(5),
  COMPLICATION_TYPE_ICON(6),
  COMPLICATION_TYPE_SMALL_IMAGE(7),
  COMPLICATION_TYPE_LARGE_IMAGE(8),
  ;

  /**
   * This is the number that is logged, not the ordinal. For example, COMPLICATION_TYPE_EMPTY has
   * ordinal 1 but number 2.
   */
  private final int value;

  @Override
  public final int getNumber() { return value; }

  public static CwComplicationType forNumber(int value) {
    switch (value) {
      case 0: return COMPLICATION_TYPE_UNKNOWN;
      case 2: return COMPLICATION_TYPE_EMPTY;
      case 3: return COMPLICATION_TYPE_SHORT_TEXT;
      case 4: return COMPLICATION_TYPE_LONG_TEXT;
      case 5: return COMPLICATION_TYPE_RANGED_VALUE;
      case 6: return COMPLICATION_TYPE_ICON;
      case 7: return COMPLICATION_TYPE_SMALL_IMAGE;
      case 8: return COMPLICATION_TYPE_LARGE_IMAGE;
      // Any unlisted number, including negatives, yields null instead of throwing, so callers must
      // check for null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumVerifier internalGetVerifier() {
    return CwComplicationTypeVerifier.INSTANCE;
  }

  @Override
  public String toString() {
    // The text carries the identity hash, then the number and the name, so the logged number shows
    // beside the name; for example, the icon type prints number=6 name=COMPLICATION_TYPE_ICON.
    return "<" + CwComplicationType.class.getName() + "@"
        + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name()
        + ">";
  }

  private static final class CwComplicationTypeVerifier implements
       com.google.protobuf.Internal.EnumVerifier {
          /**
           * A single stateless instance is shared by every caller.
           */
          static final com.google.protobuf.Internal.EnumVerifier
              INSTANCE = new CwComplicationTypeVerifier();

          @Override
         public boolean isInRange(int number) {
           // For example, 8 is accepted, while 9 or -1 gives null and so false.
           return CwComplicationType.forNumber(number) != null;
         }
       };

  private CwComplicationType(int value) {
    this.value = value;
  }
}
