package com.android.clockwork.gestures.feature;

import com.android.clockwork.gestures.detector.util.GazeCentricPoint;
import com.android.clockwork.gestures.detector.util.Histogram;

import java.util.List;

/**
 * Featurizes an angle histogram of gaze-centric points. The bin with maximum value
 * represents the angle of atan2(u, v).
 */
public final class WeightedOrientationHistogram extends AbstractFloatArrayFeature {
    private final float[] mValues;

    public WeightedOrientationHistogram(List<GazeCentricPoint> gazeCentricData) {
        final Histogram anglePdf = new Histogram(size(), 0, 1);

        // Accumulate orientations, weighted by each point's a.
        for (GazeCentricPoint p : gazeCentricData) {
            anglePdf.addWithWeight(orientation(p), p.a);
        }

        // Copies the values so mValues does not share an array with the histogram.
        mValues = anglePdf.getValues().clone();
    }

    private static float orientation(GazeCentricPoint p) {
        // atan2 gives [-π, π], which maps to [0, 1]. The 1/8 shift wraps modulo 1; e.g. atan2 = π
        // gives 1.125 % 1 = 0.125.
        return (float) ((((Math.atan2(p.u, p.v) / Math.PI) + 1.0) / 2.0
                + (1.0 / 8.0)) % 1.0);
    }

    @Override
    protected float[] getFloatArray() {
        return mValues;
    }

    @Override
    protected String getBaseFeatureName() {
        return "critical_orientation_hist";
    }

    @Override
    protected int size() {
        return 4;
    }
}
