/*
 * Long-lived service that owns the ambient parts outside the dream: tilt and wrist-gesture
 * detection, IMU logging, its ambient settings, accessibility, and the ambient lite manager it
 * hands to binding watch faces. It listens for the dreaming broadcasts. Going into ambient over an
 * app starts an ambient lite session that brings the watch face forward, and waking resumes the
 * app saved in mLastApp. Launches go through startActivityOf, whose result tells the manager
 * whether each one worked.
 */
package com.google.android.wearable.ambient;

import android.app.ActivityTaskManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.internal.util.IndentingPrintWriter;
import com.google.android.clockwork.common.wearable.pm.Packages;
import com.google.android.clockwork.settings.DefaultAmbientConfig;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The ambient service, started at boot by {@link BootCompletedReceiver}. It creates the parts of
 * ambient mode, sets them going, and stops them when it is destroyed.
 */
public class AmbientService extends Service {
    private TiltSensorListener mTiltSensorListener;
    private WristGestureDetectorController mWristGestureDetectorController;
    private IMULogger mImuLogger;
    private AmbientLiteManager mAmbientLiteManager;
    private SecAmbientConfig mSecAmbientConfig;
    private AccessibilityController mAccessibilityController;
    /** The app that was on top when the ambient lite session began. */
    private ComponentName mLastApp;

    private final BroadcastReceiver mDreamingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DREAMING_STARTED.equals(intent.getAction())) {
                onDreamingStarted();
            } else {
                onDreamingStopped();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The UI controller is told the service is live and given a way to query the focused root
        // task whenever it needs one.
        AmbientServiceUIController.getInstance().setActiveAmbientService(true);
        AmbientServiceUIController.getInstance()
                .setAutoResumeActivitySupplier(AmbientService::getFocusedRootTask);

        mTiltSensorListener = new TiltSensorListener(getContentResolver(),
                new PowerManagerProxy(this), getSystemService(SensorManager.class),
                DefaultAmbientConfig.getInstance(this));
        // The tilt listener can ask at any time whether the watch face is on top, through the same
        // focused-task query.
        mTiltSensorListener.setIsWatchFaceOnTopSupplier(this::isWatchFaceOnTop);
        mTiltSensorListener.startListening(this);
        mTiltSensorListener.checkForWetMode(this);

        // The tilt sensor listener is the hardware ungaze detector.
        mWristGestureDetectorController =
                new WristGestureDetectorController(this, mTiltSensorListener);
        mWristGestureDetectorController.start();

        mImuLogger = new IMULogger(this);
        mImuLogger.start();

        mAmbientLiteManager = new AmbientLiteManager(this);
        mSecAmbientConfig = new SecAmbientConfig(getContentResolver());
        mSecAmbientConfig.start();
        mAccessibilityController = new AccessibilityController(this);
        mAccessibilityController.start();
        IntentFilter dreaming = new IntentFilter(Intent.ACTION_DREAMING_STARTED);
        dreaming.addAction(Intent.ACTION_DREAMING_STOPPED);
        // Registered last, after every field the callbacks use has been set, so an early broadcast
        // cannot reach a null part.
        registerReceiver(mDreamingReceiver, dreaming, RECEIVER_EXPORTED);
    }

    /** Watch faces bind the service to attach for ambient lite. */
    @Override
    public IBinder onBind(Intent intent) {
        return mAmbientLiteManager;
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no dreaming callback runs against the parts being stopped below.
        unregisterReceiver(mDreamingReceiver);
        mAccessibilityController.stop();
        mSecAmbientConfig.stop();
        mAmbientLiteManager.reset();
        mImuLogger.stop();
        mWristGestureDetectorController.destroy();
        mTiltSensorListener.stopListening(this);
        AmbientServiceUIController.getInstance().setActiveAmbientService(false);
        super.onDestroy();
    }

    static ActivityTaskManager.RootTaskInfo getFocusedRootTask() {
        try {
            return ActivityTaskManager.getService().getFocusedRootTaskInfo();
        } catch (RemoteException e) {
            // A failed call to the system service is treated like having no focused task, so
            // callers handle a single null case.
            return null;
        }
    }

    /** The top activity of the focused root task, or null when there is none. */
    static ComponentName getTopActivity() {
        ActivityTaskManager.RootTaskInfo focused = getFocusedRootTask();
        return focused != null ? focused.topActivity : null;
    }

    private boolean isWatchFaceOnTop() {
        ComponentName top = getTopActivity();
        // Only the class name is compared with the system UI main activity name; the package is
        // not checked.
        return top != null && top.getClassName().equals(Packages.getSysUiMainActivityName(this));
    }

    /**
     * Going into ambient over an app other than the watch face begins an ambient lite session:
     * once the overlay with the app's screenshot is drawn, the watch face is brought to the front.
     */
    private void onDreamingStarted() {
        // The lock sound plays on every dreaming start, even when no session begins.
        mAccessibilityController.playLockSound();
        ComponentName top = getTopActivity();
        // No session starts over the watch face or when the top is unknown, and mLastApp then
        // keeps its earlier value.
        if (top == null || isWatchFaceOnTop()) {
            return;
        }
        mLastApp = top;
        // The launch callback is queued before onInitializeAmbient, so it is already registered
        // when initialising begins.
        mAmbientLiteManager.postOnOverlayDrawnOrFailure(() -> {
            if (startActivityOf(new ComponentName(Packages.getSysUiPackageName(this),
                    Packages.getSysUiMainActivityName(this)))) {
                mAmbientLiteManager.onWatchFaceLaunched();
            } else {
                mAmbientLiteManager.onWatchFaceFailedToLaunch();
            }
        });
        // The first argument is true unless the UI controller says to ignore the auto-resume
        // timeout; the second is the configured last-app time.
        mAmbientLiteManager.onInitializeAmbient(
                !AmbientServiceUIController.getInstance().ignoreAutoResumeTimeout(this, null),
                mSecAmbientConfig.getShowLastAppTime(), null);
    }

    /**
     * Waking in ambient lite ends the session and brings the last app back. A wake while the
     * session is still entering ends it once entering has finished.
     */
    private void onDreamingStopped() {
        // Example: the wake arrives mid-entry, so this returns at once; when entering ends the
        // repost runs this again, isTransitioning is now false, and if isInAmbientLite holds the
        // exit path below runs.
        if (mAmbientLiteManager.isTransitioning()) {
            // Posted, so that the manager has settled in ambient lite before this runs again.
            mAmbientLiteManager.postOnEnteringTransitionFinished(
                    () -> getMainThreadHandler().post(this::onDreamingStopped));
            return;
        }
        // Without a session there is no saved app to resume.
        if (!mAmbientLiteManager.isInAmbientLite()) {
            return;
        }
        mAmbientLiteManager.postOnExitingTransitionFinishedOrFailure(() -> {
            if (startActivityOf(mLastApp)) {
                mAmbientLiteManager.onActivityAutoResumed();
            } else {
                mAmbientLiteManager.onActivityFailedToAutoResume();
            }
        });
        mAmbientLiteManager.onExitAmbientOrUnlock(true);
    }

    /**
     * Returns false instead of throwing when the launch fails, so the manager always hears one
     * outcome; NEW_TASK is needed because a service has no task of its own.
     */
    private boolean startActivityOf(ComponentName component) {
        try {
            startActivity(new Intent().setComponent(component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            Log.w("AmbientService", "Unable to start " + component, e);
            return false;
        }
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        IndentingPrintWriter ipw = new IndentingPrintWriter(writer, "  ");
        mWristGestureDetectorController.dump(ipw);
        ipw.println("TiltSensorListener");
        ipw.increaseIndent();
        mTiltSensorListener.dump(ipw);
        ipw.decreaseIndent();
        mAmbientLiteManager.dump(ipw);
        // The indenting writer wraps the given one, so it is flushed to push out what it holds.
        ipw.flush();
    }
}
