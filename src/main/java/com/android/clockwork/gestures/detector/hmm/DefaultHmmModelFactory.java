/*
 * Builds an HMM model for a named gesture by looking the name up in a fixed table of raw
 * resources. Each call parses the resource again into a new HmmModelFromResource.
 */
package com.android.clockwork.gestures.detector.hmm;

import android.content.Context;

import com.android.clockwork.gestures.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

public final class DefaultHmmModelFactory implements HmmModelFactory {
    /**
     * Used only to open raw resources when a model is created.
     */
    private Context mContext;

    public DefaultHmmModelFactory(Context context) {
        Preconditions.checkNotNull(context);
        mContext = context;
    }

    /**
     * Keys must match exactly, including case and spaces, for example "GESTURE FLIP".
     */
    private static final Map<String, Integer> GESTURES_BY_RESOURCE = ImmutableMap.<String, Integer>
            builder()
            .put("GESTURE FLIP", R.raw.gesture_hmms_back_flip)
            .put("GESTURE FORWARD", R.raw.gesture_hmms_forward_move)
            .put("GESTURE UP", R.raw.gesture_hmms_up_flip)
            .put("GESTURE DOWN", R.raw.gesture_hmms_down_flip)
            .put("GESTURE SHAKE", R.raw.gesture_hmms_shake)
            .put("GESTURE IN FLIP", R.raw.gesture_hmms_in_flip)
            .put("GESTURE OUT FLIP", R.raw.gesture_hmms_out_flip)
            .put("GESTURE NONE", R.raw.gesture_hmms_none)
            .build();

    @Override
    public HmmModel createHmmModel(String gesture) {
        // Names missing from the table reach the RuntimeException below. A known name whose
        // resource fails to load prints the stack trace and returns null.
        if (GESTURES_BY_RESOURCE.containsKey(gesture)) {
            int resourceId = GESTURES_BY_RESOURCE.get(gesture);
            try {
                return new HmmModelFromResource(mContext, resourceId);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        throw new RuntimeException("The gesture is not supported!");
    }

}
