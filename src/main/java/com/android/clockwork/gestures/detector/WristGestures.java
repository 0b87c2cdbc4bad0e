package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;
import com.android.clockwork.gestures.detector.hmm.DefaultHmmModelFactory;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Map;

/**
 * Provides a set of utility functions to help to initialize some objects used by the Multi Class
 * Adaboost Gesture Classifier {@link MCAGestureClassifier}.
 */
public final class WristGestures {

  /**
   * Default {@link SegmentationParams} object for each sampling rate of raw accelerometer data
   * used to segment flip inward gestures when using only accelerometer data.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_FLIPS_100HZ =
      new SegmentationParams(15, 22, 263, 10);
  /**
   * The 50 Hz and 25 Hz sets are the 100 Hz values scaled by rate and rounded, e.g. 263 -> 131 ->
   * 66 and 15 -> 7 -> 4.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_FLIPS_50HZ =
      new SegmentationParams(7, 11, 131, 5);
  public static final SegmentationParams SEGMENTER_PARAMS_FLIPS_25HZ =
      new SegmentationParams(4, 6, 66, 3);

  /**
   * Default {@link SegmentationParams} object for each sampling rate of raw accelerometer data
   * used to segment all gestures except for flip inward gesture when using only accelerometer data.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_UPDOWN_100HZ =
      new SegmentationParams(15, 22, 263, 10);
  public static final SegmentationParams SEGMENTER_PARAMS_UPDOWN_50HZ =
      new SegmentationParams(7, 11, 131, 5);
  public static final SegmentationParams SEGMENTER_PARAMS_UPDOWN_25HZ =
      new SegmentationParams(4, 6, 66, 3);

  /**
   * Default {@link SegmentationParams} object for each sampling rate used to segment this set of
   * five gestures: up, down, shake, flip inward, and out flip.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_FIVE_GESTURES_100HZ =
      new SegmentationParams(15, 22, 250, 10);
  public static final SegmentationParams SEGMENTER_PARAMS_FIVE_GESTURES_50HZ =
      new SegmentationParams(7, 11, 125, 5);
  /**
   * 250 halves to 125 and quarters to 62.5, which is rounded up here to 63.
   */
  public static final SegmentationParams SEGMENTER_PARAMS_FIVE_GESTURES_25HZ =
      new SegmentationParams(4, 6, 63, 3);

  /**
   * Maximum length of each gesture given the specified training gesture data.
   */
  public static final Map<String, Long> MAX_GESTURE_LENGTH_MS =
      ImmutableMap.<String, Long>of(
          "GESTURE UP", 1800L,
          "GESTURE DOWN", 1800L,
          "GESTURE IN FLIP", 1800L,
          "GESTURE OUT FLIP", 1800L,
          "GESTURE SHAKE", 2650L);

  /**
   * Returns the default {@link WristGestureDetector} to be used by default in the framework.
   */
  public static WristGestureDetector getDefaultWristGestureDetector(Context context,
      int samplingRate) {
    if (!isValidSamplingRate(samplingRate)) {
      throw new RuntimeException("The sampling rate " + samplingRate + " is not supported!");
    }
    final boolean usePCA = true;
    final String gestureClassifierId = "logistic_regression";
    // The check above consults only the flips and up/down maps, not this one. All three hold 100,
    // 50 and 25, so get() finds a value. A rate added to those two must also be added here, or
    // null params are passed on.
    final SegmentationParams segmenterParams = SEGMENTER_PARAMS_FIVE_GESTURES.get(samplingRate);
    GestureClassifier gestureClassifier = getDefaultGestureClassifier(context, gestureClassifierId,
        segmenterParams, samplingRate, usePCA);
    final boolean triggerGestureDetectedCallback = true;
    final int classificationWindowSize = 100000;
    return new DefaultWristGestureDetector(context, gestureClassifier, samplingRate,
        triggerGestureDetectedCallback, classificationWindowSize);
  }

  /**
   * Returns the default {@link GestureClassifier} object, that is, {@link
   * MCAGestureClassifier}.
   */
  public static GestureClassifier getDefaultGestureClassifier(Context context,
      String gestureClassifierId, SegmentationParams segmenterParams, int samplingRate,
      boolean usePCA) {
    // Three times the rate, e.g. 50 -> 150, the number of readings in three seconds at that rate.
    int featuresWindowSize = samplingRate * 3;
    // The id is validated before anything is built. The helpers below also throw on an unknown id,
    // but that is not reached from here.
    if (!"hmm".equals(gestureClassifierId) && !"logistic_regression".equals(gestureClassifierId)
        && !"svm".equals(gestureClassifierId)) {
      throw new IllegalArgumentException();
    }
    return new MCAGestureClassifier(getDefaultAverageLatencyMs(),
        getDefaultGestureStrokesCalculator(context, gestureClassifierId, segmenterParams,
            featuresWindowSize),
        getDefaultGestureStrokeClassifier(context, gestureClassifierId, samplingRate),
        featuresWindowSize, usePCA);
  }

  /**
   * Returns the default {@link GestureStrokesCalculator} object, that is, {@link
   * DefaultGestureStrokesCalculator}.
   */
  public static GestureStrokesCalculator getDefaultGestureStrokesCalculator(Context context,
      String gestureClassifierId, SegmentationParams segmenterParams, int featuresWindowSize) {
    GestureStrokesCalculator gestureStrokesCalculator;
    if ("hmm".equals(gestureClassifierId)) {
      gestureStrokesCalculator = new HmmGestureStrokesCalculator(
          getDefaultGestureStrokeSegmenter(context, segmenterParams),
          getDefaultGestureFeatureCalculator(gestureClassifierId, featuresWindowSize));
    } else if ("logistic_regression".equals(gestureClassifierId)
        || "svm".equals(gestureClassifierId)) {
      gestureStrokesCalculator = new DefaultGestureStrokesCalculator(
          getDefaultGestureStrokeSegmenter(context, segmenterParams),
          getDefaultGestureFeatureCalculator(gestureClassifierId, featuresWindowSize));
    } else {
      throw new IllegalArgumentException();
    }
    return gestureStrokesCalculator;
  }

  /**
   * Returns the default {@link FeatureCalculator} object.
   */
  public static FeatureCalculator getDefaultGestureFeatureCalculator(String gestureClassifierId,
      int featuresWindowSize) {
    FeatureCalculator featureCalculator;
    if ("logistic_regression".equals(gestureClassifierId)
        || "svm".equals(gestureClassifierId)) {
      featureCalculator =
          new GestureFeatureCalculator(featuresWindowSize, getDefaultFilterForFeatureCalculator());
    } else if ("hmm".equals(gestureClassifierId)) {
      featureCalculator = new HmmFeatureCalculator(getDefaultFilterForHmmFeatureCalculator());
    } else {
      throw new UnsupportedOperationException("Only logisticRegression, svm and hmm "
          + "FeaturesCalculators are supported. Found:" + gestureClassifierId);
    }
    return featureCalculator;
  }

  /**
   * Returns the default {@link GestureStrokeSegmenter} object, that is, {@link
   * GestureStrokeSegmenterRawAccelFiveGestures}.
   */
  public static GestureStrokeSegmenter getDefaultGestureStrokeSegmenter(Context context,
      SegmentationParams segmenterParams) {
    GestureStrokeSegmenterRawAccel gestureStrokeSegmenter =
        new GestureStrokeSegmenterRawAccelFiveGestures(context, segmenterParams);
    gestureStrokeSegmenter.setIncludeStdWindowAtEndBorder(true);
    return gestureStrokeSegmenter;
  }

  /**
   * Returns the default {@link Filter} used in the segmentation stage of gesture classifiers.
   */
  public static Filter getDefaultFilterForSegmentation() {
    // A new filter instance is returned on every call, so callers never share one.
    return new GaussianFilter(25, 20.0f);
  }

  /**
   * Returns the default {@link Filter} used in the features calculation stage of the {@code
   * GestureClassifier} objects.
   */
  public static Filter getDefaultFilterForFeatureCalculator() {
    return new GaussianFilter(4, 3.0f);
  }

  /**
   * Returns the default {@link Filter} used in the features calculation stage of the HMM
   * {@code GestureClassifier} objects.
   */
  public static Filter getDefaultFilterForHmmFeatureCalculator() {
    // The HMM path reuses the segmentation filter (25, 20.0f), not the feature filter (4, 3.0f)
    // used by logistic regression and SVM.
    return getDefaultFilterForSegmentation();
  }

  /**
   * Returns the default {@link GestureStrokeClassifier} object, either {@link
   * LogisticGestureStrokeClassifier}, {@link SVMGestureStrokeClassifier} or {@link
   * HmmGestureStrokeClassifier}.
   */
  public static GestureStrokeClassifier getDefaultGestureStrokeClassifier(Context context,
      String gestureClassifierId, int samplingRate) {
    GestureStrokeClassifier gestureStrokeClassifier;
    if ("logistic_regression".equals(gestureClassifierId)) {
      gestureStrokeClassifier = new LogisticGestureStrokeClassifier(
          new DefaultFiveGesturesMCAModelFactory(context, samplingRate));
    } else if ("hmm".equals(gestureClassifierId)) {
      // The HMM model factory takes no sampling rate, so samplingRate has no effect for "hmm".
      gestureStrokeClassifier = new HmmGestureStrokeClassifier(new DefaultHmmModelFactory(context));
    } else if ("svm".equals(gestureClassifierId)) {
      gestureStrokeClassifier =
          new SVMGestureStrokeClassifier(new DefaultSVMModelFactory(context, samplingRate));
    } else {
      throw new UnsupportedOperationException("Only logisticRegression, svm and hmm " +
          "GestureStrokeClassifiers are supported.");
    }
    return gestureStrokeClassifier;
  }

  /**
   * Default static tilt orientation vector in the xyz coordinate system that determines when the
   * user is looking at his watch face.
   */
  public static TimedVec3 getDefaultStaticTiltXYZOrientation() {
    long timestamp = 0L;
    // Timestamp 0 because this is a fixed reference orientation, not a sensor reading. It meets
    // the XYZ tilt bounds: x > -3.5, y > -3.5, z > 3.0.
    return new TimedVec3(timestamp, 0.3277f, 6.6922f, 6.8929f);
  }

  /**
   * Returns the default sampling rate used by the gesture recognition algorithm and display tap
   * algorithm.
   */
  public static int getDefaultSamplingRateForDevice(Context context) {
    // The resource value is not checked here. getDefaultWristGestureDetector throws for any rate
    // other than 100, 50 or 25.
    return context.getResources().getInteger(R.integer.wrist_gestures_sampling_rate);
  }

  /**
   * Indicates whether a sampling rate is supported by the current gesture recognition framework.
   */
  public static boolean isValidSamplingRate(int samplingRate) {
    // Checks only the flips and up/down maps. getDefaultWristGestureDetector relies on the
    // five-gesture map having the same keys.
    return SEGMENTER_PARAMS_FLIPS.containsKey(samplingRate)
        && SEGMENTER_PARAMS_UPDOWN.containsKey(samplingRate);
  }

  /**
   * These maps list the per-rate constants above. Static fields initialize in textual order, so
   * they must stay below those constants.
   */
  public static final Map<Integer, SegmentationParams> SEGMENTER_PARAMS_FLIPS =
      ImmutableMap.<Integer, SegmentationParams>of(
          100, SEGMENTER_PARAMS_FLIPS_100HZ,
          50, SEGMENTER_PARAMS_FLIPS_50HZ,
          25, SEGMENTER_PARAMS_FLIPS_25HZ);

  public static final Map<Integer, SegmentationParams> SEGMENTER_PARAMS_UPDOWN =
      ImmutableMap.<Integer, SegmentationParams>of(
          100, SEGMENTER_PARAMS_UPDOWN_100HZ,
          50, SEGMENTER_PARAMS_UPDOWN_50HZ,
          25, SEGMENTER_PARAMS_UPDOWN_25HZ);

  public static final Map<Integer, SegmentationParams> SEGMENTER_PARAMS_FIVE_GESTURES =
      ImmutableMap.<Integer, SegmentationParams>of(
          100, SEGMENTER_PARAMS_FIVE_GESTURES_100HZ,
          50, SEGMENTER_PARAMS_FIVE_GESTURES_50HZ,
          25, SEGMENTER_PARAMS_FIVE_GESTURES_25HZ);

  /**
   * Only five of these names have an entry in MAX_GESTURE_LENGTH_MS. A get() there for any other
   * name, e.g. "GESTURE FORWARD", returns null.
   */
  public static final Collection<String> GESTURE_TYPES =
      ImmutableSet.<String>of(
          "GESTURE UP",
          "GESTURE DOWN",
          "GESTURE FORWARD",
          "GESTURE FLIP",
          "GESTURE SHAKE",
          "GESTURE IN FLIP",
          "GESTURE OUT FLIP",
          "GESTURE UNGAZE",
          "GESTURE NONE",
          "NO SEGMENT");

  /**
   * Returns estimated average latency of the Wrist Gestures algorithms in milliseconds. It can
   * vary depending on the specific hardware of a smartwatch.
   */
  public static long getDefaultAverageLatencyMs() {
    // A fixed value, the same on every device.
    return 50;
  }
}
