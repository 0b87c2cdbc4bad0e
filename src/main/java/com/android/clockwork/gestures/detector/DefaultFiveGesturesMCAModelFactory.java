/*
 * Turns a gesture name into a LinearModel loaded from a raw resource, using a sampling rate held
 * by the factory to pick which of three name-to-resource tables to search. The rate comes from the
 * constructor and can be changed later with setSamplingRateHz, so the next createLinearModel call
 * uses the new rate. Only 100, 50 and 25 Hz have tables, and any other rate or unknown name makes
 * createLinearModel throw a RuntimeException.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Default factory for the five engagement gesture linear models.
 */
public final class DefaultFiveGesturesMCAModelFactory implements LinearModelFactory {
    private final Context mContext;
    /**
     * Not final because setSamplingRateHz replaces it; any value other than 100, 50 or 25 makes
     * createLinearModel throw.
     */
    private int mSamplingRate;

    /**
     * Needs a context to load models from res/raw and set up the sampling rate.
     * @param samplingRate sampling rate in Hz.
     */
    public DefaultFiveGesturesMCAModelFactory(Context context, int samplingRate) {
        Preconditions.checkNotNull(context);
        mContext = context;
        // Unlike setSamplingRateHz, this path applies no range check, so an unsupported rate is
        // reported only when createLinearModel runs.
        mSamplingRate = samplingRate;
    }

    /**
     * Sets a new sampling rate for gestures.
     * @param newSamplingRate new sampling rate for gestures.
     */
    @Override
    public void setSamplingRateHz(int newSamplingRate) {
        // Zero or negative throws IllegalArgumentException; a positive rate such as 60 passes here
        // and fails later in createLinearModel.
        Preconditions.checkArgument(newSamplingRate > 0);
        mSamplingRate = newSamplingRate;
    }

    /**
     * Creates a default MCA model for the given gesture at the current sampling rate.
     */
    @Override
    public LinearModel createLinearModel(String name) {
        // The rate is checked before the name, so with rate 60 the sampling-rate exception is
        // thrown whatever name is passed.
        if(!MODEL_FILES.containsKey(mSamplingRate)) {
            throw new RuntimeException("The sampling rate is not supported!");
        }

        Map<String, Integer> models = MODEL_FILES.get(mSamplingRate);

        // Names must match exactly, for example "GESTURE UP"; all three tables hold the same six
        // names, including "GESTURE NONE".
        if(!models.containsKey(name)){
            throw new RuntimeException("The gesture is not supported!");
        }

        // ImmutableMap holds no null values, so after the key check above the Integer unboxes
        // without a null.
        int resourceID = models.get(name);

        return LinearModel.fromResource(mContext, resourceID);
    }

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_100Hz = ImmutableMap.<String,
            Integer>builder()
            .put("GESTURE IN FLIP", R.raw.logistic_in_20151112a_100hz)
            .put("GESTURE OUT FLIP", R.raw.logistic_out_20151112a_100hz)
            .put("GESTURE UP", R.raw.logistic_up_20151112a_100hz)
            .put("GESTURE DOWN", R.raw.logistic_down_20151112a_100hz)
            .put("GESTURE SHAKE", R.raw.logistic_shake_20151112a_100hz)
            .put("GESTURE NONE", R.raw.logistic_none_20151112a_100hz)
            .build();

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_50Hz = ImmutableMap.<String,
            Integer>builder()
            .put("GESTURE IN FLIP", R.raw.logistic_in_20151112a_50hz)
            .put("GESTURE OUT FLIP", R.raw.logistic_out_20151112a_50hz)
            .put("GESTURE UP", R.raw.logistic_up_20151112a_50hz)
            .put("GESTURE DOWN", R.raw.logistic_down_20151112a_50hz)
            .put("GESTURE SHAKE", R.raw.logistic_shake_20151112a_50hz)
            .put("GESTURE NONE", R.raw.logistic_none_20151112a_50hz)
            .build();

    private static final Map<String, Integer> GESTURES_BY_RESOURCE_25Hz = ImmutableMap.<String,
            Integer>builder()
            .put("GESTURE IN FLIP", R.raw.logistic_in_20151112a_25hz)
            .put("GESTURE OUT FLIP", R.raw.logistic_out_20151112a_25hz)
            .put("GESTURE UP", R.raw.logistic_up_20151112a_25hz)
            .put("GESTURE DOWN", R.raw.logistic_down_20151112a_25hz)
            .put("GESTURE SHAKE", R.raw.logistic_shake_20151112a_25hz)
            .put("GESTURE NONE", R.raw.logistic_none_20151112a_25hz)
            .build();

    /**
     * Declared after the three tables so static initialization has already built them;
     * ImmutableMap.of would fail on the nulls it would see if this came first.
     */
    private static final Map<Integer, Map<String, Integer>> MODEL_FILES =  ImmutableMap.of(
            100, GESTURES_BY_RESOURCE_100Hz,
            50, GESTURES_BY_RESOURCE_50Hz,
            25, GESTURES_BY_RESOURCE_25Hz
    );
}
