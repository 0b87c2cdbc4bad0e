/*
 * Tracks whether an ambient service UI is on screen and reports changes to the window manager. One
 * lazily created instance holds an activation flag and two showing flags, one for a global AOD
 * view and one for an ambient window. The reported state is the OR of the two showing flags. It is
 * pushed through a reflective setAmbientServiceShowing call only when it differs from the last
 * pushed value, and only while activated. Two separate checks, each gated by a Settings.Secure
 * flag equal to 1, tell whether one named exercise activity bypasses the auto-resume timeout or
 * the ambient policy.
 */
package com.google.android.wearable.ambient;

import android.app.ActivityTaskManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

import java.util.function.Supplier;

public class AmbientServiceUIController {
    private static final String TAG = AmbientServiceUIController.class.getSimpleName();

    /**
     * Created on the first getInstance call; later calls return that same object.
     */
    private static AmbientServiceUIController sInstance = null;

    private IWindowManager mWindowManager = null;
    /**
     * Last value pushed to the window manager, compared against in updateAmbientServiceShowing to
     * skip repeat calls.
     */
    private boolean mIsAmbientServiceShowing = false;

    private boolean mIsActivatedAmbientService = false;
    private boolean mIsShowingGlobalAODView = false;
    private boolean mIsShowingAmbientWindow = false;

    static final private String IGNORE_AMBIENT_POLICY_KEY = "ignore_ambient_policy";
    static final private String IGNORE_AUTORESUME_TIMEOUT_KEY = "ignore_auto_resume_timeout";
    static final private String SHEALTH_EXERCISE_ACTIVITY_NAME = "com.samsung.android.wear.shealth.app.exercise.view.ExerciseActivity";

    private Supplier<ActivityTaskManager.RootTaskInfo> mAutoResumeActivitySupplier;

    private AmbientServiceUIController() {
        mWindowManager = WindowManagerGlobal.getWindowManagerService();
    }

    public static AmbientServiceUIController getInstance() {
        if (sInstance == null) {
            sInstance = new AmbientServiceUIController();
        }
        return sInstance;
    }

    public boolean isAmbientServiceShowing() {
        Log.i(TAG, "isAmbientServiceShowing = " + mIsAmbientServiceShowing);
        return mIsAmbientServiceShowing;
    }

    private void updateAmbientServiceShowing() {
        Log.i(TAG, "updateAmbientServiceShowing ActivatedAmbientService ="
                + mIsActivatedAmbientService + " / " + "ShowingGlobalAODView = "
                + mIsShowingGlobalAODView + " / " + "ShowingAmbientWindow = "
                + mIsShowingAmbientWindow);

        // While inactive, setter calls only store their flags; nothing is pushed until a setter
        // runs after activation.
        if (!mIsActivatedAmbientService) {
            return;
        }

        boolean isAmbientServiceShowing = mIsShowingGlobalAODView || mIsShowingAmbientWindow;

        Log.i(TAG, "updateAmbientServiceShowing : " + mIsAmbientServiceShowing + " -> "
                + isAmbientServiceShowing);
        if (mIsAmbientServiceShowing != isAmbientServiceShowing) {
            try {
                // Looked up by name through reflection; if the lookup or call throws, the trace is
                // printed and the cached value below still changes, so the same value is not
                // retried.
                mWindowManager.getClass().getMethod("setAmbientServiceShowing", boolean.class)
                        .invoke(mWindowManager, isAmbientServiceShowing);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mIsAmbientServiceShowing = isAmbientServiceShowing;
        }
    }

    private void clearShowingFlags() {
        mIsShowingGlobalAODView = false;
        mIsShowingAmbientWindow = false;
    }

    public void setActiveAmbientService(boolean state) {
        Log.i(TAG, "setActiveAmbientService : " + state);

        // Clearing and pushing happen before the activation flag drops, so an active service
        // reports false on deactivation; if the flag dropped first, the early return in
        // updateAmbientServiceShowing would skip the push.
        if (!state) {
            clearShowingFlags();
            updateAmbientServiceShowing();
        }

        mIsActivatedAmbientService = state;
    }

    public void setShowingGlobalAODView(boolean state) {
        Log.i(TAG, "setShowingGlobalAODView = " + state);
        mIsShowingGlobalAODView = state;
        updateAmbientServiceShowing();
    }

    public void setShowingAmbientWindow(boolean state) {
        Log.i(TAG, "setShowingAmbientWindow = " + state);
        mIsShowingAmbientWindow = state;
        updateAmbientServiceShowing();
    }

    public void setAutoResumeActivitySupplier(Supplier<ActivityTaskManager.RootTaskInfo> supplier) {
        mAutoResumeActivitySupplier = supplier;
    }

    /**
     * Returns true only when the secure setting is 1 and the focused root task's top activity is
     * the exercise activity; a null topStack falls back to the supplier, and if both give null the
     * answer is false.
     */
    public boolean ignoreAutoResumeTimeout(Context context, ActivityTaskManager.RootTaskInfo topStack) {
        boolean ignoreAutoResumeTimeout = Settings.Secure.getInt(context.getContentResolver(), IGNORE_AUTORESUME_TIMEOUT_KEY, 0) == 1;
        if (ignoreAutoResumeTimeout) {
            ActivityTaskManager.RootTaskInfo focusedStack = topStack;
            if (focusedStack == null) {
                if (mAutoResumeActivitySupplier != null) {
                    focusedStack = mAutoResumeActivitySupplier.get(); }
            }

            if (focusedStack != null && focusedStack.topActivity != null) {
                if (SHEALTH_EXERCISE_ACTIVITY_NAME.equals(focusedStack.topActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean ignoreAmbientPolicy(Context context, ComponentName componentName) {
        boolean ignoreAmbientPolicy = Settings.Secure.getInt(context.getContentResolver(), IGNORE_AMBIENT_POLICY_KEY, 0) == 1;
        if (ignoreAmbientPolicy) {
            Log.i(TAG, "ignoreAmbientPolicy = " + componentName);

            // componentName must be non-null when the setting is 1, since its class name is read
            // here.
            if (SHEALTH_EXERCISE_ACTIVITY_NAME.equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
