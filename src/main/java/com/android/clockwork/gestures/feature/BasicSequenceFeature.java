/*
 * Condenses one gesture, given as accelerometer samples and gaze-centric points, into named scalar
 * features. It produces per-axis min/max/mean, pairwise RMS difference and correlation, and the
 * positions of the smallest and largest "a" values. From those positions it derives duration,
 * polarity, amplitude and azimuth. computeAllFeatures fills mFeatures in a required order: the
 * cross-channel step reads the means, and the basic features read "near_offset", "far_offset" and
 * "polarity" back out of the map. Channel iterators, the scratch vector and the feature map are
 * instance state kept across calls.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BasicSequenceFeature implements Feature {

  /**
   * Unit x axis; azimuth is measured as the angle from it.
   */
  private final TimedVec3 mZeroAxis = new TimedVec3(0, 1.0f, 0.0f, 0.0f);
  /**
   * Scratch vector reused by azimuth; getZeroTimedVec3 zeroes it each time.
   */
  private final TimedVec3 mZeroTimedVec3 = new TimedVec3(0, 0.0f, 0.0f, 0.0f);

  /**
   * Not cleared between calls; an empty input leaves earlier values in place.
   */
  private final Map<String, Float> mFeatures = new HashMap<String, Float>();

  private final ImmutableMap<String, ChannelIterator<TimedVec3>> accelBandData =
      TimedVec3.createImmutableMapOfChannelIterators();
  /**
   * Reads the "a" channel; nearFarFeatures rebinds it to each gaze list.
   */
  ChannelIterator<GazeCentricPoint> bandAIt = GazeCentricPoint.CreateChannelIterator(GazeCentricPoint.A_AXIS);

  public void compute(List<TimedVec3> dataAccel, List<GazeCentricPoint> dataGaze) {
    Preconditions.checkNotNull(dataAccel);
    Preconditions.checkNotNull(dataGaze);

    computeAllFeatures(dataAccel, dataGaze);
  }

  @Override
  public Map<String, Float> getFeatures() {
    return mFeatures;
  }

  /**
   * Returns min, max and mean per axis under keys such as "xmin" or "ymean"; x values 1, 3 and 2
   * give xmin 1, xmax 3 and xmean 2.
   */
  Map<String, Float> perChannelStats(List<TimedVec3> dataAccel) {
    Preconditions.checkNotNull(dataAccel);
    // A non-empty list is needed; otherwise the mean would divide by zero and min would stay at
    // Float.MAX_VALUE.
    Preconditions.checkArgument(!dataAccel.isEmpty());

    Map<String, Float> perChannelStats = new HashMap<String, Float>();

    TimedVec3.setDataForMapOfChannelIterators(accelBandData, dataAccel);
    for (Iterator<Map.Entry<String, ChannelIterator<TimedVec3>>> entryIt = accelBandData.entrySet().iterator();
         entryIt.hasNext(); ) {
      float channelSum = 0;

      float channelMin = Float.MAX_VALUE;
      // Float.MIN_VALUE is the smallest positive float, so the negated maximum is the correct
      // lowest start value.
      float channelMax = -Float.MAX_VALUE;

      Map.Entry<String, ChannelIterator<TimedVec3>> entry = entryIt.next();
      for (ChannelIterator<TimedVec3> channelIt = entry.getValue(); channelIt.hasNext();) {
        float channelValue = channelIt.next();
        channelMin = (channelValue < channelMin)  ? channelValue : channelMin;
        channelMax = (channelValue > channelMax) ? channelValue : channelMax;
        channelSum += channelValue;
      }

      perChannelStats.put(entry.getKey() + "min", channelMin);
      perChannelStats.put(entry.getKey() + "max", channelMax);
      perChannelStats.put(entry.getKey() + "mean", channelSum / dataAccel.size());
    }

    return perChannelStats;
  }

  /**
   * For each axis pair it computes the root-mean-square difference and the Pearson correlation.
   * The means must already be in perChannelStats under "xmean" and similar keys, or unboxing a
   * missing entry throws.
   */
  Map<String, Float> crossChannelStats(
      List<TimedVec3> dataAccel, Map<String, Float> perChannelStats) {
    Preconditions.checkNotNull(dataAccel);
    Preconditions.checkNotNull(perChannelStats);
    Preconditions.checkArgument(!dataAccel.isEmpty(), "data is empty.");

    Map<String, Float> crossChannelStats = new HashMap<String, Float>();

    TimedVec3.setDataForMapOfChannelIterators(accelBandData, dataAccel);
    final String[] listAxesPair = new String[] {
        "xy", "yz", "xz"};
    final int dataSize = dataAccel.size();

    for (int i = 0; i < listAxesPair.length; ++i) {
      String axesPair = listAxesPair[i];
      // Splits a pair such as "xy" into "x" and "y", the keys used by accelBandData and the mean
      // entries.
      String axe0 = axesPair.substring(0, 1);
      String axe1 = axesPair.substring(1);

      ChannelIterator<TimedVec3> axeDataIt0 = accelBandData.get(axe0);
      ChannelIterator<TimedVec3> axeDataIt1 = accelBandData.get(axe1);

      float axe0Mean = perChannelStats.get(axe0 + "mean");
      float axe1Mean = perChannelStats.get(axe1 + "mean");

      float rmsd = 0;
      float sxx = 0, syy = 0, sxy = 0;

      for (int idData = 0; idData < dataSize; ++idData) {
        // Only squared differences are summed here; the mean and the root are taken after the
        // loop.
        rmsd += Math.pow(axeDataIt0.get(idData) - axeDataIt1.get(idData), 2.0);

        float dxx = axeDataIt0.get(idData) - axe0Mean;
        float dyy = axeDataIt1.get(idData) - axe1Mean;
        sxy += dxx * dyy;
        sxx += Math.pow(dxx, 2.0);
        syy += Math.pow(dyy, 2.0);
      }

      // These are roots of summed squared deviations, not divided by n; the n would cancel in the
      // correlation ratio anyway.
      float stddev0 = (float) Math.sqrt(sxx);
      float stddev1 = (float) Math.sqrt(syy);
      float stddevProduct = stddev0 * stddev1;
      // When either channel is constant its spread is 0, and the correlation is set to 0 instead
      // of dividing by zero.
      float corr = ((stddevProduct == 0) ? 0 : (sxy / stddevProduct));
      // Example: x = 1, 3 and y = 1, 1 give squared differences of 0 and 4, so xy_rmsd = sqrt(4/2)
      // ≈ 1.414; y is constant, so xy_corr = 0.
      crossChannelStats.put(axe0 + axe1 + "_rmsd", (float) Math.sqrt(rmsd / dataSize));
      crossChannelStats.put(axe0 + axe1 + "_corr", corr);
    }

    return crossChannelStats;
  }

  Map<String, Float> nearFarFeatures(List<GazeCentricPoint> dataGaze) {
    Preconditions.checkNotNull(dataGaze);
    Preconditions.checkArgument(!dataGaze.isEmpty(), "dataGaze is empty.");

    Map<String, Float> nearFarFeatures = new HashMap<String, Float>();

    bandAIt.setData(dataGaze);
    // Near is the smallest "a" value and far is the largest; on ties the first index wins because
    // the comparisons are strict.
    int nearOffset = getMinIndex(bandAIt);
    float nearA = bandAIt.get(nearOffset);
    int farOffset = getMaxIndex(bandAIt);
    float farA = bandAIt.get(farOffset);

    nearFarFeatures.put("near_a", nearA);
    nearFarFeatures.put("near_offset", (float)nearOffset);
    nearFarFeatures.put("far_a", farA);
    nearFarFeatures.put("far_offset", (float)farOffset);

    return nearFarFeatures;
  }

  /**
   * Counts samples; it does not measure elapsed time.
   */
  static float duration(List<?> data) {
    Preconditions.checkNotNull(data);
    return data.size();
  }

  // Amplitude.
  // This is the angle produced by the entry and exit vectors.
  static float amplitude(List<TimedVec3> data, int indexPrimary, int indexOther) {
    Preconditions.checkNotNull(data);
    Preconditions.checkArgument(indexPrimary >= 0);
    Preconditions.checkArgument(indexOther >= 0);

    // angleBetween normalizes both vectors and takes acos of their dot product, so the result is
    // in radians within [0, π].
    return data.get(indexPrimary).angleBetween(data.get(indexOther));
  }

  // Polarity. The 'direction' of the twist.
  // If we look from behind the device (from the side of the glass) and the forward direction
  // of the effector is the direction where we think ahead, then the rotation of the device around
  // our assumed forward axis is its polarity. If we look from the direction of the end effector
  // and the rotation is anti-clockwise or clockwise than the polarity is positive or negative,
  // respectively.
  static float polarity(int indexPrimary, int indexOther) {
    Preconditions.checkArgument(indexPrimary >= 0);
    Preconditions.checkArgument(indexOther >= 0);

    // Returns 1 when far comes after near and -1 otherwise, including equal indices; near 2 and
    // far 5 give 1.
    return (indexOther > indexPrimary) ? 1.0f : -1.0f;
  }

  // Azimuth.
  // This is the angle (in radians) that corresponds to the twist's direction
  // normalized into the [0..1] interval.
  float azimuth(List<GazeCentricPoint> dataGaze, int spinePointOffset, int spineDirection) {
    Preconditions.checkNotNull(dataGaze);
    Preconditions.checkArgument(spinePointOffset >= 0);
    Preconditions.checkArgument((spineDirection == 1) || (spineDirection == -1));

    // A point k steps from the spine point gets weight 0.95^k. The spine point itself has weight 1
    // but a zero displacement.
    final float gamma = 0.95f;
    final float xSpineRef = dataGaze.get(spinePointOffset).u;
    final float ySpineRef = dataGaze.get(spinePointOffset).v;

    int offset = spinePointOffset;
    double weight = 1.0;
    double sumWeights = 0.0f;

    final TimedVec3 xyDirection = getZeroTimedVec3();

    // Walks forward or backward from the spine point and stops once the offset leaves the list.
    for (int power = 0;;) {
      if ((spineDirection == 1 && offset >= dataGaze.size()) ||
          (spineDirection == -1 && offset < 0)) {
        break;
      }

      weight = Math.pow(gamma, power);

      xyDirection.x += (dataGaze.get(offset).u - xSpineRef) * weight;
      xyDirection.y += (dataGaze.get(offset).v - ySpineRef) * weight;
      sumWeights += weight;

      offset += spineDirection;
      power += 1;
    }

    // Weighted mean displacement. Example: spine at (0,0) with one later point at (1,1) gives sums
    // of 0.95 over weights of 1.95, so about (0.487, 0.487); normalized, that is 45°, an azimuth
    // of 0.125.
    xyDirection.x /= sumWeights;
    xyDirection.y /= sumWeights;
    xyDirection.normalize();

    float azimuthPrePolarity = mZeroAxis.angleBetween(xyDirection);

    // acos covers only [0, π], so a negative y is mirrored to 2π minus the angle to span the full
    // circle.
    float azimuth =
        (xyDirection.y < 0) ?
        (2.0f * (float) Math.PI - azimuthPrePolarity) : azimuthPrePolarity;

    // Normalize by 2*pi to make all these numbers 'visually identifiable' within the 0-1 value
    // of other elements.
    azimuth /= (2.0f * (float) Math.PI);

    return azimuth;
  }

  private void computeAllFeatures(List<TimedVec3> dataAccel, List<GazeCentricPoint> dataGaze) {
    // If either list is empty, nothing is computed and mFeatures keeps its previous contents.
    if ((dataAccel.isEmpty()) || (dataGaze.isEmpty())) {
      return;
    }

    // STATS
    mFeatures.putAll(perChannelStats(dataAccel));

    // CROSS STATS
    mFeatures.putAll(crossChannelStats(dataAccel, mFeatures));

    // NEAR FAR FEATURES
    mFeatures.putAll(nearFarFeatures(dataGaze));

    // BASIC FEATURES
    int indexNear = mFeatures.get("near_offset").intValue();
    // Offsets come back as floats from the map and are truncated to ints for indexing.
    int indexFar = mFeatures.get("far_offset").intValue();

    mFeatures.put("duration", duration(dataAccel));
    mFeatures.put("polarity", polarity(indexNear, indexFar));
    mFeatures.put("amplitude", amplitude(dataAccel, indexNear, indexFar));
    // Polarity doubles as the walk direction: +1 scans from the near point toward the end of the
    // list, and -1 toward the start.
    mFeatures.put("azimuth", azimuth(dataGaze, indexNear, mFeatures.get("polarity").intValue()));
  }

  //
  // UTILS
  //

  private static int getMinIndex(FloatAccessor channel) {
    // An empty channel yields index 0.
    int indexMin = 0;
    float valueMin = Float.MAX_VALUE;

    final int dataSize = channel.size();
    for (int idData = 0; idData < dataSize; ++idData) {
      float channelValue = channel.get(idData);
      if (channelValue < valueMin) {
        valueMin = channelValue;
        indexMin = idData;
      }
    }

    return indexMin;
  }

  private static int getMaxIndex(FloatAccessor channel) {
    // An empty channel yields index 0.
    int indexMax = 0;
    float valueMax = -Float.MAX_VALUE;

    final int dataSize = channel.size();
    for (int idData = 0; idData < dataSize; ++idData) {
      float channelValue = channel.get(idData);
      if (channelValue > valueMax) {
        valueMax = channelValue;
        indexMax = idData;
      }
    }

    return indexMax;
  }

  private TimedVec3 getZeroTimedVec3() {
    // Zeroing is needed because azimuth accumulates into this shared vector with +=.
    mZeroTimedVec3.clear();
    return mZeroTimedVec3;
  }
}
