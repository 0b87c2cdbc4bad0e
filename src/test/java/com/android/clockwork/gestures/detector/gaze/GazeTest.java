/*
 * Tests ungaze detection at three levels. DefaultUngazeDetector runs end to end through shadow
 * sensor events. The ungaze GazeState's blocking estimate is tested, including how it handles its
 * lock and a signal that comes early. The orientation classifiers and motion states are tested on
 * single readings. Sensor tests wait for a registered listener before playing samples, because
 * events sent earlier reach nobody.
 */
package com.android.clockwork.gestures.detector.gaze;

import static com.android.clockwork.gestures.Motions.IN_VIEW;
import static com.android.clockwork.gestures.Motions.await;
import static com.android.clockwork.gestures.Motions.hold;
import static com.android.clockwork.gestures.Motions.play;
import static com.android.clockwork.gestures.Motions.send;
import static com.android.clockwork.gestures.Motions.turned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.android.clockwork.gestures.detector.gaze.motion.RelativeMotionState;
import com.android.clockwork.gestures.detector.gaze.motion.SingleAxisVariabilityMotionState;
import com.android.clockwork.gestures.detector.ungaze.DefaultUngazeDetector;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GazeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = context.getSystemService(SensorManager.class);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void addAccelerometer() {
        shadowOf(sensorManager).addSensor(accelerometer);
    }

    /** Half a second in view, then 1.5 s held at the given orientation. */
    private List<TimedVec3> viewThenHold(TimedVec3 after) {
        // At 50 Hz this gives 25 in-view samples from 1000 to 1480 ms, then 75 held samples from
        // 1500 to 2980 ms, keeping the 20 ms spacing across the join.
        List<TimedVec3> samples = new ArrayList<>(hold(IN_VIEW, 50, 1000, 500));
        samples.addAll(hold(after, 50, 1500, 1500));
        return samples;
    }

    private List<String> ungazeGestures(TimedVec3 after) throws Exception {
        DefaultUngazeDetector detector = new DefaultUngazeDetector(context, 50, true);
        List<String> gestures = new CopyOnWriteArrayList<>();
        detector.setGestureDetectorListener(event -> gestures.add(event.gesture));
        detector.start();
        assertTrue(await(() -> !shadowOf(sensorManager).getListeners().isEmpty()));
        play(viewThenHold(after), p -> send(sensorManager, accelerometer, p));
        await(() -> !gestures.isEmpty());
        detector.stop();
        return gestures;
    }

    @Test
    public void ungazeDetectorReportsAWristTurnedAway() throws Exception {
        // turned(180) puts y near -6.69 and z near -6.89, the opposite of the in-view reading.
        assertEquals(List.of("GESTURE UNGAZE"), ungazeGestures(turned(180)));
    }

    @Test
    public void ungazeDetectorStaysQuietWhileTheWristIsInView() throws Exception {
        // With no ungaze, await waits out its roughly 5 s before the empty list returns.
        assertEquals(List.of(), ungazeGestures(IN_VIEW));
    }

    @Test
    public void gazeStatesEstimateFromSensorData() throws Exception {
        // estimate blocks until it has an answer, so it runs on this executor while the test
        // thread plays samples and idles the looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        GazeState ungaze = GazeStateFactory.createUnGazeStateWithParams(
                context, 50, 0, new UnGazeState.UnGazeStateParamsBuilder().build());
        Future<Boolean> gazing = executor.submit(ungaze::estimate);
        assertTrue(await(() -> !shadowOf(sensorManager).getListeners().isEmpty()));
        play(viewThenHold(turned(180)), p -> send(sensorManager, accelerometer, p));
        // The 5 s bound makes a state that never answers fail the test rather than hang it.
        assertFalse(gazing.get(5, TimeUnit.SECONDS));
        ungaze.cleanup();

        // A signal that comes before the estimating thread waits is kept. While the test holds a
        // state's lock, that thread cannot reach its wait.
        GazeState unseen = GazeStateFactory.createUnGazeStateWithParams(
                context, 50, 0, new UnGazeState.UnGazeStateParamsBuilder().build());
        synchronized (ReflectionHelpers.getField(unseen, "mLock")) {
            gazing = executor.submit(unseen::estimate);
            assertTrue(await(() -> !shadowOf(sensorManager).getListeners().isEmpty()));
            // The data source ends the collection right after it started.
            ((SensorDataSource.AccelerometerListener) unseen).onAccelDataDone(0);
        }
        assertTrue(gazing.get(5, TimeUnit.SECONDS));
        unseen.cleanup();

        // This is a device-private sensor given the string type com.google.sensor.ungaze_gesture
        // by reflection; the wait below checks that the next state listens to it.
        Sensor gazeSensor = ShadowSensor.newInstance(Sensor.TYPE_DEVICE_PRIVATE_BASE);
        ReflectionHelpers.setField(gazeSensor, "mStringType", "com.google.sensor.ungaze_gesture");
        shadowOf(sensorManager).addSensor(gazeSensor);
        GazeState sensorGaze = GazeStateFactory.createUnGazeStateWithParams(
                context, 50, 0, new UnGazeState.UnGazeStateParamsBuilder().build());
        gazing = executor.submit(sensorGaze::estimate);
        assertTrue(await(() ->
                shadowOf(sensorManager).hasListener((SensorEventListener) sensorGaze, gazeSensor)));
        // A single event with values (1, 0, 0) from this sensor must be enough for estimate to
        // return true.
        send(sensorManager, gazeSensor, new TimedVec3(0, 1, 0, 0));
        assertTrue(gazing.get(5, TimeUnit.SECONDS));
        sensorGaze.cleanup();
        // The same lock-held ordering as above, now on the sensor path, using a state already
        // estimated and cleaned up once, so estimate must work again after cleanup.
        synchronized (ReflectionHelpers.getField(sensorGaze, "mLock")) {
            gazing = executor.submit(sensorGaze::estimate);
            assertTrue(await(() ->
                    shadowOf(sensorManager).hasListener((SensorEventListener) sensorGaze, gazeSensor)));
            send(sensorManager, gazeSensor, new TimedVec3(0, 1, 0, 0));
        }
        assertTrue(gazing.get(5, TimeUnit.SECONDS));
        sensorGaze.cleanup();
        // shutdownNow tries to stop any estimate still running so that no worker thread outlives
        // the test.
        executor.shutdownNow();
    }

    @Test
    public void orientationClassifiersAndMotionStatesJudgeReadings() {
        OrientationClassifier upright = LogisticRegressionOrientationClassifierFactory
                .getClassifier(LogisticRegressionOrientationClassifierFactory.MODEL_TYPE_UPRIGHT);
        // The upright model's soft decision must exceed 0.9 in view and fall below 0.35 face down.
        assertTrue(upright.softDecision(IN_VIEW) > 0.9);
        assertTrue(upright.softDecision(turned(180)) < 0.35);
        // An unknown model type name must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> LogisticRegressionOrientationClassifierFactory.getClassifier("SIDEWAYS"));

        RelativeMotionState relative = new RelativeMotionState();
        // The first reading is the reference: a 30° turn from it is not significant, but a 90°
        // turn is.
        relative.onAccelUpdate(IN_VIEW);
        relative.onAccelUpdate(turned(30));
        assertFalse(relative.significantMotionSinceStart());
        relative.onAccelUpdate(turned(90));
        assertTrue(relative.significantMotionSinceStart());

        // Once the buffer has wrapped, only the readings it holds count: a still wrist is still.
        SingleAxisVariabilityMotionState variability =
                new SingleAxisVariabilityMotionState(1, 0.02, 10);
        for (int i = 0; i < 10; i++) {
            // i % 2 * 90 alternates between 0° and 90°, swinging y between about 6.69 and -6.89 on
            // every reading.
            variability.onAccelUpdate(turned(i % 2 * 90));
        }
        assertTrue(variability.significantMotionSinceStart());
        for (int i = 0; i < 30; i++) {
            variability.onAccelUpdate(IN_VIEW);
        }
        assertFalse(variability.significantMotionSinceStart());
    }
}
