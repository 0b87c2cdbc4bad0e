package com.android.clockwork.gestures.detector.util;

import java.util.List;

/**
 * Transforms acceleration data to gaze-centric coordinates.
 */
public final class AccelToGazeTransformer {
    /**
     * Reference axes in watch coordinates. x_t and y_t are unit vectors orthogonal to each other
     * and to z_t.
     */
    private final TimedVec3 z_t = new TimedVec3(0, 0.0f, 0.66f, 0.75f);
    private final TimedVec3 x_t = new TimedVec3(0, 1.0f, 0.0f, 0.0f);
    private final TimedVec3 y_t = new TimedVec3(0, 0.0f, 0.75071352584280533f,
            -0.66062792980920216f);

    /**
     * A scratch vector reused by every call, so one instance must not serve concurrent callers.
     */
    private TimedVec3 mZeroTimedVec3 = new TimedVec3(0, 0.0f, 0.0f, 0.0f);

    private TimedVec3 mNonZeroDataPoint = new TimedVec3(0, 0.0f, 0.0f, 0.0f);

    /**
     * Transforms the data in accelData list (which is in wrist coordinates), into gaze-centric
     * coordinates and sets the values into givenGazeCentricPoints. You must initialize
     * givenGazeCentricPoints prior to calling transform.
     * @param accelData the acceleration data to transform.
     * @param givenGazeCentricPoints gaze centric points to be modified.
     * @return givenGazeCentricPoints with the updated values.
     */
    public List<GazeCentricPoint> transform(
            List<TimedVec3> accelData, List<GazeCentricPoint> givenGazeCentricPoints) {
        int accelDataSize = accelData.size();

        for (int i = 0; i < accelDataSize; i++) {
            // A near-zero sample has no direction, so the nearest non-zero neighbour stands in for
            // it.
            if (accelData.get(i).isCloseToZero()) {
                mNonZeroDataPoint = GetClosestNonZeroAccelPoint(accelData, i);
            } else {
                mNonZeroDataPoint = accelData.get(i);
            }
            // Transform the point into the gaze-centric frame.
            transform(mNonZeroDataPoint, givenGazeCentricPoints.get(i));
        }

        // subList returns a view backed by the given list, not a copy.
        return givenGazeCentricPoints.subList(0, accelDataSize);
    }

    /**
     * Transform the point into Gaze-Centric frame
     * @param vec The vec3 in watch coordinate frame
     * @param givenPoint The point that receives the result
     * @return The transform into Gaze-centric frame
     */
    public GazeCentricPoint transform(TimedVec3 vec, GazeCentricPoint givenPoint) {
        TimedVec3 vec_n = mZeroTimedVec3;
        vec_n.clear();
        vec.normalizeTo(vec_n);

        // Check the Angle relative to gazeUnitVector_t
        float a = (float) (vec.angleBetween(z_t) * 2.0f / Math.PI);

        // Project onto x_t and y_t axes to get direction
        float proj = vec_n.dotProduct(x_t);
        float u = vec_n.dotProduct(y_t);

        // The weight rises with a up to 1, then falls back toward 0 as a nears 2. For example, a =
        // 1.5 scales by 0.5.
        if (a <= 1.0f) {
            // outside face
            // Scale proj and u to get magnitude by a
            proj *= a;
            u *= a;
        } else {
            // below the face
            proj *= (2.0f - a);
            u *= (2.0f - a);
        }

        // The x_t projection is stored in the point's u field and the y_t projection in its v
        // field.
        return givenPoint.swapTo(a, proj, u);
    }

    /**
     * Finds the point closest to index i that is not close to zero.
     * @param data List of watch accelerometer coordinate data
     * @param i Index from which nearest non-zero is needed
     * @return The nearest non-zero point from index i, or a tiny fallback vector if none exists
     */
    static TimedVec3 GetClosestNonZeroAccelPoint(List<TimedVec3> data, int i) {
        int i_neg = i;
        int i_pos = i;
        TimedVec3 returner = null;

        // The search widens one step each side per round. At equal distance the lower index wins
        // because it is checked first.
        while ((i_neg < data.size() && i_neg >= 0) || (i_pos < data.size() && i_pos >= 0)) {
            if ((i_neg >= 0) && !data.get(i_neg).isCloseToZero()) {
                returner = data.get(i_neg);
                break;
            } else if ((i_pos < data.size()) && !data.get(i_pos).isCloseToZero()) {
                returner = data.get(i_pos);
                break;
            }

            i_neg--;
            i_pos++;
        }

        if (returner == null) {
            // When every sample is near zero, a tiny non-zero vector keeps normalisation defined.
            // A new instance is created each time.
            returner = new TimedVec3(0, 0.00001f, 0.00001f, 0.00001f);
        }

        return returner;
    }

}
