/*
 * Turns callbacks from wrist-gesture and ungaze detectors into injected key presses for the
 * system. start() and stop() gate the detectors on global settings that are read again at every
 * start. The wrist detector is created lazily on the first start with gestures on, while the
 * ungaze detector is either the hardware one given to the constructor or a software one created on
 * demand. One content observer restarts the detectors when the gesture settings change; another
 * caches the ungaze-sleep flag under mLock for onGesture to read. After destroy(), start, stop and
 * onGesture do nothing.
 */
package com.google.android.wearable.ambient;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.hardware.input.InputManager;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.Settings;
import android.util.EventLog;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.android.clockwork.gestures.detector.GestureEvent;
import com.android.clockwork.gestures.detector.WristGestureDetector;
import com.android.clockwork.gestures.detector.WristGestureDetectorListener;
import com.android.clockwork.gestures.detector.WristGestures;
import com.android.clockwork.gestures.detector.ungaze.DefaultUngazeDetector;
import com.android.clockwork.gestures.detector.ungaze.UngazeDetector;
import com.android.internal.annotations.GuardedBy;
import com.android.internal.logging.MetricsLogger;
import com.android.internal.util.CollectionUtils;
import com.android.internal.util.IndentingPrintWriter;
import com.google.android.clockwork.common.wearable.pm.Packages;

import java.util.List;

public final class WristGestureDetectorController implements WristGestureDetectorListener {

    private static final String TAG = "WristGestureCtrl";

    /**
     * Guards mUngazeSleepEnabled, which FeatureFlagObserver writes from its notification thread
     * and onGesture reads.
     */
    private final Object mLock = new Object();

    /**
     * True between start() and stop(); onGesture only emits keys while it is set.
     */
    private boolean mStarted;
    /**
     * Set once by destroy() and never cleared, so the instance cannot be restarted.
     */
    private boolean mDestroyed;

    private final Context mContext;

    // The sampling rate to be used for the detectors.
    private final int mSamplingRate;
    /**
     * Read once from resources; when true the ungaze detector is the constructor argument and no
     * software detector is ever made.
     */
    private final boolean mHardwareUngazeEnabled;

    // Detector instance variables.
    // mWristGestureDetector: This is used to detect regular wrist gestures.
    // mUngazeDetector: This is used to detect ungaze gestures. It comes from one of these cases:
    // * When the device has ungaze HW support, the detector passed to the constructor is used.
    // * When the device has no ungaze HW support and ungaze is enabled, a software detector is created.
    // * It stays unset when the device has no ungaze HW support and ungaze is disabled.
    private WristGestureDetector mWristGestureDetector;
    private UngazeDetector mUngazeDetector;
    private final FeatureFlagObserver mFeatureFlagObserver;

    @GuardedBy("mLock")
    private boolean mUngazeSleepEnabled;

    /**
     * When the hardware ungaze config is true, ungazeDetector must be non-null, because it is used
     * directly; otherwise the argument is ignored.
     */
    public WristGestureDetectorController(Context context, UngazeDetector ungazeDetector) {
        mContext = context;
        mSamplingRate = WristGestures.getDefaultSamplingRateForDevice(context);

        logDebug("sampling rate is: " + mSamplingRate);

        // Fails fast here so no detector is ever built with an unsupported rate.
        if (!WristGestures.isValidSamplingRate(mSamplingRate)) {
            throw new RuntimeException("The sampling rate is not supported!");
        }

        mFeatureFlagObserver = new FeatureFlagObserver();
        mFeatureFlagObserver.register();
        // Read after registering so later flag changes reach the observer; the observer skips
        // updates that match this cached value.
        mUngazeSleepEnabled = mFeatureFlagObserver.isUngazeSleepEnabled();

        mHardwareUngazeEnabled = context.getResources()
                .getBoolean(R.bool.config_supportHardwareUngazeSensor);

        if (mHardwareUngazeEnabled) {
            // If we have hardware support, then we initialize the detector in the beginning.
            mUngazeDetector = ungazeDetector;
            mUngazeDetector.setGestureDetectorListener(this);
        }
    }

    /**
     * Starts the sensor.
     */
    public void start() {
        // Repeated calls are no-ops, and after destroy() this never starts anything.
        if (!mStarted && !mDestroyed) {
            mStarted = true;
            startInternal();
        }
    }

    /**
     * Stops the sensor.
     */
    public void stop() {
        // Only stops when started and not destroyed, so calling stop() twice or after destroy()
        // does nothing.
        if (mStarted && !mDestroyed) {
            mStarted = false;
            stopInternal();
        }
    }

    private void startInternal() {
        Trace.beginSection("WristGestureDetectorController.startInternal");
        // Both settings are read afresh here, which is what lets the restart in
        // mWristGestureEnabledObserver pick up new values.
        boolean isWristGesturesEnabled = isWristGesturesModeEnabled();
        boolean isUngazeEnabled = isUngazeEnabled();
        Log.d(TAG, "Starting: GesturesEnabled-" + isWristGesturesEnabled + " UngazeEnabled-"
                + isUngazeEnabled);
        if (isWristGesturesEnabled) {
            // Initialize the detectors if not done already.
            if (mWristGestureDetector == null) {
                // init() also registers the settings observer, and runs only while the detector is
                // null, so registration happens once per instance.
                init();
            }
            mWristGestureDetector.start();
        }

        if (isUngazeEnabled) {
            if (mUngazeDetector == null) {
                // Creates a software detector unless hardware ungaze is in use; with hardware the
                // detector was already set in the constructor.
                initSoftwareUngaze();
            } else {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "mUngazeDetector != null");
                }
            }
            // Starts whichever ungaze detector is now set; if none could be created it does
            // nothing.
            onInteractionCue();
        }
        Trace.endSection();

    }

    private void stopInternal() {
        Trace.beginSection("WristGestureDetectorController.stopInternal");
        Log.d(TAG, "Stopping detectors: GesturesEnabled-" + isWristGesturesModeEnabled()
                + " gestureDetector-" + (mWristGestureDetector != null) + " ungazeEnabled-"
                + isUngazeEnabled() + " ungaze-" + (mUngazeDetector != null));
        // Stops every detector that exists, whatever the current settings, so one started under
        // old settings is still stopped.
        if (mWristGestureDetector != null) {
            mWristGestureDetector.stop();
        }

        if (mUngazeDetector != null) {
            mUngazeDetector.stop();
        }
        Trace.endSection();
    }

    /**
     * Stops the sensor and releases resources associated with it.
     */
    public void destroy() {
        logDebug("destroy...");
        // Listeners are cleared before stopping so no further onGesture calls arrive from a
        // detector being torn down.
        if (mWristGestureDetector != null) {
            mWristGestureDetector.setGestureDetectorListener(null);
            mWristGestureDetector.stop();
            mWristGestureDetector = null;
        }

        if (mUngazeDetector != null) {
            mUngazeDetector.setGestureDetectorListener(null);
            mUngazeDetector.stop();
            mUngazeDetector = null;
        }
        // Unregisters both observers; mDestroyed then turns start, stop and onGesture into no-ops.
        mContext.getContentResolver().unregisterContentObserver(mWristGestureEnabledObserver);
        mContext.getContentResolver().unregisterContentObserver(mFeatureFlagObserver);
        mDestroyed = true;
    }

    @Override
    public void onGesture(GestureEvent gestureEvent) {
        Log.d(TAG, gestureEvent.toString());
        // Gestures that arrive while stopped or after destroy are logged but neither injected nor
        // written to the event log.
        if (!mStarted || mDestroyed) {
            Log.d(TAG, "Not started, so not emitting key code.");
            return;
        }
        int keyEventCode = KeyEvent.KEYCODE_UNKNOWN;

        // Up and down gestures emit no key.
        switch (gestureEvent.gesture) {
            case "GESTURE IN FLIP": keyEventCode = KeyEvent.KEYCODE_NAVIGATE_PREVIOUS; break;
            case "GESTURE OUT FLIP": keyEventCode = KeyEvent.KEYCODE_NAVIGATE_NEXT; break;
            case "GESTURE SHAKE": keyEventCode = KeyEvent.KEYCODE_HOME; break;
            case "GESTURE UNGAZE":
                // Example: flag on and home on top gives KEYCODE_SLEEP; flag off, or any other top
                // activity, gives KEYCODE_SOFT_SLEEP.
                synchronized (mLock) {
                    // Only sleep outright when the flag is on and home is on top; otherwise soft sleep.
                    keyEventCode = mUngazeSleepEnabled && isHomeTopActivity()
                            ? KeyEvent.KEYCODE_SLEEP
                            : KeyEvent.KEYCODE_SOFT_SLEEP;
                    // Count ungaze gestures made outside of home.
                    if (!isHomeTopActivity()) {
                        MetricsLogger.count(mContext, "watch_platform_gesture_ungaze", 1);
                    }
                }
        }

        // A full key press is a DOWN then an UP with the same timestamp; async mode returns
        // without waiting for either event to be handled.
        if (keyEventCode != KeyEvent.KEYCODE_UNKNOWN) {
            long now = SystemClock.uptimeMillis();
            InputManager inputManager = InputManager.getInstance();
            inputManager.injectInputEvent(new KeyEvent(
                    now, now, KeyEvent.ACTION_DOWN, keyEventCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD,
                    0, KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_KEYBOARD),
                    InputManager.INJECT_INPUT_EVENT_MODE_ASYNC);
            inputManager.injectInputEvent(new KeyEvent(
                    now, now, KeyEvent.ACTION_UP, keyEventCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD,
                    0, KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_KEYBOARD),
                    InputManager.INJECT_INPUT_EVENT_MODE_ASYNC);
        }

        // Written for every gesture that got past the started check, including ones that mapped to
        // no key.
        EventLog.writeEvent(1005000, gestureEvent.gesture,
                gestureEvent.processingLatencyMs, gestureEvent.confidence, gestureEvent.durationMs);
    }

    private boolean isHomeTopActivity() {
        ActivityManager activityManager =
                (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task; an empty or null list leaves the result
        // false.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        boolean isHomeTopActivity = false;
        if (!CollectionUtils.isEmpty(tasks)) {
            // Home means the top activity's class name equals the system UI main activity name.
            isHomeTopActivity = tasks.get(0).topActivity.getClassName().equals(
                    Packages.getSysUiMainActivityName(mContext));
        }
        return isHomeTopActivity;
    }

    private void init() {
        logDebug("init...");

        // The controller becomes the listener, so detected gestures come back through onGesture.
        mWristGestureDetector = WristGestures.getDefaultWristGestureDetector(mContext, mSamplingRate);
        mWristGestureDetector.setGestureDetectorListener(this);
        // Watches both settings that isWristGesturesModeEnabled combines, so a change to either
        // triggers a restart.
        mContext.getContentResolver().registerContentObserver(
                        Settings.Global.getUriFor("master_gestures_enabled"),
                true /* notifyForDescendants */,
                        mWristGestureEnabledObserver);
        mContext.getContentResolver().registerContentObserver(
                        Settings.Global.getUriFor("com.google.android.clockwork.settings.prop_wrist_gest_enabled"),
                true /* notifyForDescendants */,
                        mWristGestureEnabledObserver);
    }

    private void initSoftwareUngaze() {
        logDebug("initUngaze()");
        // Also guards direct calls: returns without change when ungaze is off or hardware ungaze
        // owns the detector.
        if (!isUngazeEnabled() || mHardwareUngazeEnabled) {
            // If ungaze is not enabled or we are currently using hardware ungaze, then there is
            // nothing to do in this function.
            return;
        }

        // Stop the existing mUngazeDetector if any.
        if (mUngazeDetector != null) {
            // Stopping the old detector before replacing it keeps a dropped instance from running
            // on.
            mUngazeDetector.stop();
        }

        // The software detector is told whether wrist gestures are on;
        // mWristGestureEnabledObserver keeps that value current later.
        mUngazeDetector = new DefaultUngazeDetector(mContext,
                mSamplingRate,
                isWristGesturesModeEnabled());
        logDebug("Created new UngazeDetector instance");
        mUngazeDetector.setGestureDetectorListener(this);
    }

    private void onInteractionCue() {
        logDebug("onInteractionCue()");
        if (mUngazeDetector != null) {
            logDebug("mUngazeDetector.start()");
            mUngazeDetector.start();
        }
    }

    private final boolean isUngazeEnabled() {
        final boolean isUngazeEnabled =
                Settings.Global.getInt(mContext.getContentResolver(), "ungaze_enabled", 0) == 1;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "isUngazeEnabled()" + " = " + isUngazeEnabled);
        }
        return isUngazeEnabled;
    }

    private boolean isWristGesturesModeEnabled() {
        final boolean isMasterGesturesEnabled =
                Settings.Global.getInt(mContext.getContentResolver(),
                        "master_gestures_enabled", 0) == 1;
        final int propWristGesturesEnabled = Settings.Global.getInt(
                mContext.getContentResolver(), "com.google.android.clockwork.settings.prop_wrist_gest_enabled", 0);
        // Both settings must equal 1; for example master 1 and prop 0 gives false.
        return isMasterGesturesEnabled && (propWristGesturesEnabled == 1);
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing this controller, so
     * that thread must have a looper and onChange runs on it.
     */
    private final ContentObserver mWristGestureEnabledObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            if (mUngazeDetector != null) {
                // Passes the new gesture state to the ungaze detector before the restart below.
                mUngazeDetector.setGesturesEnabled(isWristGesturesModeEnabled());
            }
            // Saved because stop() clears mStarted; a controller that was stopped stays stopped
            // after the change.
            boolean wasStarted = mStarted;
            // Restart the detectors if they were running when the underlying setting changed.
            stop();
            if (wasStarted) {
                start();
            }
        }
    };

    /**
     * Only formats output when debug logging is enabled for TAG.
     */
    private void logDebug(String log) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, log);
        }
    }

    public void dump(IndentingPrintWriter pw) {
        pw.println("WristGestureDetectorController");
        pw.increaseIndent();
        pw.printPair("mStarted", mStarted);
        pw.println();
        pw.printPair("mDestroyed", mDestroyed);
        pw.println();
        // The settings are read live here, not from any cached state.
        pw.printPair("isWristGesturesEnabled", isWristGesturesModeEnabled());
        pw.println();
        pw.printPair("isUngazeEnabled", isUngazeEnabled());
        pw.println();
        pw.decreaseIndent();
    }

    /**
     * Observer for changes to feature flags relevant to this class.
     */
    class FeatureFlagObserver extends ContentObserver {

        /**
         * With no handler, change notifications are not posted to a looper and may arrive on
         * another thread, hence the mLock use in onChange.
         */
        FeatureFlagObserver() {
            super(null /* handler */);
        }

        /**
         * Registers this instance with content resolver for notifications.
         */
        void register() {
            // Registered for this one URI only, without descendants.
            mContext.getContentResolver().registerContentObserver(
                    Settings.Global.getUriFor("ungaze_sleep_enabled"),
                    false /* notifyForDescendants */, this);
        }

        /**
         * @return whether or not the ungaze sleep feature flag is enabled
         */
        boolean isUngazeSleepEnabled() {
            return Settings.Global.getInt(mContext.getContentResolver(),
                    "ungaze_sleep_enabled", 0) == 1;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Ignores notifications for any other URI.
            if (!Settings.Global.getUriFor("ungaze_sleep_enabled").equals(uri)) {
                return;
            }

            boolean newFlagState = isUngazeSleepEnabled();
            synchronized (mLock) {
                // Returns early when the value did not actually change, so only real transitions
                // are logged.
                if (mUngazeSleepEnabled == newFlagState) {
                    return;
                }
                // update the flag state
                mUngazeSleepEnabled = newFlagState;
                logDebug("Ungaze sleep feature flag changed: " + mUngazeSleepEnabled);
            }
        }
    }
}
