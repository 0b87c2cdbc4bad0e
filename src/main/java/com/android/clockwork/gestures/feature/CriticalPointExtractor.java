package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.FloatIterator;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for extracting critical points from a sequence of measurements.
 * Critical points are local extrema (maxima and minima), i.e. points where the signal changes
 * direction. Noise is controlled via a parametrized prominence threshold (see below).
 *
 * The detection runs online: it tracks a candidate point and compares the candidate against
 * the following critical points. When the prominence of a following point over the candidate
 * exceeds the threshold, the candidate is selected.
 */
public final class CriticalPointExtractor {

  private float mProminenceThreshold;
  private boolean imposeSelfProminence = false;

  private int mLastIndex;
  private float mLastValue;
  private float mLastDirection;
  /**
   * Sentinels chosen so the first value replaces both. -Float.MAX_VALUE is used because
   * Float.MIN_VALUE is the smallest positive float, not the most negative.
   */
  private float mMinimaSoFar = Float.MAX_VALUE;
  private float mMaximaSoFar = -Float.MAX_VALUE;
  private CriticalPoint mCriticalCandidate;

  private List<CriticalPoint> mCritical;

  /**
   * Runs a fresh extractor over the whole iterator, using each value's 0-based position as its
   * index. Results are appended to output, so anything already in it is kept. An empty iterator
   * still ends the sequence, which feeds one measurement of value 0 at index 0.
   */
  public static void extractPoints(FloatIterator it, float prominence,
      List<CriticalPoint> output, boolean imposeSelfProminence) {
    Preconditions.checkNotNull(it);
    Preconditions.checkNotNull(output);

    CriticalPointExtractor extractor = new CriticalPointExtractor();
    extractor.setImposeSelfProminence(imposeSelfProminence);
    extractor.setProminenceThreshold(prominence);

    int index = 0;
    while (it.hasNext()) {
      extractor.addMeasurement(index, it.next());
      index++;
    }
    extractor.endMeasurementSequence();
    output.addAll(extractor.critical());
  }

  public CriticalPointExtractor () {
    mCritical = new ArrayList<>();
  }

  public void setProminenceThreshold(float prominenceThreshold) {
    mProminenceThreshold = prominenceThreshold;
  }

  public List<CriticalPoint> critical() {
    return mCritical;
  }

  public void setImposeSelfProminence(boolean shouldImpose) {
    imposeSelfProminence = shouldImpose;
  }

  private void resetVolatileState() {
    mLastIndex = 0;
    mLastValue = 0;
    mLastDirection = 0;
    mCriticalCandidate = null;
  }

  private void keepTrackOfMaximumAndMinimumSoFar(float val) {
    if (val < mMinimaSoFar) {
      mMinimaSoFar = val;
    }
    if (val > mMaximaSoFar) {
      mMaximaSoFar = val;
    }
  }

  public void addMeasurement(int index, float val) {
    keepTrackOfMaximumAndMinimumSoFar(val);
    // The first measurement is compared against the initial mLastValue of 0, so its direction is
    // its own sign.
    float direction = val - mLastValue;

    // Change in direction indicates a critical point at (mLastIndex, mLastValue).
    CriticalPoint nextCandidate = null;
    // A negative product means the slope changed sign. A step to zero after a rising or falling
    // step also ends a run. Within a plateau mLastDirection is 0, so neither test fires again, and
    // the plateau yields one candidate at its first sample.
    if (direction * mLastDirection < 0
        || (direction == 0 && mLastDirection != 0)) {
      // Falling into mLastValue makes it a minimum, measured against the maximum seen so far. The
      // maximum is measured against the minimum.
      if (mLastDirection < 0) {
        nextCandidate = new CriticalPoint(
            mLastIndex, mLastValue, "Min", mMaximaSoFar);
      } else {
        nextCandidate = new CriticalPoint(
            mLastIndex, mLastValue, "Max", mMinimaSoFar);
      }
    }

    if (nextCandidate != null) {
      selectCandidates(nextCandidate);
    }

    // Track current measurement and direction.
    mLastIndex = index;
    mLastValue = val;
    mLastDirection = direction;
  }

  /**
   * Finds new candidate points and promotes candidates to critical points.
   * Uses very simple criteria to identify critical point to enable fast estimation online.
   */
  private void selectCandidates(CriticalPoint nextCandidate) {
    // A candidate is replaced by a more extreme point with the same critical point type.
    if (mCriticalCandidate == null || nextCandidate.IsBetterThan(mCriticalCandidate)) {
      // Replacing a candidate never promotes it.
      mCriticalCandidate = nextCandidate;
      return;
    }

    // A prominent candidate point is promoted.
    // Once a point is promoted, it will always remain in the critical point list.
    if (nextCandidate.ProminenceOver(mCriticalCandidate) > mProminenceThreshold) {
      if (criticalCandidateIsProminent()) {
        mCritical.add(mCriticalCandidate);
      }
      mCriticalCandidate = nextCandidate;
    }
  }

  private boolean criticalCandidateIsProminent() {
    // The first candidate point is promoted if it exceeds its prominence threshold.
    if (imposeSelfProminence) {
      return criticalCandidateIsSelfProminent();
    } else {
      // Once any point has been promoted, every later candidate passes this test.
      return !mCritical.isEmpty()
          || criticalCandidateIsSelfProminent()
          || mCriticalCandidate.IsProminentOverExtrema(mProminenceThreshold);
    }
  }

  private boolean criticalCandidateIsSelfProminent() {
    return mCriticalCandidate != null
        && Math.abs(mCriticalCandidate.value) > mProminenceThreshold;
  }

  public void endMeasurementSequence() {
    // Ensure the final point is considered.
    addMeasurement(mLastIndex, mLastValue);

    // Add the remaining candidate if it is prominent by itself.
    if (criticalCandidateIsSelfProminent()) {
      mCritical.add(mCriticalCandidate);
    }

    // mCritical and the extrema seen so far are not cleared here.
    resetVolatileState();
  }
}
