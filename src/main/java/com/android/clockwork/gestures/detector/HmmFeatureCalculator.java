/*
 * Turns one stroke of accelerometer data into a flat map of HMM observation features. The raw
 * samples in the interval are trimmed to line up with the filtered samples, and each aligned pair
 * feeds an HmmObservation that emits 18 values per sample. An empty or mismatched result yields a
 * feature with an empty map instead.
 */
package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.hmm.HmmObservation;
import com.android.clockwork.gestures.detector.util.Interval;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

/**
 * Calculates the HMM observations (otherwise known as feature vectors) from a stroke.
 */
public final class HmmFeatureCalculator implements FeatureCalculator {

    // Filter applied to the data for calculating HMM observations.
    private final Filter mFilter;

    public HmmFeatureCalculator(Filter filter) {
        mFilter = filter;
    }

    @Override
    public Feature calcFeature(AccelData accelData, Interval interval) {
        Preconditions.checkNotNull(accelData);
        Preconditions.checkNotNull(accelData.getData());
        Preconditions.checkNotNull(interval);
        // The raw and filtered lists for the same interval may differ in length and start, so
        // synchronize aligns them before they are paired.
        List<TimedVec3> dataRaw = accelData.getData(interval);
        List<TimedVec3> dataFiltered = accelData.getData(mFilter, interval);
        List<TimedVec3> dataSynced = synchronize(dataRaw, dataFiltered, interval, mFilter);
        ImmutableMap.Builder<String, Float> featureMapBuilder = new ImmutableMap.Builder<String, Float>();

        // An empty map makes HmmGestureStrokeClassifier report GESTURE NONE with probability 0.
        if (dataSynced.isEmpty() || dataFiltered.isEmpty() ||
                dataSynced.size() != dataFiltered.size()) {
            return buildFeature(featureMapBuilder);
        }

        // 18 values per observation.
        HmmObservation hmmObservation = new HmmObservation(dataSynced, dataFiltered, 18);
        featureMapBuilder.putAll(hmmObservation.getFeatures());

        return buildFeature(featureMapBuilder);
    }

    /**
     * Skips raw samples only when the interval starts closer to index 0 than the filter radius,
     * then takes exactly as many as the filtered list holds. With radius 3, startInd 1 and 10
     * filtered samples, offset is 2 and raw indexes 2 to 11 are kept; with startInd 5, offset is
     * 0. dataRaw must hold at least offset plus the filtered size, or subList throws.
     */
    public static List<TimedVec3> synchronize(List<TimedVec3> dataRaw, List<TimedVec3> dataFiltered,
            Interval interval, Filter filter) {
        int offset = Math.max(0, filter.getWindowRadius() - interval.startInd);
        List<TimedVec3> dataSynced = dataRaw.subList(offset, offset + dataFiltered.size());
        return dataSynced;
    }

    /**
     * The map is built each time getFeatures is called, from the builder captured here.
     */
    private static Feature buildFeature(
            final ImmutableMap.Builder<String, Float> featureMapBuilder) {
        return new Feature() {
            @Override
            public Map<String, Float> getFeatures() {
                return featureMapBuilder.build();
            }
        };
    }
}
