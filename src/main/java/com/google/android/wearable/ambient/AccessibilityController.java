/*
 * Plays a lock sound while accessibility is on. A state listener loads the sound into a SoundPool
 * when accessibility turns on and releases the pool when it turns off. start registers the
 * listener and applies the current state, and stop unregisters it and releases the pool, so
 * playLockSound can sound only between start and stop. mLockSoundSampleId stays -1 until a load
 * succeeds.
 */
package com.google.android.wearable.ambient;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.media.SoundPool;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class AccessibilityController {
    private final AccessibilityManager mAccessibilityManager;
    private final AccessibilityManager.AccessibilityStateChangeListener mAccessibilityStateChangeListener = new AccessibilityManager.AccessibilityStateChangeListener() {
        @Override
        public void onAccessibilityStateChanged(boolean isEnabled) {
            if (isEnabled) {
                // Repeated enabled events keep the existing pool instead of loading the sound
                // again.
                if (mSoundPool == null) {
                    mSoundPool = new SoundPool.Builder().build();
                    mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                            // Status 0 means the load succeeded; on failure the id stays -1 and
                            // playLockSound does nothing.
                            if (status == 0) {
                                mLockSoundSampleId = sampleId;
                            }
                        }
                    });
                    mSoundPool.load(mContext, R.raw.lock, 1);
                }
            } else {
                releaseSoundPool();
            }
        }
    };
    private final Context mContext;
    private int mLockSoundSampleId = -1;
    private SoundPool mSoundPool;

    public AccessibilityController(Context context) {
        this.mContext = context;
        this.mAccessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public void start() {
        this.mAccessibilityManager.addAccessibilityStateChangeListener(this.mAccessibilityStateChangeListener);
        // Accessibility that is already on sends no change, so its state is taken now.
        this.mAccessibilityStateChangeListener.onAccessibilityStateChanged(this.mAccessibilityManager.isEnabled());
    }

    public void stop() {
        this.mAccessibilityManager.removeAccessibilityStateChangeListener(this.mAccessibilityStateChangeListener);
        releaseSoundPool();
    }

    public void playLockSound() {
        if (this.mSoundPool != null && this.mLockSoundSampleId != -1) {
            // Services of every feedback type are counted.
            List<AccessibilityServiceInfo> serviceInfos = this.mAccessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            // Accessibility can be on with no enabled services, and in that case no sound plays.
            if (this.mAccessibilityManager.isEnabled() && !serviceInfos.isEmpty()) {
                // Full left and right volume, priority 1, no loop, normal rate.
                this.mSoundPool.play(this.mLockSoundSampleId, 1.0f, 1.0f, 1, 0, 1.0f);
            }
        }
    }

    private void releaseSoundPool() {
        if (this.mSoundPool != null) {
            // The load listener is cleared first so that a late load completion cannot set a
            // sample id for a released pool.
            this.mSoundPool.setOnLoadCompleteListener(null);
            this.mSoundPool.release();
            this.mSoundPool = null;
            // Resetting the id keeps playLockSound silent until a new pool has loaded the sound.
            this.mLockSoundSampleId = -1;
        }
    }
}
