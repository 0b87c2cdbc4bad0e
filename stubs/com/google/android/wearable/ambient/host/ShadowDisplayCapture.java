/*
 * Stand-in for the platform's display capture under the Robolectric host, where nothing composes
 * the screen: the window manager's captureDisplay answers with a real, opaque black bitmap of the
 * requested crop and scale. Registered in robolectric.properties; everything else goes to
 * Robolectric's own window manager.
 */
package com.google.android.wearable.ambient.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.IWindowManager;
import android.view.WindowManagerGlobal;
import android.window.ScreenCapture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;

/**
 * Wraps Robolectric's window manager in a dynamic proxy that answers captureDisplay itself and
 * forwards other calls, rethrowing the target's exception, not the reflection wrapper.
 */
@Implements(WindowManagerGlobal.class)
public class ShadowDisplayCapture extends ShadowWindowManagerGlobal {

    @Implementation
    public static Object getWindowManagerService() throws android.os.RemoteException {
        IWindowManager windowManager = (IWindowManager) ShadowWindowManagerGlobal.getWindowManagerService();
        return Proxy.newProxyInstance(IWindowManager.class.getClassLoader(),
                new Class<?>[] {IWindowManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("captureDisplay")) {
                        capture((ScreenCapture.CaptureArgs) args[1], args[2]);
                        return null;
                    }
                    try {
                        return method.invoke(windowManager, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** Hands the bitmap to the synchronous listener, which waits on a latch for its buffer. */
    private static void capture(ScreenCapture.CaptureArgs args, Object listener) {
        Rect crop = args.mSourceCrop;
        Bitmap bitmap = Bitmap.createBitmap((int) (crop.width() * args.mFrameScaleX),
                (int) (crop.height() * args.mFrameScaleY), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        ScreenCapture.ScreenshotHardwareBuffer buffer =
                new ScreenCapture.ScreenshotHardwareBuffer(null, null, false, false) {
                    @Override
                    public Bitmap asBitmap() {
                        return bitmap;
                    }
                };
        ReflectionHelpers.<ScreenCapture.ScreenshotHardwareBuffer[]>getField(listener, "val$bufferRef")[0] = buffer;
        ReflectionHelpers.<CountDownLatch>getField(listener, "val$latch").countDown();
    }
}
