/*
 * Builds synthetic wrist accelerometer samples and plays them into the code under test. turned
 * rotates the in-view reading about x, and gesture, shake and turn build timed motions, the last
 * two by joining hold segments. play walks a list in order, advancing the main looper by each gap
 * before passing the sample to a sink such as send, and await polls a condition while idling the
 * looper. Fixed random seeds make every call return the same samples.
 */
package com.android.clockwork.gestures;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Synthetic accelerometer motions of a wrist, and ways to play them to the code under test. */
public final class Motions {
    /** Gravity as the watch reads it while its wearer looks at it. */
    public static final TimedVec3 IN_VIEW = new TimedVec3(0, 0.33f, 6.69f, 6.89f);

    private Motions() {}

    /** The view orientation turned about the forearm (x) axis by the given degrees. */
    public static TimedVec3 turned(double degrees) {
        // The rotation keeps x and mixes y and z: turned(90) gives y = -6.89 and z = 6.69, and
        // turned(180) gives y = -6.69 and z = -6.89.
        double a = Math.toRadians(degrees);
        return new TimedVec3(0, IN_VIEW.x,
                (float) (IN_VIEW.y * Math.cos(a) - IN_VIEW.z * Math.sin(a)),
                (float) (IN_VIEW.y * Math.sin(a) + IN_VIEW.z * Math.cos(a)));
    }

    /**
     * Samples at rateHz from startMs: still for a second, the wrist turned by degrees and back
     * within 0.6 s (a flip, positive inward), and still again. A little sensor noise rides on all.
     */
    public static List<TimedVec3> gesture(int rateHz, long startMs, double degrees) {
        List<TimedVec3> samples = new ArrayList<>();
        Random noise = new Random(7);
        // At 50 Hz the motion spans 30 samples and the list 130 samples (2.6 s). phase runs from 0
        // to 1 over samples 51 to 79, and the angle reaches the full degrees near sample 65.
        int moving = rateHz * 6 / 10;
        for (int i = 0; i < rateHz * 26 / 10; i++) {
            double phase = (i - rateHz) / (double) moving;
            boolean inMotion = phase > 0 && phase < 1;
            TimedVec3 p = turned(inMotion ? degrees * Math.sin(Math.PI * phase) : 0);
            // The same noise is added to x and y and taken from z, and samples are 1000 / rateHz
            // ms apart, which is 20 ms at 50 Hz.
            float s = (float) (noise.nextGaussian() * 0.05);
            samples.add(new TimedVec3(startMs + i * 1000L / rateHz, p.x + s, p.y + s, p.z - s));
        }
        return samples;
    }

    /**
     * Samples at rateHz from startMs: held in view for 1.2 s, shaken for 0.8 s at 4 Hz (the wrist
     * swinging 35° either way about the forearm while the hand is jerked 7 m/s² sideways, towards 3
     * and 6 o'clock), and held in view again.
     */
    public static List<TimedVec3> shake(int rateHz, long startMs) {
        List<TimedVec3> samples = hold(IN_VIEW, rateHz, startMs, 1200);
        Random noise = new Random(3);
        for (int i = 0; i < rateHz * 8 / 10; i++) {
            // At 50 Hz the 40 shaking samples hold 3.2 cycles, one every 12.5 samples. The jerk is
            // split equally onto x and y, so its size is 7.
            double swing = Math.sin(2 * Math.PI * 4 * i / rateHz);
            TimedVec3 p = turned(35 * swing);
            float jerk = (float) (7 / Math.sqrt(2) * swing);
            float s = (float) (noise.nextGaussian() * 0.05);
            samples.add(new TimedVec3(startMs + 1200 + i * 1000L / rateHz,
                    p.x + s + jerk, p.y + s - jerk, p.z - s));
        }
        samples.addAll(hold(IN_VIEW, rateHz, startMs + 2000, 1500));
        return samples;
    }

    /**
     * Samples at rateHz from startMs: held at one orientation for 1.2 s, turned at an even speed to
     * another within 0.35 s, and held there for 1.5 s.
     */
    public static List<TimedVec3> turn(TimedVec3 from, TimedVec3 to, int rateHz, long startMs) {
        List<TimedVec3> samples = hold(from, rateHz, startMs, 1200);
        double angle = from.angleBetween(to);
        int moving = rateHz * 35 / 100;
        for (int i = 1; i <= moving; i++) {
            // a and b are spherical linear interpolation weights: at i = moving, a is 0 and b is
            // 1, giving exactly to. sin(angle) divides, so from and to must be neither equal nor
            // opposite.
            double a = Math.sin(angle * (moving - i) / moving) / Math.sin(angle);
            double b = Math.sin(angle * i / moving) / Math.sin(angle);
            samples.add(new TimedVec3(startMs + 1200 + (i - 1) * 1000L / rateHz,
                    (float) (a * from.x + b * to.x), (float) (a * from.y + b * to.y),
                    (float) (a * from.z + b * to.z)));
        }
        samples.addAll(hold(to, rateHz, startMs + 1200 + moving * 1000L / rateHz, 1500));
        return samples;
    }

    /** Samples at rateHz of the wrist held still at an orientation, from startMs for durationMs. */
    public static List<TimedVec3> hold(TimedVec3 at, int rateHz, long startMs, long durationMs) {
        List<TimedVec3> samples = new ArrayList<>();
        Random noise = new Random(startMs);
        // The step is 1000 / rateHz in whole milliseconds, 20 at 50 Hz and 10 at 100 Hz. rateHz
        // must not exceed 1000, or the step is 0 and the loop does not end. Seeding with startMs
        // makes each hold reproducible.
        for (long t = startMs; t < startMs + durationMs; t += 1000 / rateHz) {
            float s = (float) (noise.nextGaussian() * 0.05);
            samples.add(new TimedVec3(t, at.x + s, at.y + s, at.z - s));
        }
        return samples;
    }

    /** Hands each sample to the sink, advancing the clock by the time between samples. */
    public static void play(List<TimedVec3> samples, Consumer<TimedVec3> sink) {
        long last = samples.get(0).t;
        for (TimedVec3 p : samples) {
            // The first gap is 0, so the first sample goes out without advancing the clock; an
            // empty list fails at get(0).
            ShadowLooper.idleMainLooper(p.t - last, TimeUnit.MILLISECONDS);
            last = p.t;
            sink.accept(p);
        }
    }

    /** Sends one reading of the sensor to its registered listeners. */
    public static void send(SensorManager sensorManager, Sensor sensor, TimedVec3 p) {
        // Sensor event timestamps are in nanoseconds, hence the factor of a million.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor)
                .setTimestamp(p.t * 1_000_000L)
                .setValues(new float[] {p.x, p.y, p.z})
                .build());
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // There are at most 500 rounds of 10 ms, about 5 s. The final check is returned, so
        // callers can either assert it or let a timeout mean nothing happened.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
