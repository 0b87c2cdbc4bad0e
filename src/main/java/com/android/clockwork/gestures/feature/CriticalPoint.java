package com.android.clockwork.gestures.feature;

import android.annotation.SuppressLint;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Comparator;
import java.util.List;

/**
 * Represents a 'true' critical point in a signal.
 */
public final class CriticalPoint {

  public static List<String> POINT_TYPES = ImmutableList.of("None", "Min", "Max", "Zero");

  static final Comparator<CriticalPoint> SIGNAL_COMP = new Comparator<CriticalPoint>() {
    @Override
    public int compare(CriticalPoint cp1, CriticalPoint cp2) {
      return Float.compare(cp1.value, cp2.value);
    }
  };

  // Offset of the critical point within the signal.
  public final int index;
  // The signal value.
  public final float value;
  // These are the types of critical points.
  public final String pointType;
  // Value at the base this is used to compute the amplitude of extreme points.
  public final float base;

  public CriticalPoint(int index, float value, String pointType, float base) {
    Preconditions.checkArgument(POINT_TYPES.contains(pointType));

    this.index = index;
    this.value = value;
    this.pointType = pointType;
    this.base = base;
  }

  /**
   * Positive when this point is more extreme than base; a Max of 5 over base value 3 gives 2,
   * other types give 0.
   */
  public float ProminenceOver(CriticalPoint base) {
    if (pointType.equals("Min")) {
      return base.value - value;
    }
    if (pointType.equals("Max")) {
      return value - base.value;
    }

    return 0.f;
  }

  /**
   * Requires the same type and strictly positive prominence, so None and Zero points are never
   * better.
   */
  public boolean IsBetterThan(CriticalPoint other) {
    return pointType.equals(other.pointType) && ProminenceOver(other) > 0.f;
  }

  /**
   * Compares against this point's own base field; base 0.2, value 0.9, extrema 0.5 gives true.
   */
  public boolean IsProminentOverExtrema(float extrema) {
    return Math.abs(base - value) > extrema;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public String toString() {
    return String.format(
        "(%s inx %d val %f base %f)", pointType, index, value, base);
  }
}
