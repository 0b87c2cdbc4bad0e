/*
 * Replaces the platform services the ambient code calls with Robolectric shadows that record what
 * that code does. The focused-task query answers from focusedActivity, injected key-downs land in
 * injectedKeys, wake-up details land in wakeUps, and the wallpaper query returns liveWallpaper.
 * Tests set or read these static fields, which every shadow instance shares and which are volatile
 * or copy-on-write so any thread sees the latest value. reset clears them and the program's
 * singletons between tests. sense feeds one sensor value and drains the main looper.
 */
package com.google.android.wearable.ambient;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.view.InputEvent;
import android.view.KeyEvent;

import com.android.clockwork.gestures.Motions;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityTaskManager;
import org.robolectric.shadows.ShadowInputManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The parts of the watch's platform the tests play: the focused task, key injection, wake-ups and
 * the live wallpaper (Robolectric's own wallpaper shadow does not load on SDK 35).
 */
public final class Platform {
    /** The top activity of the focused root task. */
    static volatile ComponentName focusedActivity;
    /** Key codes of injected key-down events. */
    static final List<Integer> injectedKeys = new CopyOnWriteArrayList<>();
    /** The reasons of wake-up requests. */
    static final List<String> wakeUps = new CopyOnWriteArrayList<>();
    /** The current live wallpaper. */
    static volatile WallpaperInfo liveWallpaper;

    private Platform() {}

    /**
     * Clears every recorded list and field, so a test's assertions see only what that test caused.
     */
    static void reset() {
        focusedActivity = null;
        injectedKeys.clear();
        wakeUps.clear();
        liveWallpaper = null;
        // Process singletons; each test starts the program afresh.
        ReflectionHelpers.setStaticField(AmbientServiceUIController.class, "sInstance", null);
        ReflectionHelpers.setStaticField(AmbientDream.class, "sSleepSensorListener", null);
    }

    /** Sends one reading of a single-value sensor and runs the main looper. */
    static void sense(SensorManager sensorManager, Sensor sensor, float value) {
        Motions.send(sensorManager, sensor, new TimedVec3(1000, value, 0, 0));
        // Idling runs every task the reading posted to the main looper, so the listeners' effects
        // are in place when sense returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the package's service the live wallpaper, as the wallpaper service reports it. */
    static void setLiveWallpaper(String packageName) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = packageName;
        // Only the package comes from the test; the service class is always that package plus
        // .Face.
        resolveInfo.serviceInfo.name = packageName + ".Face";
        resolveInfo.serviceInfo.applicationInfo = new ApplicationInfo();
        resolveInfo.serviceInfo.applicationInfo.packageName = packageName;
        // WallpaperInfo's parcel form: its settings, resources and flags, then the service.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(null);
        // The count and order of these values must match what WallpaperInfo's parcel constructor
        // reads on the SDK in use, or the ResolveInfo written after them is read from the wrong
        // offset.
        for (int i = 0; i < 7; i++) {
            parcel.writeInt(0);
        }
        parcel.writeString(null);
        parcel.writeInt(0);
        parcel.writeInt(0);
        resolveInfo.writeToParcel(parcel, 0);
        // Writing left the position at the end, and the creator reads from the current position,
        // so it must start again at 0.
        parcel.setDataPosition(0);
        liveWallpaper = WallpaperInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
    }

    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            // Null until setLiveWallpaper runs, and null again after reset.
            return liveWallpaper;
        }
    }

    @Implements(ActivityTaskManager.class)
    public static class FocusedTask extends ShadowActivityTaskManager {
        @Implementation
        protected static IActivityTaskManager getService() {
            // Robolectric's service still answers every other call, so only the focused-task query
            // changes.
            IActivityTaskManager service = ShadowActivityTaskManager.getService();
            return (IActivityTaskManager) Proxy.newProxyInstance(
                    IActivityTaskManager.class.getClassLoader(),
                    new Class<?>[] {IActivityTaskManager.class}, (proxy, method, args) -> {
                        if (!method.getName().equals("getFocusedRootTaskInfo")) {
                            return method.invoke(service, args);
                        }
                        // A null focusedActivity means no focused root task; otherwise each call
                        // builds a fresh RootTaskInfo carrying just topActivity.
                        if (focusedActivity == null) {
                            return null;
                        }
                        ActivityTaskManager.RootTaskInfo info = new ActivityTaskManager.RootTaskInfo();
                        info.topActivity = focusedActivity;
                        return info;
                    });
        }
    }

    @Implements(InputManager.class)
    public static class Input extends ShadowInputManager {
        @Implementation
        @Override
        protected boolean injectInputEvent(InputEvent event, int mode) {
            // Every injected event is cast to KeyEvent, so another event type throws
            // ClassCastException; only key-downs are recorded, so a press sent as down then up
            // adds its code once, and injection always reports success.
            KeyEvent key = (KeyEvent) event;
            if (key.getAction() == KeyEvent.ACTION_DOWN) {
                injectedKeys.add(key.getKeyCode());
            }
            return true;
        }
    }

    @Implements(PowerManager.class)
    public static class Power extends ShadowPowerManager {
        @Implementation
        protected void wakeUp(long time, int reason, String details) {
            // Only the details string is kept; the time and reason arguments are ignored.
            wakeUps.add(details);
        }
    }
}
