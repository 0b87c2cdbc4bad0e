/*
 * Turns a pair of equal-length signals (a list of TimedVec3 and a list of GazeCentricPoint) into
 * named scalar features for one gesture. setData must be called first: it stores both lists and
 * clears every cached result. Each public getter then runs CriticalPointExtractor on one channel
 * only the first time it is asked and caches the list, so getFeatures and the histogram getters
 * share the extractions. The three histograms are built from the signal samples found at "Max"
 * critical points.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A compound feature made of a list {@link CriticalPoint}-derived features.
 */
public final class CriticalPointFeatureList implements Feature {
  /**
   * About 3.46; the prominence threshold for critical points on the channel-3 iterator.
   */
  private static final float DEFAULT_IMPULSE_THRESHOLD = 2 * (float) Math.sqrt(3.);

  private float mAngleThreshold;
  private float mImpulseThreshold;
  private float mXThreshold;
  private float mYThreshold;
  private float mZThreshold;

  /**
   * Set to 1 / sample count so a critical index becomes a fraction of the window, e.g. with 50
   * samples index 25 gives 0.5.
   */
  private float mIndexNormalizer;

  /**
   * Created once in the constructor and pointed at the current list by each find method just
   * before extraction.
   */
  private ChannelIterator<TimedVec3> mXIt;
  private ChannelIterator<TimedVec3> mYIt;
  private ChannelIterator<TimedVec3> mZIt;
  private ChannelIterator<TimedVec3> mNormIt;
  private ChannelIterator<GazeCentricPoint> mAIt;

  private List<TimedVec3> mXyzSignal;
  private List<GazeCentricPoint> mGazeSignal;

  /**
   * A null list means it is not yet computed for the current data.
   */
  private List<CriticalPoint> mCriticalGaze;
  private List<CriticalPoint> mCriticalImpulse;
  private List<CriticalPoint> mMaximaX;
  private List<CriticalPoint> mMinimaX;
  private List<CriticalPoint> mMaximaY;
  private List<CriticalPoint> mMinimaY;
  private List<CriticalPoint> mMaximaZ;
  private List<CriticalPoint> mMinimaZ;

  /**
   * Null and -1 mark these as not yet computed; both are filled together by findExtremeFromGaze.
   */
  private GazeCentricPoint mExtremeFromGaze;
  private float mTimeOfExtremeFromGaze;

  private Feature mOrientationHistogram;
  private Feature mCumulativeHistogram;
  private Feature mDiffHistogram;

  public CriticalPointFeatureList() {
    mAngleThreshold = 0.2f;
    mImpulseThreshold = DEFAULT_IMPULSE_THRESHOLD;
    mXThreshold = 2.0f;
    mYThreshold = 2.0f;
    mZThreshold = 2.0f;

    mXIt = TimedVec3.CreateChannelIterator(0);
    mYIt = TimedVec3.CreateChannelIterator(1);
    mZIt = TimedVec3.CreateChannelIterator(2);
    mNormIt = TimedVec3.CreateChannelIterator(3);
    mAIt = GazeCentricPoint.CreateChannelIterator(GazeCentricPoint.A_AXIS);
  }

  public void setData(List<TimedVec3> xyzSignal, List<GazeCentricPoint> gazeSignal) {
    Preconditions.checkNotNull(xyzSignal);
    Preconditions.checkNotNull(gazeSignal);
    // A non-empty signal keeps mIndexNormalizer finite, and equal sizes keep indices found on one
    // signal within range of the other.
    Preconditions.checkState(xyzSignal.size() > 0);
    Preconditions.checkState(xyzSignal.size() == gazeSignal.size());

    mXyzSignal = xyzSignal;
    mGazeSignal = gazeSignal;

    mIndexNormalizer = 1 / (float) xyzSignal.size();

    // Clears all caches so getters recompute for the new data instead of returning results from
    // the previous signals.
    mCriticalGaze = null;
    mCriticalImpulse = null;
    mMinimaX = null;
    mMaximaX = null;
    mMinimaY = null;
    mMaximaY = null;
    mMinimaZ = null;
    mMaximaZ = null;
    mExtremeFromGaze = null;
    mTimeOfExtremeFromGaze = -1;

    mOrientationHistogram = null;
    mCumulativeHistogram = null;
    mDiffHistogram = null;
  }

  @Override
  public Map<String, Float> getFeatures() {
    Map<String, Float> featureMap = new HashMap<>();
    featureMap.put("n_critical_gaze", (float) numCriticalGaze());
    featureMap.put("n_critical_gaze", (float) numCriticalGaze());
    featureMap.put("n_critical_impulse", (float) numCriticalImpulse());
    featureMap.put("n_minima_x", (float) numMinimaX());
    featureMap.put("n_maxima_x", (float) numMaximaX());
    featureMap.put("n_minima_y", (float) numMinimaY());
    featureMap.put("n_maxima_y", (float) numMaximaY());
    featureMap.put("n_minima_z", (float) numMinimaZ());
    featureMap.put("n_maxima_z", (float) numMaximaZ());
    // The first call computes the point; the next two calls reuse the cached value.
    featureMap.put("extreme_gaze_a", extremeFromGaze().a);
    featureMap.put("extreme_gaze_u", extremeFromGaze().u);
    featureMap.put("extreme_gaze_v", extremeFromGaze().v);
    featureMap.put("extreme_gaze_t", timeOfExtremeFromGaze());
    featureMap.putAll(orientationHistogram().getFeatures());
    featureMap.putAll(cumulativeHistogram().getFeatures());
    featureMap.putAll(diffHistogram().getFeatures());
    return featureMap;
  }

  public int numCriticalGaze() {
    if (mCriticalGaze == null) {
      findCriticalGaze();
    }
    return mCriticalGaze.size();
  }

  public int numCriticalImpulse() {
    if (mCriticalImpulse == null) {
      findCriticalImpulse();
    }
    return mCriticalImpulse.size();
  }

  public int numMinimaX() {
    if (mMinimaX == null) {
      findCriticalX();
    }
    return mMinimaX.size();
  }

  public int numMaximaX() {
    if (mMaximaX == null) {
      findCriticalX();
    }
    return mMaximaX.size();
  }

  public int numMinimaY() {
    if (mMinimaY == null) {
      findCriticalY();
    }
    return mMinimaY.size();
  }

  public int numMaximaY() {
    if (mMaximaY == null) {
      findCriticalY();
    }
    return mMaximaY.size();
  }

  public int numMinimaZ() {
    if (mMinimaZ == null) {
      findCriticalZ();
    }
    return mMinimaZ.size();
  }

  public int numMaximaZ() {
    if (mMaximaZ == null) {
      findCriticalZ();
    }
    return mMaximaZ.size();
  }

  public GazeCentricPoint extremeFromGaze() {
    if (mExtremeFromGaze == null) {
      findExtremeFromGaze();
    }
    return mExtremeFromGaze;
  }

  public float timeOfExtremeFromGaze() {
    // The sentinel -1 is only ever set by setData; a computed time is never negative, since an
    // empty gaze list gives 0.
    if (mTimeOfExtremeFromGaze == -1f) {
      findExtremeFromGaze();
    }
    return mTimeOfExtremeFromGaze;
  }

  public Feature orientationHistogram() {
    if (mOrientationHistogram != null) {
      return mOrientationHistogram;
    }

    if (mCriticalGaze == null) {
      findCriticalGaze();
    }
    // Only maxima of the gaze A channel feed the orientation histogram; minima are dropped.
    List<GazeCentricPoint> signalAtCritical =
        getSignalAtCritical(mGazeSignal, mCriticalGaze, "Max");

    return mOrientationHistogram = new WeightedOrientationHistogram(signalAtCritical);
  }

  public Feature cumulativeHistogram() {
    if (mCumulativeHistogram != null) {
      return mCumulativeHistogram;
    }

    if (mCriticalImpulse == null) {
      findCriticalImpulse();
    }
    // Both impulse histograms use the same Max samples, but each getter builds its own list from
    // the cached critical points.
    List<TimedVec3> signalAtCritical =
        getSignalAtCritical(mXyzSignal, mCriticalImpulse, "Max");

    return mCumulativeHistogram = new CumulativeHistogram(signalAtCritical);
  }

  public Feature diffHistogram() {
    if (mDiffHistogram != null) {
      return mDiffHistogram;
    }

    if (mCriticalImpulse == null) {
      findCriticalImpulse();
    }
    List<TimedVec3> signalAtCritical =
        getSignalAtCritical(mXyzSignal, mCriticalImpulse, "Max");

    return mDiffHistogram = new DiffHistogram(signalAtCritical);
  }

  private void findExtremeFromGaze() {
    if (mCriticalGaze == null) {
      findCriticalGaze();
    }

    // With no gaze critical points the feature falls back to a zero point at time 0, so
    // getFeatures always has values to store.
    if (mCriticalGaze.isEmpty()) {
      mExtremeFromGaze = new GazeCentricPoint(0.0f, 0.0f, 0.0f);
      mTimeOfExtremeFromGaze = 0.0f;
      return;
    }

    // Picks the point ranked highest by CriticalPoint.SIGNAL_COMP, then reads the full gaze sample
    // at its index.
    CriticalPoint critical = Collections.max(mCriticalGaze, CriticalPoint.SIGNAL_COMP);
    mExtremeFromGaze = mGazeSignal.get(critical.index);
    // E.g. index 30 of a 60-sample signal gives 30 * (1/60) = 0.5.
    mTimeOfExtremeFromGaze = critical.index * mIndexNormalizer;
  }

  private void findCriticalGaze() {
    mAIt.setData(mGazeSignal);
    ArrayList<CriticalPoint> result = new ArrayList<>();
    // Passing false lets the first candidate also be promoted when it stands out against the
    // running extrema, not only when its absolute value exceeds the threshold.
    CriticalPointExtractor.extractPoints(mAIt, mAngleThreshold, result, false);
    mCriticalGaze = result;
  }

  private void findCriticalImpulse() {
    mNormIt.setData(mXyzSignal);
    ArrayList<CriticalPoint> result = new ArrayList<>();
    CriticalPointExtractor.extractPoints(mNormIt, mImpulseThreshold, result, false);
    mCriticalImpulse = result;
  }

  private void findCriticalX() {
    mXIt.setData(mXyzSignal);
    ArrayList<CriticalPoint> result = new ArrayList<>();
    CriticalPointExtractor.extractPoints(mXIt, mXThreshold, result, false);
    // One extraction is split by point type, so both the minima and maxima fields are filled
    // together and the other getter finds its list cached.
    mMinimaX = getCriticalByType(result, "Min");
    mMaximaX = getCriticalByType(result, "Max");
  }

  private void findCriticalY() {
    mYIt.setData(mXyzSignal);
    ArrayList<CriticalPoint> result = new ArrayList<>();
    CriticalPointExtractor.extractPoints(mYIt, mYThreshold, result, false);
    mMinimaY = getCriticalByType(result, "Min");
    mMaximaY = getCriticalByType(result, "Max");
  }

  private void findCriticalZ() {
    mZIt.setData(mXyzSignal);
    ArrayList<CriticalPoint> result = new ArrayList<>();
    CriticalPointExtractor.extractPoints(mZIt, mZThreshold, result, false);
    mMinimaZ = getCriticalByType(result, "Min");
    mMaximaZ = getCriticalByType(result, "Max");

  }

  /**
   * Keeps the points whose pointType equals the given string, in their original order.
   */
  private static List<CriticalPoint> getCriticalByType(
      List<CriticalPoint> orientationIntake, String type) {
    List<CriticalPoint> result = new ArrayList<>();
    for (CriticalPoint point : orientationIntake) {
      if (point.pointType.equals(type)) {
        result.add(point);
      }
    }
    return result;
  }

  /**
   * cp.index is the count of values the extractor read from the channel iterator and is used
   * directly as a position in the signal list.
   */
  private static <T> List<T> getSignalAtCritical(
      List<T> signal, List<CriticalPoint> criticalPoints, String type) {
    List<T> result = new ArrayList<>();
    for (CriticalPoint cp : criticalPoints) {
      if (cp.pointType.equals(type)) {
        result.add(signal.get(cp.index));
      }
    }
    return result;
  }
}
