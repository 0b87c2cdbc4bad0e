package com.android.clockwork.gestures.detector;

import static com.android.clockwork.gestures.Motions.await;
import static com.android.clockwork.gestures.Motions.gesture;
import static com.android.clockwork.gestures.Motions.play;
import static com.android.clockwork.gestures.Motions.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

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

    /** The gestures other than NONE the default detector reports for one motion. */
    private List<String> detect(double degrees, float shake) throws Exception {
        shadowOf(sensorManager).addSensor(accelerometer);
        WristGestureDetector detector = WristGestures.getDefaultWristGestureDetector(context, 50);
        List<String> gestures = new CopyOnWriteArrayList<>();
        detector.setGestureDetectorListener(event -> {
            if (!"GESTURE NONE".equals(event.gesture)) {
                gestures.add(event.gesture);
            }
        });
        detector.start();
        assertTrue(await(() -> !shadowOf(sensorManager).getListeners().isEmpty()));
        play(gesture(50, 1000, degrees, shake), p -> send(sensorManager, accelerometer, p));
        await(() -> !gestures.isEmpty());
        detector.stop();
        return gestures;
    }

    @Test
    public void accelerometerMotionsReachTheListenerAsGestures() throws Exception {
        assertEquals(List.of("GESTURE IN FLIP"), detect(90, 0));
        assertEquals(List.of("GESTURE OUT FLIP"), detect(-90, 0));
        assertEquals(List.of("GESTURE SHAKE"), detect(0, 6));
    }

    /** The gestures the named classifier reports for a flip fed to it sample by sample. */
    private List<String> classify(String classifierId, double degrees) throws Exception {
        GestureClassifier classifier = WristGestures.getDefaultGestureClassifier(context,
                classifierId, WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES_50HZ, 50, false);
        List<String> gestures = new CopyOnWriteArrayList<>();
        classifier.setGestureClassifierListener(event -> gestures.add(event.gesture));
        classifier.start();
        play(gesture(50, 1000, degrees, 0), p -> classifier.addSensorMeasurement(p.t, p.x, p.y, p.z));
        await(() -> !gestures.isEmpty());
        classifier.stop();
        return gestures;
    }

    @Test
    public void svmAndHmmClassifiersReportGesturesFromTheirModels() throws Exception {
        assertEquals(List.of("GESTURE IN FLIP"), classify("svm", 90));
        assertEquals(List.of("GESTURE OUT FLIP"), classify("svm", -90));
        assertEquals(List.of("GESTURE IN FLIP"), classify("hmm", 90));
        assertEquals(List.of("GESTURE OUT FLIP"), classify("hmm", -90));
    }

    @Test
    public void stillWristGivesNoGesture() throws Exception {
        assertEquals(List.of(), detect(0, 0));
    }
}
