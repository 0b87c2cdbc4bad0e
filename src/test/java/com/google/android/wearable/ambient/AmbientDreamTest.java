/*
 * Runs the ambient dream service under Robolectric and checks the doze screen state and doze
 * brightness it reports. Inputs reach it the way the platform sends them: a brightness setting
 * read when dreaming starts, sticky battery broadcasts, time-tick refreshes that drive
 * light-sensor sampling, off-body and sleep-detector events, the ambient setting, and the power
 * service's offload backend. Platform holds static fake state that setUp resets. Every broadcast
 * is followed by idling the main looper so that receivers and posted work have run before anything
 * is asserted.
 */
package com.google.android.wearable.ambient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Display;

import com.android.clockwork.power.IWearPowerService;
import com.google.android.clockwork.settings.DefaultAmbientConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs Platform's focused-task and wallpaper shadows for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Platform.FocusedTask.class, Platform.Wallpaper.class})
public class AmbientDreamTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final SensorManager sensorManager = context.getSystemService(SensorManager.class);
    private final Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
    private final Sensor offBody = ShadowSensor.newInstance(69659);
    // Created fresh by startDreaming in each test, and again whenever a test needs a new dream
    // instance.
    private AmbientDream dream;

    @Before
    public void setUp() {
        // Platform's fields are static and tests assign them, so they are cleared before each test
        // to keep one test from leaking into the next.
        Platform.reset();
        shadowOf(sensorManager).addSensor(light);
        shadowOf(sensorManager).addSensor(offBody);
        // 20 is the baseline brightness level; the first test expects a doze brightness of 8 from
        // it.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 20);
    }

    private void startDreaming() {
        // create runs the service's setup and onDreamingStarted begins dozing; the doze state and
        // brightness are only read after both have run.
        dream = Robolectric.buildService(AmbientDream.class).create().get();
        dream.onDreamingStarted();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void battery(int plugged) {
        // The broadcast is sticky, so a receiver registered later still sees the last battery
        // state. "plugged" 1 is AC, 2 is USB and 0 is unplugged, and the level is 80 of 100.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("plugged", plugged).putExtra("level", 80).putExtra("scale", 100));
        idle();
    }

    private void sleepDetector(int status) {
        // The sleep detector reports through a broadcast whose status is 1 while the wearer is
        // asleep.
        context.sendBroadcast(new Intent(
                "com.samsung.android.hardware.sensormanager.coord.SLEEP_DETECTOR")
                .putExtra("status", status));
        idle();
    }

    private void ambientRefresh() {
        // The dream treats each time tick as an ambient refresh, and refreshes are what the light
        // sampling counts.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
    }

    private boolean lightSensorOn() {
        // True while any registered listener listens to the light sensor. The sensor is only on
        // for as long as a sampling batch lasts.
        return !shadowOf(sensorManager).getListeners().stream()
                .filter(l -> shadowOf(sensorManager).hasListener(l, light)).findAny().isEmpty();
    }

    @Test
    public void dozeBrightnessFollowsTheSettingLevelAndTheChargingTable() {
        startDreaming();
        assertEquals(Display.STATE_DOZE, dream.getDozeScreenState());
        // The baseline level of 20 gives 8.
        assertEquals(8, dream.getDozeScreenBrightness());
        int[] expected = {4, 12, 12};
        int[] levels = {5, 25, 40};
        for (int i = 0; i < levels.length; i++) {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, levels[i]);
            // The brightness setting is only read when dreaming starts, so each new level needs a
            // stop and a start. Levels 5, 25 and 40 give 4, 12 and 12.
            dream.onDreamingStopped();
            dream.onDreamingStarted();
            assertEquals(expected[i], dream.getDozeScreenBrightness());
        }
        // Plugging into AC switches to the charging table, so the last level of 40 moves from 12
        // to 24.
        battery(1);
        assertEquals(24, dream.getDozeScreenBrightness());
    }

    @Test
    public void everyThirdRefreshSamplesLightAndAMissingSampleTimesTheSensorOut() {
        startDreaming();
        // The first two refreshes do not sample.
        ambientRefresh();
        ambientRefresh();
        assertFalse(lightSensorOn());
        // The third refresh opens a batch, so the sensor is registered.
        ambientRefresh();
        assertTrue(lightSensorOn());
        Platform.sense(sensorManager, light, 50);
        Platform.sense(sensorManager, light, 60);
        // Two readings are not yet a full batch, so the sensor stays on.
        assertTrue(lightSensorOn());
        // The third reading completes the batch, which unregisters the sensor and sets the
        // brightness from the readings 50, 60 and 70.
        Platform.sense(sensorManager, light, 70);
        assertFalse(lightSensorOn());
        assertEquals(20, dream.getDozeScreenBrightness());

        // Three more refreshes open the next batch.
        for (int i = 0; i < 3; i++) {
            ambientRefresh();
        }
        assertTrue(lightSensorOn());
        // No reading arrives within a second, so the batch times out and the sensor is
        // unregistered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(lightSensorOn());
        // A batch that timed out leaves the brightness from the last full batch, 20, in place.
        assertEquals(20, dream.getDozeScreenBrightness());

        // A batch cut short by the timeout is not counted into the next one.
        for (int i = 0; i < 3; i++) {
            ambientRefresh();
        }
        // A single reading of 10000 before the timeout gives only part of a batch.
        Platform.sense(sensorManager, light, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 3; i++) {
            ambientRefresh();
        }
        // If the earlier 10000 were carried over, these two readings would complete the batch and
        // turn the sensor off, so it staying on shows the new batch started from zero.
        Platform.sense(sensorManager, light, 50);
        Platform.sense(sensorManager, light, 60);
        assertTrue(lightSensorOn());
    }

    @Test
    public void offBodyOrAsleepTurnsTheDozeScreenOffUntilAWakeStartsTheTimer() {
        startDreaming();
        // An off-body value of 0 means the watch is off the wrist, which turns the doze screen
        // off.
        Platform.sense(sensorManager, offBody, 0);
        assertEquals(Display.STATE_OFF, dream.getDozeScreenState());
        StringWriter dump = new StringWriter();
        // The dump prints both flags as false, so a sensor reading of 0 clears the wear flag while
        // the sleep flag stays off until the detector reports.
        dream.dump(null, new PrintWriter(dump), new String[0]);
        assertTrue(dump.toString().contains("mIsWearOn: false"));
        assertTrue(dump.toString().contains("mIsSleepOn: false"));
        Platform.sense(sensorManager, offBody, 1);
        // A value of 1 puts the watch back on the wrist, and dozing resumes.
        assertEquals(Display.STATE_DOZE, dream.getDozeScreenState());
        // A sleep-detector status of 1 turns the screen off even though the watch is worn.
        sleepDetector(1);
        assertEquals(Display.STATE_OFF, dream.getDozeScreenState());

        // The wearer wakes the watch, and the platform destroys the dream and binds a new one at
        // the next doze: for five minutes ambient shows despite sleep.
        dream.onDreamingStopped();
        // Destroying the old dream checks that the five-minute grace period is set up by the newly
        // started dream, not by the old instance.
        dream.onDestroy();
        startDreaming();
        assertEquals(Display.STATE_DOZE, dream.getDozeScreenState());
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm timer = alarms.peekNextScheduledAlarm();
        // The grace timer is 300,000 ms, five minutes after the new dream starts, measured on the
        // elapsed-realtime clock.
        assertEquals(300_000, timer.getTriggerAtMs() - android.os.SystemClock.elapsedRealtime());
        // Firing the timer ends the grace period, and because the wearer is still asleep the
        // screen goes off again.
        alarms.fireAlarm(timer);
        idle();
        assertEquals(Display.STATE_OFF, dream.getDozeScreenState());
    }

    @Test
    public void pluggingInSwitchesTheTableAndTheChargingAodKeepsAmbientOn() {
        // The charging AOD activity is made the focused one before dreaming starts.
        Platform.focusedActivity = new ComponentName("com.google.android.apps.wearable.systemui",
                "com.google.android.clockwork.systemui.watchpower.AodChargingActivity");
        startDreaming();
        // USB charging (2) uses the charging table and gives 16 at level 20.
        battery(2);
        assertEquals(16, dream.getDozeScreenBrightness());
        // Off the wrist, the doze screen stays on while charging with that activity in focus.
        Platform.sense(sensorManager, offBody, 0);
        assertEquals(Display.STATE_DOZE, dream.getDozeScreenState());
        // Unplugging (0) removes the charging exception, so being off the wrist turns the screen
        // off.
        battery(0);
        assertEquals(Display.STATE_OFF, dream.getDozeScreenState());
    }

    @Test
    public void disablingAmbientTurnsTheDozeScreenOff() {
        startDreaming();
        // The config is a process singleton; Robolectric drops its observers between tests.
        ((DefaultAmbientConfig) DefaultAmbientConfig.getInstance(context)).register();
        // Turning the global ambient setting off reaches the dream through the re-registered
        // config observer once the looper idles.
        Settings.Global.putInt(resolver, "ambient_enabled", 0);
        idle();
        assertEquals(Display.STATE_OFF, dream.getDozeScreenState());
    }

    /** The power service: reports its offload backend and records who controls the display. */
    private static final class WearPowerService implements IWearPowerService {
        final boolean backend;
        /**
         * One entry per call, in order, so the test can see when control was handed over and when
         * it was taken back.
         */
        final List<Boolean> controlsDisplay = new ArrayList<>();

        WearPowerService(boolean backend) {
            this.backend = backend;
        }

        @Override
        public boolean offloadBackendExists() {
            return backend;
        }

        @Override
        public boolean offloadBackendReadyToDisplay() {
            return true;
        }

        @Override
        public void offloadBackendSetShouldControlDisplay(boolean shouldControlDisplay) {
            controlsDisplay.add(shouldControlDisplay);
        }

        @Override
        public IBinder asBinder() {
            // The test never needs a real binder for this service.
            return null;
        }
    }

    @Test
    public void dreamingHandsTheDisplayToTheOffloadBackendAndWakingTakesItBack() {
        WearPowerService withBackend = new WearPowerService(true);
        // Registered under the service-manager name that the dream looks up, so the dream started
        // next finds this fake.
        ShadowServiceManager.addBinderService("WearPowerService", IWearPowerService.class, withBackend);
        startDreaming();
        dream.onDreamingStopped();
        // With a backend present, starting the dream hands the display over (true) and stopping
        // takes it back (false).
        assertEquals(List.of(true, false), withBackend.controlsDisplay);

        WearPowerService withoutBackend = new WearPowerService(false);
        // Replacing the registered service before the next start makes the new dream see a service
        // that has no backend.
        ShadowServiceManager.addBinderService("WearPowerService", IWearPowerService.class, withoutBackend);
        startDreaming();
        dream.onDreamingStopped();
        // Without a backend the dream never calls the service's display handover at all.
        assertEquals(List.of(), withoutBackend.controlsDisplay);
    }
}
