/*
 * Runs the doze screen while the watch dreams. onCreate builds the config, light controller,
 * battery manager and off-body listener, shares one process-wide sleep listener, and registers
 * this dream with each. Every change they report, and dreaming start, calls updateDoze, which
 * recomputes screen state and brightness from scratch. onDreamingStarted and onDreamingStopped
 * must pair: the start registers the minute tick and begins dozing, and the stop undoes both.
 */
package com.google.android.wearable.ambient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.service.dreams.DreamService;
import android.view.Display;

import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.AmbientConfigListener;
import com.google.android.clockwork.settings.DefaultAmbientConfig;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The dream that shows ambient mode while the watch dozes. It decides whether the doze screen is
 * on, at which brightness, from the ambient config, the wear and sleep state and the battery.
 */
public class AmbientDream extends DreamService implements
        SecAmbientBatteryManager.AmbientBatteryListener,
        SecOffBodySensorListener.AmbientWearStatusListener,
        SecSleepSensorListener.AmbientSleepStatusListener,
        AmbientConfigListener {
    private AmbientConfig mAmbientConfig;
    private DozeLightSensorController mDozeLightSensorController;
    private SecAmbientBatteryManager mBatteryManager;
    private SecOffBodySensorListener mOffBodySensorListener;
    /**
     * The platform destroys the dream on every wake and binds a new one at the next doze, so the
     * sleep state and its post-wake timer live once per process.
     */
    private static SecSleepSensorListener sSleepSensorListener;
    private OffloadHelper mOffloadHelper;
    /** The activity on top when dreaming started; null before that or when there was none. */
    private AmbientComponent mAmbientComponent;

    /** The minute tick while dozing refreshes ambient mode. */
    private final BroadcastReceiver mAmbientRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The tick only ever switches the sensor on; it is switched off when dreaming stops or
            // the dream is destroyed.
            if (mDozeLightSensorController.shouldSampleLightInDoze(false)) {
                mDozeLightSensorController.setLightSensorEnabled(true);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SensorManager sensorManager = getSystemService(SensorManager.class);
        mAmbientConfig = DefaultAmbientConfig.getInstance(this);
        mDozeLightSensorController =
                new DozeLightSensorController(getResources(), sensorManager, this);
        mBatteryManager = new SecAmbientBatteryManager(this, getContentResolver(), mAmbientConfig);
        mOffBodySensorListener = new SecOffBodySensorListener(sensorManager);
        // Only the first dream in the process creates and starts the sleep listener; later dreams
        // reuse it and just add themselves.
        if (sSleepSensorListener == null) {
            sSleepSensorListener = new SecSleepSensorListener(getApplicationContext());
            sSleepSensorListener.start();
        }
        mOffloadHelper = new OffloadHelper();

        // Each part gets this dream as listener before it starts, so every change it reports
        // afterwards reaches updateDoze.
        mAmbientConfig.addListener(this);
        mBatteryManager.addListener(this);
        mOffBodySensorListener.addListener(this);
        sSleepSensorListener.addListener(this);
        mBatteryManager.start();
        mOffBodySensorListener.start();
        mOffloadHelper.setup();
    }

    @Override
    public void onDestroy() {
        mAmbientConfig.removeListener(this);
        mBatteryManager.stop();
        mOffBodySensorListener.stop();
        // The shared sleep listener is only detached, not stopped, so its state and timer outlive
        // this dream.
        sSleepSensorListener.removeListener(this);
        mOffloadHelper.teardown();
        mDozeLightSensorController.setLightSensorEnabled(false);
        super.onDestroy();
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        // Captured before updateDoze runs below, since keptOn reads it; getTopActivity may give
        // null, which keptOn treats as no exception.
        mAmbientComponent = new AmbientComponent(AmbientService.getTopActivity());
        startDozing();
        AmbientServiceUIController.getInstance().setShowingAmbientWindow(true);
        if (mOffloadHelper.isOffloadReady()) {
            mOffloadHelper.setShouldControlDisplay(true);
        }
        // Registered only while dreaming; onDreamingStopped unregisters it, and unregistering a
        // receiver that is not registered throws, so the calls must stay paired.
        registerReceiver(mAmbientRefreshReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        // Decides the screen state right away instead of waiting for the next listener event.
        updateDoze();
    }

    @Override
    public void onDreamingStopped() {
        unregisterReceiver(mAmbientRefreshReceiver);
        mOffloadHelper.setShouldControlDisplay(false);
        AmbientServiceUIController.getInstance().setShowingAmbientWindow(false);
        stopDozing();
        mDozeLightSensorController.setLightSensorEnabled(false);
        // The wearer woke the watch, so sleep does not hide ambient mode for a while.
        sSleepSensorListener.setTimer();
        super.onDreamingStopped();
    }

    /**
     * Ambient mode shows unless it is disabled, or the watch is off the wrist or its wearer asleep
     * and neither the ambient policy exception nor the charging AOD keeps it on.
     */
    private void updateDoze() {
        // Example: ambient enabled, watch worn but sleep on, top app not exempt and no charging
        // AOD, so keptOn is false and the worn-and-awake term is false, and the screen goes off;
        // with the top app exempted by the UI controller it stays in doze.
        boolean keptOn = mAmbientComponent != null && mAmbientComponent.getComponent() != null
                && (AmbientServiceUIController.getInstance().ignoreAmbientPolicy(
                        this, mAmbientComponent.getComponent())
                || (mBatteryManager.isChargingAodDisplaying()
                        && mBatteryManager.isChargingAodActivity(mAmbientComponent)));
        boolean showAmbient = mAmbientConfig.isAmbientEnabled()
                && ((mOffBodySensorListener.isWearOn() && !sSleepSensorListener.isSleepOn())
                        || keptOn);
        if (showAmbient) {
            setDozeScreenState(Display.STATE_DOZE);
            // Brightness starts from the system brightness setting, 0 when it is missing, and the
            // controller is also told whether the battery is plugged.
            mDozeLightSensorController.setDozeScreenBrightness(
                    Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0),
                    mBatteryManager.isPlugged());
        } else {
            setDozeScreenState(Display.STATE_OFF);
        }
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
        mOffBodySensorListener.dump(writer);
        sSleepSensorListener.dump(writer);
    }

    @Override
    public void onBatteryLevelChanged() {
        // Every callback reruns the whole decision instead of patching one input, so their order
        // does not matter; before dreaming starts mAmbientComponent is null and keptOn is false.
        updateDoze();
    }

    @Override
    public void onBatteryPluggedChanged() {
        updateDoze();
    }

    @Override
    public void onWearStatusChanged() {
        updateDoze();
    }

    @Override
    public void onSleepStatusChanged() {
        updateDoze();
    }

    @Override
    public void onAmbientConfigUpdated() {
        updateDoze();
    }
}
