/*
 * Checks the detector's building blocks one at a time, each on synthetic wrist samples from
 * Motions or on hand-made lists with known answers. accelData wraps a list in an AccelData sized
 * to it, and strokes runs the default segmenter over that data in one call, so each test can state
 * the expected indices, feature values or estimates directly.
 */
package com.android.clockwork.gestures.detector;

import static com.android.clockwork.gestures.Motions.IN_VIEW;
import static com.android.clockwork.gestures.Motions.gesture;
import static com.android.clockwork.gestures.Motions.hold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.clockwork.gestures.detector.hmm.DefaultHmmModelFactory;
import com.android.clockwork.gestures.detector.util.AccelDataProcessor;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.RawAccelData;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.HmmLikelihoodFeature;
import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GestureRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static AccelData accelData(List<TimedVec3> samples) {
        AccelData data = new AccelData(samples.size());
        data.setData(samples);
        return data;
    }

    private List<Interval> strokes(List<TimedVec3> samples, SegmentationParams params) {
        // The last sample is passed as the current reading, and each call gets a new empty list as
        // the third argument.
        return WristGestures.getDefaultGestureStrokeSegmenter(context, params).calcStrokeIntervals(
                accelData(samples), samples.get(samples.size() - 1), new ArrayList<>());
    }

    @Test
    public void segmenterFindsOneStrokePerMotionWithinTheLengthBounds() {
        List<Interval> flip = strokes(gesture(50, 1000, 90),
                WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES_50HZ);
        assertEquals(1, flip.size());
        // The flip moves from sample 50 to 80; the stroke starts in it and ends after it.
        assertTrue(flip.get(0).startInd > 40 && flip.get(0).startInd < 80);
        assertTrue(flip.get(0).endInd > 70 && flip.get(0).endInd < 100);
        assertEquals(0, strokes(hold(IN_VIEW, 50, 1000, 2600),
                WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES_50HZ).size());
        // The same 90° flip under these parameters must give no stroke at all, unlike the default
        // 50 Hz set.
        assertEquals(0, strokes(gesture(50, 1000, 90), new SegmentationParams(7, 11, 12, 5)).size());
    }

    @Test
    public void featureCalculatorsDescribeTheStroke() {
        List<TimedVec3> samples = gesture(50, 1000, 90);
        AccelData data = accelData(samples);
        // Samples 45 to 90 cover the flip's motion, samples 51 to 79, with some rest on each side.
        Interval stroke = new Interval(45, 90);
        Map<String, Float> features = new GestureFeatureCalculator(150,
                WristGestures.getDefaultFilterForFeatureCalculator()).calcFeature(data, stroke)
                .getFeatures();
        assertEquals(113, features.size());
        // At the 90° peak y is about -6.89. z never falls below its end value near 6.69, passing
        // about 9.6 at 45°.
        assertTrue(features.get("ymin") < -6f && features.get("zmin") > 6f);
        assertEquals(Math.abs(features.get("polarity")), 1f, 0f);
        assertTrue(features.get("amplitude") > 1.4f);
        // An interval ending at 200 runs past the 130 samples, and the calculator is expected to
        // return no features rather than fail.
        assertTrue(new GestureFeatureCalculator(150,
                WristGestures.getDefaultFilterForFeatureCalculator())
                .calcFeature(data, new Interval(45, 200)).getFeatures().isEmpty());

        Map<String, Float> observations = new HmmFeatureCalculator(
                WristGestures.getDefaultFilterForHmmFeatureCalculator())
                .calcFeature(data, stroke).getFeatures();
        assertEquals(0, observations.size() % 18);
        // Observations come in whole groups of 18, and the first raw y must equal sample 45's y
        // exactly.
        assertEquals(samples.get(45).y, observations.get("ACCEL_RAW_Y_0"), 0f);
        // A stroke ending too close to the data's end for the wide filter has no observations.
        assertTrue(new HmmFeatureCalculator(WristGestures.getDefaultFilterForHmmFeatureCalculator())
                .calcFeature(accelData(samples.subList(0, 100)), new Interval(80, 95))
                .getFeatures().isEmpty());
    }

    @Test
    public void hmmClassifierReportsNoneForAStrokeWithoutFeatures() {
        GestureProbability probability = new GestureProbability("GESTURE IN FLIP", 1f);
        // The probability starts as IN FLIP with 1 so that the overwrite is visible.
        // ImmutableMap::of supplies an empty feature map.
        new HmmGestureStrokeClassifier(new DefaultHmmModelFactory(context))
                .classifyStroke(new Stroke(new Interval(0, 1), ImmutableMap::of), probability);
        assertEquals("GESTURE NONE", probability.getGesture());
        assertEquals(0f, probability.getProbability(), 0f);
    }

    @Test
    public void resamplerInterpolatesAtTheTargetInterval() {
        Resampler resampler = new Resampler(10);
        List<TimedVec3> out = new ArrayList<>();
        TimedVec3.fillListWithNewInstances(out, 5);
        // With a 10 ms target interval, the sample at 0 yields one output and 5 yields none,
        // because the next target is 10. The sample at 25 yields the targets 10 and 20, taken on
        // the line from (5,5,5,5) to (25,25,25,25).
        assertEquals(1, resampler.resample(0, 0, 0, 0, out));
        assertEquals(0, resampler.resample(5, 5, 5, 5, out));
        assertEquals(2, resampler.resample(25, 25, 25, 25, out));
        assertEquals(new TimedVec3(10, 10, 10, 10), out.get(0));
        assertEquals(new TimedVec3(20, 20, 20, 20), out.get(1));
        // A gap longer than the output holds restarts from the new sample.
        assertEquals(1, resampler.resample(200, 1, 2, 3, out));
        assertEquals(new TimedVec3(200, 1, 2, 3), out.get(0));
    }

    @Test
    public void samplingRateEstimatorRoundsToASupportedRate() {
        SamplingRateEstimator estimator = new SamplingRateEstimator(5, Set.of(25, 50, 100));
        int[] estimates = new int[5];
        for (int i = 0; i < 5; i++) {
            // Timestamps are 0, 21, 42, 63 and 84. Four 21 ms gaps are about 47.6 Hz, reported
            // exactly as 47, and the nearest supported rate, 50, is returned once five samples are
            // in.
            estimates[i] = estimator.estimateSamplingRateHz(i * 21);
        }
        assertEquals(List.of(-1, -1, -1, -1, 50), List.of(estimates[0], estimates[1], estimates[2],
                estimates[3], estimates[4]));
        assertEquals(47, estimator.getExactSamplingRateHz());
        // A break in the data starts the estimate over.
        assertEquals(-1, estimator.estimateSamplingRateHz(500));
        assertEquals(-1, estimator.estimateSamplingRateHz(510));
        // Samples batched under one timestamp give no estimate until time has passed.
        SamplingRateEstimator batched = new SamplingRateEstimator(2, Set.of(25, 50, 100));
        // Two readings at 1000 ms cover no elapsed time, so both return -1.
        assertEquals(-1, batched.estimateSamplingRateHz(1000));
        assertEquals(-1, batched.estimateSamplingRateHz(1000));
        assertEquals(50, batched.estimateSamplingRateHz(1040));
    }

    @Test
    public void gaussianFilterKeepsConstantsAndSmoothsSteps() {
        List<TimedVec3> in = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // x and z stay constant, while y steps from 0 to 10 between t = 9 and t = 10.
            in.add(new TimedVec3(i, 1, i < 10 ? 0 : 10, 5));
        }
        List<TimedVec3> out = new ArrayList<>();
        TimedVec3.fillListWithNewInstances(out, 20);
        List<TimedVec3> filtered = new GaussianFilter(3, 1.5f).filter(in, out);
        // Three samples are lost at each end: 20 inputs give 14 outputs, the first at t = 3.
        assertEquals(14, filtered.size());
        assertEquals(3, filtered.get(0).t);
        for (int i = 0; i < filtered.size(); i++) {
            assertEquals(1f, filtered.get(i).x, 1e-5f);
            assertEquals(5f, filtered.get(i).z, 1e-5f);
            assertTrue(i == 0 || filtered.get(i).y >= filtered.get(i - 1).y);
        }
        // Output 6 is at t = 9, the last input before the step, so its y must lie strictly between
        // the two levels.
        assertTrue(filtered.get(6).y > 0f && filtered.get(6).y < 10f);
    }

    @Test
    public void accelDataProcessorGivesAStillWindowNoSpread() {
        List<TimedVec3> still = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            still.add(new TimedVec3(i, 9.81f, 9.81f, 9.81f));
        }
        RawAccelData raw = new RawAccelData();
        raw.setData(accelData(still));
        TimedVec3 mean = new TimedVec3(0, 0, 0, 0);
        TimedVec3 stdDev = new TimedVec3(0, 0, 0, 0);
        // Seven identical readings, indices 0 to 6, form one window. mean and stdDev are output
        // arguments zeroed beforehand, and only stdDev is asserted.
        new AccelDataProcessor(true, true, true).setData(raw).calcWindowStats(0, 7, mean, stdDev);
        assertEquals(new TimedVec3(0, 0, 0, 0), stdDev);
    }

    @Test
    public void hmmLikelihoodFeatureNamesDoNotFollowTheLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            Map<String, Float> features = new HmmLikelihoodFeature(
                    new DefaultHmmModelFactory(context), accelData(gesture(50, 1000, 90)),
                    new Interval(45, 90), WristGestures.getDefaultFilterForHmmFeatureCalculator())
                    .getFeatures();
            assertTrue(features.containsKey("hmm_likelihood_flip"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
