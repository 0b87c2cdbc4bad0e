package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.detector.hmm.DefaultHmmModelFactory;
import com.android.clockwork.gestures.detector.util.AccelToGazeTransformer;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.BandHistogramFeature;
import com.android.clockwork.gestures.feature.BasicSequenceFeature;
import com.android.clockwork.gestures.feature.CriticalPointFeatureList;
import com.android.clockwork.gestures.feature.Feature;
import com.android.clockwork.gestures.feature.HmmLikelihoodFeature;
import com.android.clockwork.gestures.feature.TemporalHistogramFeature;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns one stroke interval of acceleration data into a flat map of named float features. Buffers
 * and feature calculators belong to the instance and are reused on every call, so calls must not
 * overlap.
 */
public final class GestureFeatureCalculator implements FeatureCalculator {

    private final Context mContext;
    private final Filter mFilter;
    private final int mFilterWindowRadius;
    private final int mMaxNumMeasurements;  // max number of measurements in time that we expect
    private final AccelToGazeTransformer mAccelToGaze;
    private List<GazeCentricPoint> mDataDenoisedGaze;

    // Feature calculators, created once and reused for every stroke.
    private BasicSequenceFeature mBasicSequenceFeatures;
    private BandHistogramFeature mBandHistogramFeatures;
    private TemporalHistogramFeature mTemporalHistogramFeatures;
    private CriticalPointFeatureList mCriticalPointFeatures;

    /**
     * Constructs an instance capable of calculating a feature from acceleration data, given a
     * stroke interval.
     *
     * @arg numMeasurements The number of samples that the feature expects after filtering. This is
     *      the maximum amount of samples that we expect.
     */
    public GestureFeatureCalculator(int numMeasurements, Filter filter) {
        this(null, numMeasurements, filter);
    }

    public GestureFeatureCalculator(Context context, int numMeasurements, Filter filter) {
        // Context may be null; features that require a context are then skipped.
        mContext = context;

        Preconditions.checkNotNull(filter);
        mFilter = filter;
        mFilterWindowRadius = mFilter.getWindowRadius();
        // Filtering consumes the window radius on both sides of the data, so the expected filtered
        // length is the raw count minus two radii, clamped at zero. For example, 60 samples with
        // radius 3 leave 54.
        mMaxNumMeasurements = Math.max(0, numMeasurements - mFilterWindowRadius - mFilterWindowRadius);
        // Allocated once and passed to the gaze transform on every call.
        mDataDenoisedGaze = new ArrayList<GazeCentricPoint>(mMaxNumMeasurements);
        // Preallocating storage for GazeCentricPoint in mDataDenoisedGaze
        GazeCentricPoint.fillListWithNewInstances(mDataDenoisedGaze, mMaxNumMeasurements);
        mAccelToGaze = new AccelToGazeTransformer();

        mBasicSequenceFeatures = new BasicSequenceFeature();
        mBandHistogramFeatures = new BandHistogramFeature();
        mTemporalHistogramFeatures = new TemporalHistogramFeature();
        mCriticalPointFeatures = new CriticalPointFeatureList();
    }

    @Override
    public Feature calcFeature(AccelData accelData, Interval interval) {
        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(accelData.getData());
        Preconditions.checkNotNull(interval);

        ImmutableMap.Builder<String, Float> featureMapBuilder =
                new ImmutableMap.Builder<String, Float>();

        // Empty data, a negative start, or an end past the data size returns a feature with an
        // empty map instead of throwing.
        if (accelData.getData().isEmpty() || interval.startInd < 0 ||
                accelData.getData().size() < interval.endInd) {
            return buildFeature(featureMapBuilder);
        }

        // We are filtering the raw acceleration data in order to remove some vibration artifacts
        // and denoise the signal. We apply filtering for data interval and the data window before
        // and after this interval, which is called as the filter window radius.
        List<TimedVec3> accelDataDenoised = accelData.getData(mFilter, interval);

        // Frame of reference transformation
        List<GazeCentricPoint> dataGaze = mAccelToGaze.transform(accelDataDenoised, mDataDenoisedGaze);

        // Each calculator is reused for the next stroke, so its results are copied into the
        // builder right after it computes.
        mBasicSequenceFeatures.compute(accelDataDenoised, dataGaze);
        featureMapBuilder.putAll(mBasicSequenceFeatures.getFeatures());

        mBandHistogramFeatures.compute(dataGaze);
        featureMapBuilder.putAll(mBandHistogramFeatures.getFeatures());

        mTemporalHistogramFeatures.compute(accelDataDenoised, dataGaze);
        featureMapBuilder.putAll(mTemporalHistogramFeatures.getFeatures());

        mCriticalPointFeatures.setData(accelDataDenoised, dataGaze);
        featureMapBuilder.putAll(mCriticalPointFeatures.getFeatures());

        // HMM features need a Context for the model factory, so without one the map has fewer
        // keys. These features read the raw data and interval with their own filter, not the
        // denoised data above.
        if (mContext != null) {
            HmmLikelihoodFeature hmmFeatures = new HmmLikelihoodFeature(new DefaultHmmModelFactory(mContext), accelData, interval,
                    WristGestures.getDefaultFilterForHmmFeatureCalculator());
            featureMapBuilder.putAll(hmmFeatures.getFeatures());
        }

        return buildFeature(featureMapBuilder);
    }

    /**
     * The map is built again on every getFeatures() call from the builder the Feature holds.
     * Duplicate keys across calculators make getFeatures() throw.
     */
    public static Feature buildFeature(
            final ImmutableMap.Builder<String, Float> featureMapBuilder) {
        return new Feature() {
            @Override
            public Map<String, Float> getFeatures() {
                return featureMapBuilder.build();
            }
        };
    }
}
