/*
 * Runs the whole detection path end to end under Robolectric. detect starts the default wrist
 * gesture detector, waits until it registers with the shadow sensor manager, plays samples in as
 * accelerometer events and collects every gesture other than NONE. classify instead feeds samples
 * straight into a named classifier.
 */
package com.android.clockwork.gestures.detector;

import static com.android.clockwork.gestures.Motions.await;
import static com.android.clockwork.gestures.Motions.gesture;
import static com.android.clockwork.gestures.Motions.play;
import static com.android.clockwork.gestures.Motions.send;
import static com.android.clockwork.gestures.Motions.shake;
import static com.android.clockwork.gestures.Motions.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WristGesturesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = context.getSystemService(SensorManager.class);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** The gestures other than NONE the default detector at rateHz reports for the samples. */
    private List<String> detect(int rateHz, List<TimedVec3> samples) throws Exception {
        // The sensor is added before the detector starts, so it is present when the detector
        // registers.
        shadowOf(sensorManager).addSensor(accelerometer);
        WristGestureDetector detector = WristGestures.getDefaultWristGestureDetector(context, rateHz);
        // A copy-on-write list is used because the listener may run on a thread other than the
        // test's.
        List<String> gestures = new CopyOnWriteArrayList<>();
        detector.setGestureDetectorListener(event -> {
            if (!"GESTURE NONE".equals(event.gesture)) {
                gestures.add(event.gesture);
            }
        });
        detector.start();
        // Events sent before a listener registers reach no one, so playing must wait for
        // registration.
        assertTrue(await(() -> !shadowOf(sensorManager).getListeners().isEmpty()));
        play(samples, p -> send(sensorManager, accelerometer, p));
        // The result is ignored: when no gesture comes, about 5 s pass and the empty list is
        // returned, which the negative cases expect.
        await(() -> !gestures.isEmpty());
        detector.stop();
        return gestures;
    }

    @Test
    public void accelerometerMotionsReachTheListenerAsGestures() throws Exception {
        assertEquals(List.of("GESTURE IN FLIP"), detect(50, gesture(50, 1000, 90)));
        assertEquals(List.of("GESTURE OUT FLIP"), detect(50, gesture(50, 1000, -90)));
        // For shakes, only the first reported gesture is compared, at both 50 Hz and 100 Hz.
        assertEquals("GESTURE SHAKE", detect(50, shake(50, 1000)).get(0));
        assertEquals("GESTURE SHAKE", detect(100, shake(100, 1000)).get(0));
    }

    /** The gestures other than NONE the named classifier reports for samples fed to it one by one. */
    private List<String> classify(String classifierId, List<TimedVec3> samples) throws Exception {
        // The 50 Hz segmenter parameters match the 50 Hz samples played below.
        GestureClassifier classifier = WristGestures.getDefaultGestureClassifier(context,
                classifierId, WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES_50HZ, 50, false);
        List<String> gestures = new CopyOnWriteArrayList<>();
        classifier.setGestureClassifierListener(event -> gestures.add(event.gesture));
        classifier.start();
        // Samples bypass the sensor manager and go to addSensorMeasurement with their millisecond
        // timestamps.
        play(samples, p -> classifier.addSensorMeasurement(p.t, p.x, p.y, p.z));
        await(() -> !gestures.isEmpty());
        classifier.stop();
        return gestures;
    }

    @Test
    public void svmAndHmmClassifiersReportGesturesFromTheirModels() throws Exception {
        assertEquals(List.of("GESTURE IN FLIP"), classify("svm", gesture(50, 1000, 90)));
        assertEquals(List.of("GESTURE OUT FLIP"), classify("svm", gesture(50, 1000, -90)));
        assertEquals(List.of("GESTURE IN FLIP"), classify("hmm", gesture(50, 1000, 90)));
        assertEquals(List.of("GESTURE OUT FLIP"), classify("hmm", gesture(50, 1000, -90)));
        // The flips' resting state is NONE's, so a shake that never reaches a turned state is NONE.
        assertEquals(List.of(), classify("hmm", shake(50, 1000)));
    }

    @Test
    public void stillWristAndASingleTurnGiveNoGesture() throws Exception {
        // A 0° gesture keeps the flip's timing with no turn: 2.6 s of still, noisy readings.
        assertEquals(List.of(), detect(50, gesture(50, 1000, 0)));
        // Forearm tipped down, face up, then one turn: a shake needs several swings.
        assertEquals(List.of(), detect(100, turn(new TimedVec3(0, -7.5f, -1.0f, 6.1f),
                new TimedVec3(0, -2.5f, 8.0f, 5.0f), 100, 1000)));
    }
}
