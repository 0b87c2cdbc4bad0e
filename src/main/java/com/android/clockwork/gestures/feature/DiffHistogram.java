/*
 * Builds a four-bin reverse cumulative histogram of the step sizes between consecutive vectors,
 * with a zero vector assumed before the first and after the last. computeDiff yields one value per
 * step, Histogram counts them into bins bounded by BIN_DIVS, and reverseCumulativeSum makes each
 * bin include all higher bins. The array is exposed through AbstractFloatArrayFeature under the
 * name "critical_diff_hist".
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.Histogram;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.List;

/**
 * A feature helper class to compute a rolling sum of a histogram.
 */
public final class DiffHistogram extends AbstractFloatArrayFeature {

  private static final float[] BIN_DIVS = new float[]{0f, 7.5f, 15.0f, 30.0f, Float.MAX_VALUE};
  /**
   * The starting point for the first difference, so the first entry measures the first vector
   * against zero.
   */
  private static final TimedVec3 mZeroTimedVec3 = new TimedVec3(0L, 0f, 0f, 0f);

  private final float[] mValues;

  /**
   * Create a reverse cumulative histogram of the differences between consecutive values,
   * starting and ending at zero.
   */
  public DiffHistogram(List<TimedVec3> data) {

    float[] diffs = computeDiff(data);

    Histogram hist = new Histogram(BIN_DIVS);
    hist.add(diffs);
    // Cloned so the in-place summing below changes only this copy.
    mValues = hist.getValues().clone();
    reverseCumulativeSum(mValues);
  }

  private static float[] computeDiff(List<TimedVec3> data) {
    // Holds n + 1 values: for vectors a and b it is a against zero, b against a, then the norm of
    // b as the step back to zero; an empty list gives one entry, the zero vector's norm.
    float[] diffs = new float[data.size() + 1];
    TimedVec3 previous = mZeroTimedVec3;
    for(int ii = 0; ii < data.size(); ++ii) {
      TimedVec3 vec = data.get(ii);
      diffs[ii] = vec.diffNorm(previous);
      previous = vec;
    }
    // The closing step from the last vector back to zero, which is just its norm.
    diffs[data.size()] = previous.norm();
    
    return diffs;
  }
  
  /**
   * Each bin becomes the sum of itself and all bins above it, e.g. [3, 1, 0, 2] becomes [6, 3, 2,
   * 2]; the last bin is left unchanged.
   */
  private static void reverseCumulativeSum(float[] input) {
    for (int ii = input.length - 2; ii >= 0; --ii) {
      input[ii] += input[ii + 1];
    }
  }

  @Override
  protected int size() {
    // Five bin divisions give four bins.
    return BIN_DIVS.length - 1;
  }

  @Override
  protected float[] getFloatArray() {
    return mValues;
  }

  @Override
  protected String getBaseFeatureName() {
    return "critical_diff_hist";
  }
}
