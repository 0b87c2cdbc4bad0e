/*
 * Turns an acceleration-magnitude series and each gaze band's series into fixed-length temporal
 * summaries. Each series is split into three consecutive, near-equal bins, and the minimum,
 * maximum and mean of every bin are merged into one shared name-to-value map. compute sends the
 * magnitude list through a reusable channel iterator and each gaze band through its own iterator
 * from a prebuilt map, and both paths meet in generateTemporalFeatures. The map is never cleared,
 * so a later compute call overwrites keys with the same name and keeps the rest.
 */
package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.ChannelIterator;
import com.android.clockwork.gestures.detector.util.FloatAccessor;
import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemporalHistogramFeature implements Feature {


    /**
     * Accumulates every feature computed so far; getFeatures returns this live map, not a copy.
     */
    private Map<String, Float> mFeatures;

    /**
     * Holds one iterator per gaze band, keyed by band name. The key becomes part of each feature
     * name, and the iterators are refilled on each compute call.
     */
    private final ImmutableMap<String, ChannelIterator<GazeCentricPoint>> gazeBandData
            = GazeCentricPoint.createImmutableMapOfChannelIterators();


    private final ChannelIterator<TimedVec3> normIterator = TimedVec3.CreateChannelIterator(3);

    public TemporalHistogramFeature() {
        mFeatures = new HashMap<>();
    }

    /**
     *  Computes 3 temporal histogram frames over the input data, taking min/max/avg of each section
     */
    public void compute(List<TimedVec3> accelMagData, List<GazeCentricPoint> gazeBandData) {
        computeTemporalStatsMagnitude(accelMagData);
        computeTemporalStatsGaze(gazeBandData);
    }

    private void computeTemporalStatsMagnitude(List<TimedVec3> accelMagData) {
        normIterator.setData(accelMagData);

        generateTemporalFeatures(normIterator, 3, "temporal_mag");
    }

    private void computeTemporalStatsGaze(List<GazeCentricPoint> gazeCentricData) {

        //Load data into iterators
        GazeCentricPoint.setDataForMapOfChannelIterators(gazeBandData, gazeCentricData);

        //Iterate through each band
        for(Map.Entry<String, ChannelIterator<GazeCentricPoint>> gazeBand
                : gazeBandData.entrySet()) {
            generateTemporalFeatures(gazeBand.getValue(), 3, "temporal_" + gazeBand.getKey());
        }
    }


    private void generateTemporalFeatures(FloatAccessor data, int temporalBins,
            String baseHistogramName) {
        int inputSize = data.size();
        // Bins differ in size by at most one, because the first remainder bins each get one extra
        // frame. For 10 frames, minChunkSize 3 and remainder 1 give the bins [0,4), [4,7) and
        // [7,10).
        int minChunkSize = inputSize / temporalBins;
        int remainder = inputSize % temporalBins;

        float[] minVals = new float[temporalBins];
        Arrays.fill(minVals, Float.MAX_VALUE);
        float[] maxVals = new float[temporalBins];
        Arrays.fill(maxVals, -Float.MAX_VALUE);
        float[] avgVals = new float[temporalBins];
        Arrays.fill(avgVals, 0);

        int startFrame;
        for(int temporalBinIndex = 0; temporalBinIndex < temporalBins; temporalBinIndex++) {
            startFrame = temporalBinIndex * minChunkSize + Math.min(temporalBinIndex, remainder);
            int endFrame = (temporalBinIndex+1) * minChunkSize
                    + Math.min(temporalBinIndex+1, remainder);
            float startingAvg = 0;
            int itemCount = 0;
            for(int frame = startFrame; frame < endFrame; frame++) {
                minVals[temporalBinIndex] = Math.min(minVals[temporalBinIndex],
                        data.get(frame));
                maxVals[temporalBinIndex] = Math.max(maxVals[temporalBinIndex],
                        data.get(frame));
                startingAvg += data.get(frame);
                itemCount++;
            }

            // With fewer frames than bins, a bin is empty, so its average is 0/0, which is NaN,
            // and its min and max keep their fill values.
            avgVals[temporalBinIndex] = startingAvg / itemCount;
        }

        Feature minFeature
                = new FloatArrayFeature(baseHistogramName + "_min", minVals);
        mFeatures.putAll(minFeature.getFeatures());
        Feature maxFeature
                = new FloatArrayFeature(baseHistogramName + "_max", maxVals);
        mFeatures.putAll(maxFeature.getFeatures());
        Feature avgFeature
                = new FloatArrayFeature(baseHistogramName + "_avg", avgVals);
        mFeatures.putAll(avgFeature.getFeatures());
    }


    @Override
    public Map<String, Float> getFeatures() {
        return mFeatures;
    }
}
