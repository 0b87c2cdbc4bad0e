/*
 * Wakes the watch when a wrist-tilt gesture sensor reports a raise, and turns lowering events into
 * ungaze gestures for a registered gesture listener. startListening registers a settings observer
 * and a power-save broadcast receiver, creates the wet-mode connection, then calls
 * setUpTiltDetector, which registers this object with the SensorManager; stopListening undoes each
 * step. Sensor events reach onSensorChanged, which sends value 1 of the tilt sensor to handleGaze
 * and value 0, or any wrist-down sensor event, to handleUngaze. handleGaze first notifies the
 * wet-mode service when connected, then calls the power manager's wakeUp. checkForWetMode and
 * detachFromWetMode bind and unbind that service, and need startListening to have created the
 * connection first.
 */
package com.google.android.wearable.ambient;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.Slog;

import com.android.clockwork.gestures.detector.GestureEvent;
import com.android.clockwork.gestures.detector.WristGestureDetectorListener;
import com.android.clockwork.gestures.detector.ungaze.UngazeDetector;
import com.google.android.clockwork.lefty.LeftyModeManager;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.display.IWetModeEnabledListener;
import com.google.android.clockwork.settings.display.IWetModeTilt;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Processes tilt sensor events to wake the watch.
 */
public class TiltSensorListener implements SensorEventListener, UngazeDetector {
    /**
     * Used both as the log tag and as the tag checked by Log.isLoggable before debug output.
     */
    private static final String TAG = "AmbientService";
    /**
     * handleGaze resets a latency above this to 0 instead of capping it: 300 ms stays 300, but 800
     * ms becomes 0.
     */
    private static final long MAX_LATENCY_MS = 500L;

    /**
     * Compared with event.sensor.getType() in onSensorChanged and requested in
     * registerSensorListener.
     */
    private static final int TYPE_WRIST_TILT_GESTURE = 26;
    /**
     * Passed unchanged as the second argument of mPowerManager.wakeUp.
     */
    private static final int WAKE_LOCK_ACQUIRE_SCREEN = 10;

    // Type of the new wrist sensor
    private static final int SEM_TYPE_WRIST_DOWN_SENSOR = 69655;

    /**
     * Paired with an explicit package in checkForWetMode, so only that package's service can match
     * the bind intent.
     */
    private static final String ACTION_BIND_WET_MODE_TILT =
            "com.google.android.clockwork.settings.BIND_WET_MODE_TILT";

    /**
     * Set before the bind completes and cleared only in detachFromWetMode, so checkForWetMode
     * never binds twice and detachFromWetMode only unbinds a connection it bound.
     */
    private boolean mBoundToWetModeService;
    private final ContentResolver mContentResolver;
    private final LeftyModeManager mLeftyModeManager;
    private final Listener mListener = new Listener();
    /**
     * Lefty state compared with the current setting in setUpTiltDetector to decide whether a
     * registered sensor must be re-registered.
     */
    private boolean mLefty;
    private final AmbientConfig mAmbientConfig;
    /**
     * Wall-clock time of the last register or unregister attempt, -1 before any; shown in logs and
     * dump.
     */
    private long mLastRegistrationEvent = -1;
    /**
     * Wall-clock time of the last wake from a tilt, -1 until one happens; only shown in dump.
     */
    private long mLastTilt = -1;
    private final PowerManagerProxy mPowerManager;
    private boolean mRegistered;
    private final SensorManager mSensorManager;
    /**
     * Null until the service connects and again after a disconnect or a dead binding, so every use
     * checks for null.
     */
    private IWetModeTilt mWetModeTilt;
    /**
     * Created in startListening; the bind and unbind calls both pass this same object.
     */
    private WetModeConnection mWetModeConnection;
    /**
     * When it is null, handleGaze treats the watch face as not on top.
     */
    private Supplier<Boolean> mIsWatchFaceOnTopSupplier;

    /**
     * Cached copy of the config's tilt-to-wake flag; it stays false until updateValueOfTiltToWake
     * runs, so raises are ignored until then.
     */
    private boolean mIsAmbientTiltToWake = false;

    /**
     * Receives ungaze gestures forwarded from the sensor events.
     */
    private WristGestureDetectorListener mUngazeListener;
    /**
     * Switched by start and stop; handleUngaze forwards gestures only while it is true and a
     * listener is set.
     */
    private boolean mShouldListenForUngaze = false;

    /**
     * A power-save mode change re-runs setUpTiltDetector.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            setUpTiltDetector();
        }
    };

    /**
     * Only stores the collaborators and reads the lefty setting; nothing is registered until
     * startListening.
     */
    public TiltSensorListener(ContentResolver resolver, PowerManagerProxy pm, SensorManager sm,
            AmbientConfig config) {
        mContentResolver = resolver;
        mAmbientConfig = config;
        mPowerManager = pm;
        mSensorManager = sm;
        mLeftyModeManager = new LeftyModeManager();
        mLefty = isLefty();
    }

    public void startListening(Context context) {
        // With notifyForDescendants false, only a change to exactly this setting reaches the
        // observer.
        mContentResolver.registerContentObserver(
                Settings.Global.getUriFor("ambient_tilt_to_wake"), false, mListener);

        mWetModeConnection = new WetModeConnection(context);
        context.registerReceiver(mReceiver,
                new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        // The first registration also reads the tilt-to-wake value, because registering goes on to
        // updateValueOfTiltToWake.
        setUpTiltDetector();
    }

    /**
     * Must follow startListening, since unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    public void stopListening(Context context) {
        context.unregisterReceiver(mReceiver);
        mContentResolver.unregisterContentObserver(mListener);
        unregisterSensorListener();
        detachFromWetMode(context);
    }

    public void setIsWatchFaceOnTopSupplier(Supplier<Boolean> isWatchFaceOnTopSupplier) {
        mIsWatchFaceOnTopSupplier = isWatchFaceOnTopSupplier;
    }

    /**
     * Re-evaluates registration through setUpTiltDetector; the argument goes only to the debug
     * log.
     */
    void overridePowerSaverTilt(boolean allow) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Slog.d(TAG, "Overriding PST: " + allow);
        }
        setUpTiltDetector();
    }

    void checkForWetMode(Context context) {
        if (!mBoundToWetModeService) {
            Intent settingsIntent = new Intent(ACTION_BIND_WET_MODE_TILT)
                    .setPackage("com.google.android.apps.wearable.settings");
            // BIND_AUTO_CREATE starts the service if it is not already running.
            boolean bound = context.bindService(settingsIntent, mWetModeConnection, Context.BIND_AUTO_CREATE);
            // The connection stays held, even before it connects or when the bind fails, until
            // detachFromWetMode unbinds it.
            mBoundToWetModeService = true;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Checking for WetMode: " + bound);
            }
        }
    }

    void detachFromWetMode(Context context) {
        if (mBoundToWetModeService) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Detaching from Wet Mode");
            }
            // Clears the remote listener before unbinding, so the service stops calling back into
            // this object.
            if (mWetModeTilt != null) {
                try {
                    mWetModeTilt.setWetModeEnabledListener(null);
                } catch (RemoteException e) {
                    Slog.e(TAG, e.toString());
                }
            }
            // A failed unbind is logged, and the flag is still cleared below.
            try {
                context.unbindService(mWetModeConnection);
            } catch (IllegalArgumentException e) {
                Slog.e(TAG, e.toString());
            }
            mBoundToWetModeService = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the tilt sensor, value 1 is a raise and value 0 a lowering, and any other value is
        // ignored; every wrist-down sensor event counts as a lowering.
        if (event.sensor.getType() == TYPE_WRIST_TILT_GESTURE) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Tilt from: " + event.sensor + " -> "
                        + Arrays.toString(event.values));
            }
            if (event.values[0] == 1f) {
                if (!mIsAmbientTiltToWake) {
                    SecLogUtil.logD("Ambient", "AmbientTilToWake is disabled");
                    return;
                }
                // These settings are read on each raise, not cached, and a missing setting reads
                // as 0, meaning off.
                boolean powerSaverOn = Settings.Global.getInt(mContentResolver, Settings.Global.LOW_POWER_MODE, 0) == 1;
                boolean theaterModeOn = Settings.Global.getInt(mContentResolver, "setting_theater_mode_on", 0) == 1;
                boolean bedtimeModeOn = Settings.Global.getInt(mContentResolver, "setting_bedtime_mode_running_state", 0) == 1;
                SecLogUtil.logD("Ambient", "theaterModeOn: " + theaterModeOn + ", bedtimeModeOn: " + bedtimeModeOn);

                // If any of the three modes is on, the raise is dropped with no wet-mode notice
                // and no wake.
                if (!powerSaverOn && !theaterModeOn && !bedtimeModeOn) {
                    handleGaze(event);
                }
            } else if (event.values[0] == 0f) {
                handleUngaze(event);
            }
        } else if (event.sensor.getType() == SEM_TYPE_WRIST_DOWN_SENSOR) {
            handleUngaze(event);
        }
    }

    /**
     * A failed remote call to the wet-mode service is logged, and the wake still goes ahead.
     */
    private void handleGaze(SensorEvent event) {
        try {
            if (mWetModeTilt != null) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Slog.d(TAG, "Notifying Wet Mode");
                }
                mWetModeTilt.incomingTiltToWake();
            }
        } catch (RemoteException e) {
            Slog.e(TAG, e.toString());
        }
        // Backdate the wake-up by the event latency, unless it is implausibly large.
        long latency = TimeUnit.NANOSECONDS.toMillis(
                SystemClock.elapsedRealtimeNanos() - event.timestamp);
        // Example: if the event is stamped 300 ms before now, the wake time is uptimeMillis()
        // minus 300; a timestamp in the future gives a negative latency, so it is set to 0.
        if (latency < 0) {
            latency = 0;
        }
        if (latency > MAX_LATENCY_MS) {
            latency = 0;
        }

        boolean isShowingWatchFace = false;
        if (mIsWatchFaceOnTopSupplier != null) {
            isShowingWatchFace = mIsWatchFaceOnTopSupplier.get();
        }
        SecLogUtil.logD("Ambient", "isWatchFaceOnTop = : " + isShowingWatchFace);

        // The reason string tells the power manager whether the watch face was on top when the
        // wrist was raised.
        String reason = "tiltToWake";
        if (isShowingWatchFace) {
            reason = "tiltToWakeOnWF";
        }

        // Latency is a duration, so subtracting it from uptimeMillis backdates the wake even
        // though it was measured on the elapsed-realtime clock.
        mPowerManager.wakeUp(SystemClock.uptimeMillis() - latency,
                WAKE_LOCK_ACQUIRE_SCREEN, reason);
        mLastTilt = System.currentTimeMillis();
    }

    private void handleUngaze(SensorEvent event) {
        if (mShouldListenForUngaze && mUngazeListener != null) {
            // Both times in the gesture use the current elapsed realtime; the sensor's own
            // timestamp is not carried over.
            GestureEvent gestureEvent =
                    new GestureEvent("GESTURE UNGAZE", 0f, 0, 0, SystemClock.elapsedRealtime(),
                            SystemClock.elapsedRealtime());
            mUngazeListener.onGesture(gestureEvent);
        } else {
            // Logged without an isLoggable check, so every dropped lowering event is written.
            Slog.d(TAG, "Ignoring ungaze sensor change: " + Arrays.toString(event.values));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // we're not interested in this
    }

    // UngazeDetector Implementation
    @Override
    public void setGestureDetectorListener(WristGestureDetectorListener listener) {
        mUngazeListener = listener;
    }

    @Override
    public void setGesturesEnabled(boolean enabled) {
    }

    @Override
    public void start() {
        mShouldListenForUngaze = true;
    }

    @Override
    public void stop() {
        mShouldListenForUngaze = false;
    }

    /**
     * Runs from startListening, the power-save receiver and overridePowerSaverTilt. Example:
     * registered with mLefty false and the setting now lefty, it pushes lefty mode, records it,
     * unregisters, and then registers again and refreshes the tilt flag.
     */
    private void setUpTiltDetector() {
        // shouldUnregisterSensorListener returns false here, so this branch is not taken.
        if (shouldUnregisterSensorListener()) {
            unregisterSensorListener();
            return;
        }
        boolean newLefty = isLefty();
        // While unregistered, the current lefty value is pushed to the LeftyModeManager on every
        // call.
        if (!mRegistered || mLefty != newLefty) {
            mLeftyModeManager.setLeftyMode(newLefty);
        }
        if (mRegistered && mLefty != newLefty) {
            mLefty = newLefty;
            unregisterSensorListener();
        }
        if (mRegistered) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Sensor already registered at " + mLastRegistrationEvent);
            }
        } else {
            registerSensorListener();
            updateValueOfTiltToWake();
        }
    }

    private void registerSensorListener() {
        // Asks for the wake-up variant first, so events can arrive while the processor sleeps; the
        // non-wake-up sensor is the fallback.
        Sensor sensor = mSensorManager.getDefaultSensor(TYPE_WRIST_TILT_GESTURE, true);
        // fetch the new sensor of wrist tilt(Accelerometer)
        Sensor tiltAccelerometerSensor =
                mSensorManager.getDefaultSensor(SEM_TYPE_WRIST_DOWN_SENSOR, true);

        if (sensor == null) {
            sensor = mSensorManager.getDefaultSensor(TYPE_WRIST_TILT_GESTURE);
        }
        // If either sensor is missing, nothing is registered and mRegistered stays false, so the
        // next setUpTiltDetector call tries again.
        if (sensor == null) {
            Slog.e(TAG, "No TYPE_WRIST_TILT_GESTURE sensor registered!");
            return;
        }

        // fall back to the non-wake-up sensor
        if (tiltAccelerometerSensor == null) {
            tiltAccelerometerSensor =
                    mSensorManager.getDefaultSensor(SEM_TYPE_WRIST_DOWN_SENSOR);
        }
        if (tiltAccelerometerSensor == null) {
            Slog.e(TAG, "No SEM_TYPE_WRIST_DOWN_SENSOR sensor registered!");
            return;
        }

        // mRegistered follows only the tilt sensor's result; the wrist-down registration result is
        // not checked.
        mRegistered =
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        // register tiltAccelerometerSensor
        mSensorManager.registerListener(this, tiltAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        // Recorded even when registration fails, as the warning below reports it.
        mLastRegistrationEvent = System.currentTimeMillis();

        if (!mRegistered) {
            Slog.w(TAG, "Unable to register tilt listener at " + mLastRegistrationEvent);
        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Registered tilt at " + mLastRegistrationEvent);
            }
        }
    }

    private void unregisterSensorListener() {
        // Removing this listener drops both sensor registrations at once.
        mSensorManager.unregisterListener(this);
        mRegistered = false;
        mLastRegistrationEvent = System.currentTimeMillis();
    }

    boolean shouldUnregisterSensorListener() {
        return false;
    }

    private boolean isInTheaterMode() {
        return Settings.Global.getInt(mContentResolver, Settings.Global.THEATER_MODE_ON, 0) == 1;
    }

    private boolean isLefty() {
        // A user rotation setting of 2 counts as lefty; any other value, or a missing setting,
        // does not.
        return Settings.System.getInt(mContentResolver, Settings.System.USER_ROTATION, 0) == 2;
    }

    public void dump(PrintWriter pw) {
        pw.print("Enabled: ");
        // Reads the config's current value, which can differ from the cached mIsAmbientTiltToWake
        // until the next update.
        pw.println(mAmbientConfig.isTiltToWake());
        pw.print("Registered: ");
        pw.println(mRegistered);
        pw.print("Last Reg Event: ");
        pw.println(mLastRegistrationEvent);
        pw.print("Theater Mode: ");
        pw.println(isInTheaterMode());
        pw.print("Last Tilt: ");
        pw.println(mLastTilt);
    }

    /**
     * Its callbacks run on the main looper, where it re-reads the tilt-to-wake flag on each
     * setting change.
     */
    private class Listener extends ContentObserver {
        Listener() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            updateValueOfTiltToWake();
        }
    }

    private class WetModeConnection implements ServiceConnection {
        /**
         * The context given to startListening, kept so the callbacks below can unbind themselves.
         */
        private final Context mDetachContext;

        WetModeConnection(Context context) {
            mDetachContext = context;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set again because the system reconnects a live binding after the service restarts.
            mBoundToWetModeService = true;
            try {
                mWetModeTilt = IWetModeTilt.Stub.asInterface(service);
                if (mWetModeTilt != null) {
                    mWetModeTilt.setWetModeEnabledListener(new IWetModeEnabledListener.Stub() {
                        @Override
                        public void onWetModeEnabledStateChanged(boolean enabled) {
                            if (Log.isLoggable(TAG, Log.DEBUG)) {
                                Slog.d(TAG, "Wet mode enabled state has changed: enabled=" + enabled);
                            }
                            // Detached on the main thread, where the connection's state changes.
                            if (!enabled) {
                                mDetachContext.getMainExecutor().execute(
                                        () -> detachFromWetMode(mDetachContext));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure while attaching the listener, remote or not, unbinds the whole
                // connection.
                detachFromWetMode(mDetachContext);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding stays, and the system connects it again when the service restarts, so
            // detachFromWetMode still unbinds it.
            mWetModeTilt = null;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Disconnected from Wet Mode Service");
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Cleared first, so a raise arriving during detach does not call the dead service.
            mWetModeTilt = null;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Slog.d(TAG, "Wet Mode Service binding died");
            }
            // A dead binding is still held until it is unbound.
            detachFromWetMode(mDetachContext);
        }
    }

    void updateValueOfTiltToWake() {
        // The config is re-read before the flag is copied, so the cache matches the stored
        // setting.
        mAmbientConfig.readValues();
        mIsAmbientTiltToWake = mAmbientConfig.isTiltToWake();
        Slog.d(TAG, "updateValueOfTiltToWake isTiltToWake = " + mIsAmbientTiltToWake);
    }
}
