/*
 * Turns time-aligned raw and filtered accelerometer lists into an 18-column matrix, one row per
 * reading, which HmmInferenceEngine scores. Each row also goes into a name-to-value map for the
 * Feature interface. The map uses a prefix from HMM_FEATURE_PREFIXES plus the row index.
 */
package com.android.clockwork.gestures.detector.hmm;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.android.clockwork.gestures.feature.Feature;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The observation for HMM is consisted of two sets of accelerometer data (raw and filtered)
 * and their 1st and 2nd derivatives (speed and acceleration).
 */
public final class HmmObservation implements Feature {
    /**
     * The order matches the column layout built in createObservation, since the prefix at index j
     * names column j.
     */
    public final static String[] HMM_FEATURE_PREFIXES = new String[] {
        "ACCEL_RAW_X_",
        "ACCEL_RAW_Y_",
        "ACCEL_RAW_Z_",
        "ACCEL_RAW_X_1ST_DER_",
        "ACCEL_RAW_Y_1ST_DER_",
        "ACCEL_RAW_Z_1ST_DER_",
        "ACCEL_RAW_X_2ND_DER_",
        "ACCEL_RAW_Y_2ND_DER_",
        "ACCEL_RAW_Z_2ND_DER_",
        "ACCEL_FIL_X_",
        "ACCEL_FIL_Y_",
        "ACCEL_FIL_Z_",
        "ACCEL_FIL_X_1ST_DER_",
        "ACCEL_FIL_Y_1ST_DER_",
        "ACCEL_FIL_Z_1ST_DER_",
        "ACCEL_FIL_X_2ND_DER_",
        "ACCEL_FIL_Y_2ND_DER_",
        "ACCEL_FIL_Z_2ND_DER_",};

    private float[][] mObs;
    private Map<String, Float> mFeatures;

    public HmmObservation(
            List<TimedVec3> rawReadings, List<TimedVec3> filteredReadings, int dim) {
        // Sanity check.
        // The dim should be (3 + 3 + 12) because of the raw accelerometer readings
        // (3 for x, y, and z coordinates), filtered accelerometer readings
        // (3 for x, y, and z coordinates) and their derivatives (12 because there are
        // 1st and 2nd derivative (6 = 3 + 3)).
        Preconditions.checkArgument(dim == 18);
        createObservation(rawReadings, filteredReadings);
    }

    public float[][] getObservation() {
        return mObs;
    }

    /**  Gets the observation and its corresponding features.*/
    private void createObservation(
            List<TimedVec3> rawReadings, List<TimedVec3> filteredReadings) {
        // Empty input leaves both the matrix and the map null, so HmmInferenceEngine scores it as
        // 0.
        if (rawReadings.size() == 0) {
            mObs = null;
            mFeatures = null;
            return;
        }

        final int dim = 18;
        // Allocates memory.
        mObs = new float[rawReadings.size()][dim];
        mFeatures = new HashMap<String, Float>();

        // Fill in the features and observation.
        for (int i = 0; i < rawReadings.size(); i++) {
            // The first row uses itself as its predecessor, so its derivatives are 0. For raw x
            // values 1, 3, 4, the first derivatives are 0, 2, 1 and the second derivatives are 0,
            // 2, -1.
            int mi = (i - 1 < 0) ? i : i - 1;
            // Raw accelerometer readings.
            mObs[i][0] = rawReadings.get(i).x;
            mObs[i][1] = rawReadings.get(i).y;
            mObs[i][2] = rawReadings.get(i).z;
            // Raw (1st) derivative features.
            mObs[i][3] = mObs[i][0] - mObs[mi][0];
            mObs[i][4] = mObs[i][1] - mObs[mi][1];
            mObs[i][5] = mObs[i][2] - mObs[mi][2];
            // Raw (2nd) derivative features.
            mObs[i][6] = mObs[i][3] - mObs[mi][3];
            mObs[i][7] = mObs[i][4] - mObs[mi][4];
            mObs[i][8] = mObs[i][5] - mObs[mi][5];
            // Filered accelerometer readings.
            mObs[i][9] = filteredReadings.get(i).x;
            mObs[i][10] = filteredReadings.get(i).y;
            mObs[i][11] = filteredReadings.get(i).z;
            // Filtered (1st) derivative features.
            mObs[i][12] = mObs[i][9] - mObs[mi][9];
            mObs[i][13] = mObs[i][10] - mObs[mi][10];
            mObs[i][14] = mObs[i][11] - mObs[mi][11];
            // Filtered (2nd) derivative features.
            mObs[i][15] = mObs[i][12] - mObs[mi][12];
            mObs[i][16] = mObs[i][13] - mObs[mi][13];
            mObs[i][17] = mObs[i][14] - mObs[mi][14];

            for (int j = 0; j < dim; j++) {
                // Keys look like "ACCEL_RAW_X_0", giving 18 entries per reading.
                mFeatures.put(HMM_FEATURE_PREFIXES[j] + i, mObs[i][j]);
            }
        }
    }

    @Override
    public Map<String, Float> getFeatures() {
        return mFeatures;
    }
}
