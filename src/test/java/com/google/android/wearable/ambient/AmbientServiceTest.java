/*
 * Starts AmbientService under Robolectric and checks what its parts do in response to sensor
 * events, settings and broadcasts. The tilt, wrist-down, accelerometer and gyroscope sensors are
 * fake wake-up sensors added to the sensor manager. Platform records the wake-ups and injected key
 * codes, and its static state is reset before each test. Motions turns synthetic accelerometer
 * streams into sensor events, and await polls for results from detectors and writers that run off
 * the main thread. The tests cover tilt to wake, ungaze sleep, wrist-flip navigation, software
 * ungaze, IMU sample files, the accessibility lock sound and the dump.
 */
package com.google.android.wearable.ambient;

import static com.android.clockwork.gestures.Motions.IN_VIEW;
import static com.android.clockwork.gestures.Motions.await;
import static com.android.clockwork.gestures.Motions.gesture;
import static com.android.clockwork.gestures.Motions.hold;
import static com.android.clockwork.gestures.Motions.play;
import static com.android.clockwork.gestures.Motions.send;
import static com.android.clockwork.gestures.Motions.turned;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.EventLog;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.android.clockwork.common.wearable.pm.Packages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Installs Platform's focus, input, power and wallpaper shadows, which the tests read back through
 * Platform's recorded fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Platform.FocusedTask.class, Platform.Input.class, Platform.Power.class,
        Platform.Wallpaper.class})
public class AmbientServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    private final SensorManager sensorManager = context.getSystemService(SensorManager.class);
    // The focused activity counts as the home screen for the tilt and ungaze checks.
    private final ComponentName home = new ComponentName("com.google.android.wearable.app",
            Packages.getSysUiMainActivityName(context));
    private Sensor tilt;
    private Sensor wristDown;
    private Sensor accelerometer;
    private Sensor gyroscope;

    // Each sensor gets the wake-up flag and the string type "sensor.type." followed by its number,
    // for example "sensor.type.26", and is then added to the sensor manager.
    private Sensor addWakeUpSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setWakeUpFlag(true);
        ReflectionHelpers.setField(sensor, "mStringType", "sensor.type." + type);
        shadowOf(sensorManager).addSensor(sensor);
        return sensor;
    }

    @Before
    public void setUp() {
        Platform.reset();
        tilt = addWakeUpSensor(26);
        wristDown = addWakeUpSensor(69655);
        accelerometer = addWakeUpSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscope = addWakeUpSensor(Sensor.TYPE_GYROSCOPE);
        // Tilt to wake is on by default; one test turns it off.
        Settings.Global.putInt(resolver, "ambient_tilt_to_wake", 1);
    }

    private static ServiceController<AmbientService> startService() {
        // Only create is run, so the tests see the service as it stands right after setup.
        return Robolectric.buildService(AmbientService.class).create();
    }

    // Matches on the listener's class as well as its sensor, so the check shows which part
    // registered for that sensor.
    private boolean listens(Class<?> type, Sensor sensor) {
        for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
            if (type.isInstance(listener) && shadowOf(sensorManager).hasListener(listener, sensor)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bootCompletedStartsTheServiceAndItsParts() {
        // The boot broadcast only records a start request for the service, so the test then
        // creates the service itself to check its parts.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ComponentName(context, AmbientService.class),
                shadowOf(context).getNextStartedService().getComponent());

        startService();
        assertTrue(listens(TiltSensorListener.class, tilt));
        assertTrue(listens(TiltSensorListener.class, wristDown));
        assertTrue(listens(IMULogger.class, accelerometer));
        assertTrue(listens(IMULogger.class, gyroscope));
    }

    @Test
    public void tiltWakesTheWatchUnlessAModeOrTheSettingKeepsItAsleep() {
        startService();
        // The first tilt wakes with the last app in front, and a tilt over home wakes again; these
        // record "tiltToWake" and "tiltToWakeOnWF".
        Platform.sense(sensorManager, tilt, 1);
        Platform.focusedActivity = home;
        Platform.sense(sensorManager, tilt, 1);
        for (String mode : new String[] {Settings.Global.LOW_POWER_MODE, "setting_theater_mode_on",
                "setting_bedtime_mode_running_state"}) {
            // Each mode in turn keeps a tilt from waking, and each is cleared again before the
            // next one is tried.
            Settings.Global.putInt(resolver, mode, 1);
            Platform.sense(sensorManager, tilt, 1);
            Settings.Global.putInt(resolver, mode, 0);
        }
        Settings.Global.putInt(resolver, "ambient_tilt_to_wake", 0);
        // The idle lets the setting observer see tilt to wake turned off before the next tilt.
        shadowOf(Looper.getMainLooper()).idle();
        Platform.sense(sensorManager, tilt, 1);
        // Of the six tilts only the first two woke the watch.
        assertEquals(List.of("tiltToWake", "tiltToWakeOnWF"), Platform.wakeUps);
    }

    @Test
    public void ungazeInjectsSleepKeysAndLogsTheGesture() throws Exception {
        // Ungaze is turned on before the service starts; the sleep setting is turned on after it
        // starts, so it is picked up through the observer.
        Settings.Global.putInt(resolver, "ungaze_enabled", 1);
        ServiceController<AmbientService> service = startService();
        // A tilt value of 0 comes before the wrist-down event.
        Platform.sense(sensorManager, tilt, 0);
        Settings.Global.putInt(resolver, "ungaze_sleep_enabled", 1);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = home;
        // The home activity is the top task when wrist-down is sensed.
        shadowOf(context.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        Platform.sense(sensorManager, wristDown, 1);
        // The wrist-down injects the soft sleep key and then the sleep key, in that order.
        assertEquals(List.of(KeyEvent.KEYCODE_SOFT_SLEEP, KeyEvent.KEYCODE_SLEEP),
                Platform.injectedKeys);

        List<EventLog.Event> events = new ArrayList<>();
        // Two events are written under this event-log tag, and the first one's data begins with
        // "GESTURE UNGAZE".
        EventLog.readEvents(new int[] {1005000}, events);
        assertEquals(2, events.size());
        assertEquals("GESTURE UNGAZE", ((Object[]) events.get(0).getData())[0]);

        service.destroy();
        // Destroying the service unregisters the sleep-setting observer.
        assertTrue(shadowOf(resolver).getContentObservers(
                Settings.Global.getUriFor("ungaze_sleep_enabled")).isEmpty());
    }

    @Test
    public void wristFlipsInjectNavigationKeysUntilGesturesAreTurnedOff() throws Exception {
        // Both the master gesture setting and the wrist gesture setting must be on.
        Settings.Global.putInt(resolver, "master_gestures_enabled", 1);
        Settings.Global.putInt(resolver, "com.google.android.clockwork.settings.prop_wrist_gest_enabled", 1);
        startService();
        // Waits until the third listener, the gesture detector, has registered before any samples
        // are played.
        assertTrue(await(() -> shadowOf(sensorManager).getListeners().size() == 3));
        // A flip of 90 injects NAVIGATE_PREVIOUS, and a later flip of -90 injects NAVIGATE_NEXT.
        play(gesture(50, 1000, 90), p -> send(sensorManager, accelerometer, p));
        assertTrue(await(() -> Platform.injectedKeys.contains(KeyEvent.KEYCODE_NAVIGATE_PREVIOUS)));
        play(gesture(50, 4000, -90), p -> send(sensorManager, accelerometer, p));
        assertTrue(await(() -> Platform.injectedKeys.contains(KeyEvent.KEYCODE_NAVIGATE_NEXT)));

        // Turning gestures off restarts the detectors, and the gesture detector stays stopped.
        Settings.Global.putInt(resolver, "master_gestures_enabled", 0);
        // Only two listeners are left once gestures are turned off.
        assertTrue(await(() -> shadowOf(sensorManager).getListeners().size() == 2));
        play(gesture(50, 7000, 90), p -> send(sensorManager, accelerometer, p));
        // The flip at 7000 injected nothing more, so the list still holds only the two earlier
        // keys.
        assertEquals(List.of(KeyEvent.KEYCODE_NAVIGATE_PREVIOUS, KeyEvent.KEYCODE_NAVIGATE_NEXT),
                Platform.injectedKeys);
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void softwareUngazeRunsWithoutTheHardwareSensor() throws Exception {
        Settings.Global.putInt(resolver, "ungaze_enabled", 1);
        startService();
        assertTrue(await(() -> shadowOf(sensorManager).getListeners().size() == 3));
        // Holding in view for 500 and then turning 180 degrees for 1500 is enough for the software
        // detector to inject soft sleep.
        List<TimedVec3> samples = new ArrayList<>(hold(IN_VIEW, 50, 1000, 500));
        samples.addAll(hold(turned(180), 50, 1500, 1500));
        play(samples, p -> send(sensorManager, accelerometer, p));
        assertTrue(await(() -> Platform.injectedKeys.contains(KeyEvent.KEYCODE_SOFT_SLEEP)));
        Platform.sense(sensorManager, tilt, 0);
        // The tilt of 0 that follows injects no further key.
        assertEquals(List.of(KeyEvent.KEYCODE_SOFT_SLEEP), Platform.injectedKeys);
    }

    /** The one samples file of the sensor, or an empty path while there is none. */
    private File samples(String sensorName) {
        File[] files = context.getFilesDir()
                .listFiles((dir, name) -> name.startsWith("samples_" + sensorName + "_"));
        // The empty path has a length of 0, so callers that wait on the size keep polling until
        // exactly one file exists.
        return files != null && files.length == 1 ? files[0] : new File("");
    }

    @Test
    public void imuSamplesAreLoggedToFiles() throws Exception {
        ServiceController<AmbientService> service = startService();
        // 5,000,000,000 ns is 5000 ms, the time of the first accelerometer sample, so it is also
        // the file's start time.
        long start = 5_000_000_000L;
        for (int i = 0; i < 3; i++) {
            send(sensorManager, accelerometer, new TimedVec3(5000 + 20 * i, 0.5f, -1, 9.81f));
        }
        // The platform reuses an event once its callback returns, here before the writer runs.
        CountDownLatch writerBusy = new CountDownLatch(1);
        Handler writer = ReflectionHelpers.getField(
                ReflectionHelpers.getField(service.get(), "mImuLogger"), "mHandler");
        // A task posted to the writer blocks it on the latch, so the gyro event is changed before
        // the writer gets to it.
        writer.post(() -> {
            try {
                writerBusy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        SensorEvent gyroEvent = SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setTimestamp(start).setValues(new float[] {0.1f, 0, 0}).build();
        shadowOf(sensorManager).sendSensorEventToListeners(gyroEvent);
        // The value is overwritten after the callback has returned; the logger must already hold
        // its own copy of it.
        gyroEvent.values[0] = 9;
        writerBusy.countDown();
        // The files are checked after destroy, which is when the remaining samples are expected to
        // be in them.
        service.destroy();

        // Each file is an 8-byte start time followed by 10 bytes per sample: 3 accelerometer
        // samples give 38 bytes and 1 gyro sample gives 18.
        assertTrue(await(() -> samples("accel").length() == 8 + 3 * 10
                && samples("gyro").length() == 8 + 10));
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(samples("accel").toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(start, bytes.getLong());
        // Each record begins with its offset from the start time, 0 for the first sample.
        assertEquals(0, bytes.getInt());
        // Values are stored scaled by 400 as shorts: 0.5 gives 200, -1 gives -400 and 9.81 gives
        // 3924.
        assertArrayEquals(new short[] {200, -400, 3924},
                new short[] {bytes.getShort(), bytes.getShort(), bytes.getShort()});
        // The second sample comes 20 ms later, stored as 20,000 µs.
        assertEquals(20_000, bytes.getInt());
        ByteBuffer gyro = ByteBuffer.wrap(Files.readAllBytes(samples("gyro").toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        // Byte 12 is the gyro's first value. 90 comes from the original 0.1 and not from the 9
        // written later, so the logger copied the event before it was reused.
        assertEquals(90, gyro.getShort(8 + 4));
    }

    @Test
    public void dozingPlaysTheLockSoundWhileAnAccessibilityServiceRuns() {
        ServiceController<AmbientService> controller = startService();
        AmbientService service = controller.get();
        AccessibilityManager accessibility = context.getSystemService(AccessibilityManager.class);
        // Accessibility is switched on but no service is running yet.
        shadowOf(accessibility).setEnabled(true);
        SoundPool sounds = ReflectionHelpers.getField(
                ReflectionHelpers.getField(service, "mAccessibilityController"), "mSoundPool");
        // The lock sound is marked as loaded so that a play call can go through.
        shadowOf(sounds).notifyResourceLoaded(R.raw.lock, true);
        context.sendBroadcast(new Intent(Intent.ACTION_DREAMING_STARTED));
        shadowOf(Looper.getMainLooper()).idle();
        // With no accessibility service running, dozing stays silent.
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.lock));

        shadowOf(accessibility).setEnabledAccessibilityServiceList(
                List.of(new AccessibilityServiceInfo()));
        context.sendBroadcast(new Intent(Intent.ACTION_DREAMING_STARTED));
        shadowOf(Looper.getMainLooper()).idle();
        // Once an accessibility service runs, dozing plays the lock sound.
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.lock));

        // A service started while accessibility is already on loads the sound at once.
        controller.destroy();
        // The new service has a sound pool as soon as it is created.
        assertNotNull(ReflectionHelpers.getField(ReflectionHelpers.getField(
                startService().get(), "mAccessibilityController"), "mSoundPool"));
    }

    @Test
    public void dumpPrintsThePartsState() {
        StringWriter out = new StringWriter();
        startService().get().dump(null, new PrintWriter(out), new String[0]);
        // The dump shows the service started and registered, and not destroyed.
        assertTrue(out.toString().contains("mStarted=true"));
        assertTrue(out.toString().contains("Registered: true"));
        assertFalse(out.toString().contains("mDestroyed=true"));
    }
}
