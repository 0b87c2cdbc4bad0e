/*
 * Keeps only the end time of an interval; construction and swapTo reject a start after the end,
 * but the start value is not stored.
 */
package com.android.clockwork.gestures.detector.util;

import com.google.common.base.Preconditions;

public final class TimedInterval {
  private long endTimeMs;

  public TimedInterval(long startTimeMs, long endTimeMs) {
    swapTo(startTimeMs, endTimeMs);
  }

  public long getEndTimeMs() {
    return endTimeMs;
  }

  public TimedInterval swapTo(long startTimeMs, long endTimeMs) {
    Preconditions.checkArgument(startTimeMs <= endTimeMs, "startTimeMs cannot be larger than endTimeMs");
    this.endTimeMs = endTimeMs;
    return this;
  }
}
