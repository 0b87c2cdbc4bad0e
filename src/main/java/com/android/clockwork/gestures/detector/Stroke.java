package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.feature.Feature;
import com.google.common.base.Preconditions;

/**
 * Represents a stroke that is made up by a start time and end time.
 */
public final class Stroke {
  private final Interval mInterval;
  private final Feature mStrokeFeature;

  /**
   * Constructs a stroke with a time interval and its corresponding stroke features.
   */
  public Stroke(Interval interval, Feature strokeFeature) {
    Preconditions.checkNotNull(interval);
    mInterval = interval;
    Preconditions.checkNotNull(strokeFeature);
    mStrokeFeature = strokeFeature;
  }

  /**
   * Returns the stroke's features.
   */
  public Feature getStrokeFeature() {
    return mStrokeFeature;
  }

  /**
   * Returns the {@link Interval}, which gives ths start and end time of the stroke.
   */
  public Interval getInterval() {
    return mInterval;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof Stroke)) {
      return false;
    }

    Stroke s = (Stroke) o;
    // Features are compared by the values from getFeatures(), not by Feature identity, so two
    // distinct Feature objects with equal values make equal strokes.
    return mInterval.equals(s.mInterval)
            && mStrokeFeature.getFeatures().equals(s.mStrokeFeature.getFeatures());
  }

  @Override
  public int hashCode() {
    // Must hash exactly the two components that equals() compares, the interval and getFeatures(),
    // or equal strokes could land in different hash buckets.
    int result = 17;
    result = 31 * result + mInterval.hashCode();
    result = 31 * result + mStrokeFeature.getFeatures().hashCode();
    return result;
  }
}
