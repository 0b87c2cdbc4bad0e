package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.Histogram;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * A feature helper class to compute a rolling sum of a histogram.
 */
public final class CumulativeHistogram extends AbstractFloatArrayFeature {

  /**
   * Five edges give four bins. size() reports 4.
   */
  private static final float[] BIN_DIVS = new float[]{0f, 15.0f, 20.0f, 30.0f, Float.MAX_VALUE};
  private final float[] mValues;

  /**
   * Create a reverse cumulative histogram of the norms of the given values.
   */
  public CumulativeHistogram(List<TimedVec3> data) {
    Histogram hist = new Histogram(BIN_DIVS);
    for (TimedVec3 vec : data) {
      hist.add(vec.norm());
    }
    // The in-place sum below runs on a copy, leaving the array returned by getValues untouched.
    mValues = hist.getValues().clone();
    reverseCumulativeSum(mValues);
  }

  /**
   * Each entry becomes the count in its bin or any higher bin, e.g. [1, 2, 3, 4] becomes [10, 9,
   * 7, 4].
   */
  private static void reverseCumulativeSum(float[] input) {
    for (int ii = input.length - 2; ii >= 0; --ii) {
      input[ii] += input[ii + 1];
    }
  }

  @Override
  protected int size() {
    return BIN_DIVS.length - 1;
  }

  @Override
  protected float[] getFloatArray() {
    return mValues;
  }

  @Override
  protected String getBaseFeatureName() {
    return "critical_magnitude_hist";
  }
}
