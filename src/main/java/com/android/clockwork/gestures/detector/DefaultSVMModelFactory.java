/*
 * Builds an SVMModel from raw resources chosen by the current sampling rate. A fixed map pairs
 * each supported rate with a model resource, and that model is loaded together with the
 * feature-names resource. A rate set through setSamplingRateHz takes effect on the next
 * createSVMModel call.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import com.android.clockwork.gestures.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * The default svm model factory implementation that reads models from the resources stored in res/
 *
 */
public class DefaultSVMModelFactory implements SVMModelFactory {
    private final Context mContext;
    private int mSamplingRate;
    /**
     * Only 100, 50 and 25 Hz have models; any other rate makes createSVMModel throw.
     */
    private static final Map<Integer, Integer> MODEL_FILES = ImmutableMap.of(
            100, R.raw.rbfsvm_20150202_100hz,
            50, R.raw.rbfsvm_20150209f_50hz,
            25, R.raw.rbfsvm_20150204_25hz
    );

    public DefaultSVMModelFactory(Context context, int samplingRate) {
        Preconditions.checkNotNull(context);
        mContext = context;

        // Stored without checking, so an unsupported value only shows up when a model is created.
        mSamplingRate = samplingRate;
    }

    @Override
    public void setSamplingRateHz(int samplingRateHz) {
        Preconditions.checkArgument(samplingRateHz > 0);
        mSamplingRate = samplingRateHz;
    }

    @Override
    public SVMModel createSVMModel() {
        try {
            // The unchecked exception thrown for an unsupported rate is not caught by this block.
            // A failed resource read, by contrast, is printed and yields null.
            if (!MODEL_FILES.containsKey(mSamplingRate)) {
                throw new RuntimeException("The sampling rate is not supported!");
            }
            final int model_file_id = MODEL_FILES.get(mSamplingRate);
            return SVMModel.fromResource(mContext, model_file_id, R.raw.features_name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
