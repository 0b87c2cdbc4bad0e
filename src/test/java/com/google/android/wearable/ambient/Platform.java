package com.google.android.wearable.ambient;

import android.app.ActivityTaskManager;
import android.app.IActivityTaskManager;
import android.content.ComponentName;
import android.hardware.input.InputManager;
import android.os.PowerManager;
import android.view.InputEvent;
import android.view.KeyEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityTaskManager;
import org.robolectric.shadows.ShadowInputManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The parts of the watch's platform the tests play: the focused task, key injection, wake-ups. */
public final class Platform {
    /** The top activity of the focused root task. */
    static volatile ComponentName focusedActivity;
    /** Key codes of injected key-down events. */
    static final List<Integer> injectedKeys = new CopyOnWriteArrayList<>();
    /** The reasons of wake-up requests. */
    static final List<String> wakeUps = new CopyOnWriteArrayList<>();

    private Platform() {}

    static void reset() {
        focusedActivity = null;
        injectedKeys.clear();
        wakeUps.clear();
    }

    @Implements(ActivityTaskManager.class)
    public static class FocusedTask extends ShadowActivityTaskManager {
        @Implementation
        protected static IActivityTaskManager getService() {
            return (IActivityTaskManager) Proxy.newProxyInstance(
                    IActivityTaskManager.class.getClassLoader(),
                    new Class<?>[] {IActivityTaskManager.class}, (proxy, method, args) -> {
                        if (!method.getName().equals("getFocusedRootTaskInfo")
                                || focusedActivity == null) {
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
            wakeUps.add(details);
        }
    }
}
