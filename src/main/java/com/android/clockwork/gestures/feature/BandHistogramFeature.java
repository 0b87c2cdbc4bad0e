/*
 * Turns a list of gaze-centric points into normalized histograms of the "a", "u" and "v" channels
 * and of their step-to-step differences, and publishes every bin value in one shared feature map.
 * The constructor builds one reusable Histogram per band from fixed bin edges. compute rebinds the
 * same channel iterators to the new list, then runs the value pass and the difference pass; each
 * histogram is reset before reuse.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.Histogram;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BandHistogramFeature implements Feature {

  /**
   * Fixed edges for the value histograms: "a" spans 0 to 2, while "u" and "v" span -1 to 1.
   */
  private static final ImmutableMap<String, float[]> BINS_FOR_BAND = ImmutableMap.of(
      "a", new float[]{ 0f, 0.22179967f, 0.3808954f, 0.8979565f, 1.1167132f, 2f},
      "u", new float[]{-1.0f, -0.81245404f, -0.08550021f, -0.006910606f, 0.052031595f, 1f},
      "v", new float[]{-1.0f, -0.542492f, -0.3057551f, -0.14793056f, -0.04929022f, 1f});
  /**
   * Edges for the difference histograms; every band spans -2 to 2 so that differences between
   * neighbouring samples fit.
   */
  private static final ImmutableMap<String, float[]> BINS_FOR_BAND_DER = ImmutableMap.of(
      "a", new float[]{-2f, -0.025867375f, -0.013017964f, -0.00016855253f, 0.012680859f, 2f},
      "u", new float[]{-2f, -0.018936636f, -0.010437867f, -0.010437867f, -0.0019390965f, 2f},
      "v", new float[]{-2f, -0.024133477f, -0.014047421f, -0.014047421f, 0.006124693f, 2f});

  /**
   * Never cleared, so each compute overwrites keys of the same name and keeps any key that it does
   * not write again.
   */
  private Map<String, Float> mFeatures = new HashMap<String, Float>();
  /**
   * Shared by both passes; each pass first rebinds these iterators to the current list.
   */
  private final ImmutableMap<String, ChannelIterator<GazeCentricPoint>> gazeBandData;
  private final Map<String, Histogram> histogramGaze;
  private final Map<String, Histogram> histogramGazeDer;

  public BandHistogramFeature() {
    this.gazeBandData = GazeCentricPoint.createImmutableMapOfChannelIterators();

    this.histogramGaze = new HashMap<String, Histogram>();
    // Keys match BINS_FOR_BAND, so the lookup in computeHistGaze finds a histogram for every band.
    for (Iterator<String> bandsIt = BINS_FOR_BAND.keySet().iterator();
         bandsIt.hasNext();) {
      String bandKey = bandsIt.next();
      histogramGaze.put(bandKey, new Histogram(BINS_FOR_BAND.get(bandKey)));
    }

    this.histogramGazeDer = new HashMap<String, Histogram>();
    for (Iterator<String> bandsIt = BINS_FOR_BAND_DER.keySet().iterator();
         bandsIt.hasNext();) {
      String bandKey = bandsIt.next();
      histogramGazeDer.put(bandKey, new Histogram(BINS_FOR_BAND_DER.get(bandKey)));
    }
  }

  public void compute(List<GazeCentricPoint> dataGaze) {
    Preconditions.checkNotNull(dataGaze);

    computeHistGaze(dataGaze);
    computeHistGazeDer(dataGaze);
  }

  @Override
  public Map<String, Float> getFeatures() {
    return mFeatures;
  }

  private void computeHistGaze(List<GazeCentricPoint> dataGaze) {
    GazeCentricPoint.setDataForMapOfChannelIterators(gazeBandData, dataGaze);

    for (Iterator<String> bandsIt = BINS_FOR_BAND.keySet().iterator();
         bandsIt.hasNext(); ) {
      String bandKey = bandsIt.next();

      Histogram h = histogramGaze.get(bandKey);
      // Reset is required because the histogram object is reused and would otherwise add to the
      // previous call's counts.
      h.reset();
      h.add(gazeBandData.get(bandKey));
      h.normalize();

      // Bin values are published under names derived from the band key.
      AbstractFloatArrayFeature featureHist =
          new FloatArrayFeature(bandKey, h.getValues());
      mFeatures.putAll(featureHist.getFeatures());
    }
  }

  private void computeHistGazeDer(List<GazeCentricPoint> dataGaze) {
    GazeCentricPoint.setDataForMapOfChannelIterators(gazeBandData, dataGaze);
    int dataSize = dataGaze.size();

    for (Iterator<String> bandsIt = BINS_FOR_BAND_DER.keySet().iterator();
         bandsIt.hasNext(); ) {
      String bandKey = bandsIt.next();

      FloatAccessor bandEntry = gazeBandData.get(bandKey);
      Histogram h = histogramGazeDer.get(bandKey);
      h.reset();

      // Starts at 1 so each value is taken against its predecessor; n points give n-1 differences,
      // and a list of zero or one point adds nothing. For example, "a" values 0.5 and 0.7 add a
      // single difference of 0.2.
      for (int i = 1; i < dataSize; ++i) {
        float der = bandEntry.get(i) - bandEntry.get(i - 1);
        h.add(der);
      }
      h.normalize();

      // The "der_" prefix keeps these keys apart from the value-histogram keys of the same band.
      Feature featureHist = new FloatArrayFeature("der_" + bandKey, h.getValues());
      mFeatures.putAll(featureHist.getFeatures());
    }
  }

}
