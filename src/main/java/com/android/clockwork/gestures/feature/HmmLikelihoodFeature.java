package com.android.clockwork.gestures.feature;

import android.annotation.SuppressLint;

import com.android.clockwork.gestures.detector.AccelData;
import com.android.clockwork.gestures.detector.Filter;
import com.android.clockwork.gestures.detector.HmmFeatureCalculator;
import com.android.clockwork.gestures.detector.hmm.HmmInferenceEngine;
import com.android.clockwork.gestures.detector.hmm.HmmModelFactory;
import com.android.clockwork.gestures.detector.hmm.HmmObservation;
import com.android.clockwork.gestures.detector.hmm.Hmms;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Represents a set of features relating to the likelihood of various HMMs given the accelerometry.
 */
public class HmmLikelihoodFeature implements Feature {

  /**
   * The text after the first space becomes the feature suffix, e.g. "GESTURE UP" yields
   * "hmm_likelihood_up". "GESTURE DOWN" must stay in this set because its model supplies the
   * observation dimension.
   */
  public static final Collection<String> GESTURE_TYPES =
      ImmutableSet.of(
          "GESTURE UP",
          "GESTURE DOWN",
          "GESTURE FORWARD",
          "GESTURE FLIP",
          "GESTURE SHAKE");

  private Map<String, Float> mFeatures;
  private Map<String, HmmInferenceEngine> mHmms;

  /**
   * Create a new {@link HmmLikelihoodFeature}.
   * @param hmmModelFactory The HmmModelFactory used to generate the hmms from
   * @param accelData a reference to the device accelerometry
   * @param startEndPair the interval to use for this calculation
   * @param filter the filter to apply to accelerometry before these features are used
   */
  public HmmLikelihoodFeature(HmmModelFactory hmmModelFactory, AccelData accelData,
      Interval startEndPair, Filter filter) {
    // Initialize fields
    Preconditions.checkNotNull(hmmModelFactory);
    Preconditions.checkNotNull(accelData);
    Preconditions.checkNotNull(accelData.getData());
    Preconditions.checkNotNull(startEndPair);
    Preconditions.checkNotNull(filter);

    mFeatures = new HashMap<>();
    // One engine per gesture type, keyed by the strings above.
    mHmms = Hmms.createHmmInferenceEngines(hmmModelFactory, GESTURE_TYPES);

    // Create input
    List<TimedVec3> rawAccelerometry = accelData.getData(startEndPair);
    // Raw and filtered data cover the same interval so they can be synchronized.
    List<TimedVec3> lowPassAccelerometry = accelData.getData(filter, startEndPair);
    List<TimedVec3> hmmFeatures =
        HmmFeatureCalculator.synchronize(
            rawAccelerometry,
            lowPassAccelerometry,
            startEndPair,
            filter);

    // Compute and set likelihood for each gesture type
    computeLikelihoods(hmmFeatures, lowPassAccelerometry);
  }

  /**
   * Add likelihood features associated with each hmm to the internal feature list.
   * @param hmmFeatures the hmm features derived from the accelerometry
   * @param lowPassAccelerometry used to compute the histograms
   */
  @SuppressLint("DefaultLocale")
  private void computeLikelihoods(List<TimedVec3> hmmFeatures, List<TimedVec3> lowPassAccelerometry) {
    // Create the observation once for all hmms
    HmmObservation observation = new HmmObservation(hmmFeatures, lowPassAccelerometry,
        mHmms.get("GESTURE DOWN").getDim());
    float[][] hmmObservation = observation.getObservation();

    for (Map.Entry<String, HmmInferenceEngine> entry : mHmms.entrySet()) {
      // Keep the part of the gesture type after the first space
      String gestureName = entry.getKey().substring(entry.getKey().indexOf(" ") + 1).toLowerCase(Locale.ROOT);

      // Compute the likelihood of this hmm
      float likelihood = entry.getValue().normalizedLogLikelihood(hmmObservation);

      // Lint is suppressed because this format call uses the default locale.
      mFeatures.put(String.format("hmm_likelihood_%s", gestureName), likelihood);
    }
  }

  @Override
  public Map<String, Float> getFeatures() {
    // Returns the internal map, filled once at construction.
    return mFeatures;
  }
}
