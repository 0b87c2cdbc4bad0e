package com.google.android.wearable.ambient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.RenderScriptCacheDir;
import android.renderscript.ScriptIntrinsicBlur;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.window.ScreenCapture;

/**
 * Creates background assets for ambient mode.
 */
class AmbientLiteBackgroundGenerator {
    private static final String TAG = "AmbientLiteBackgroundGenerator";

    private final Context mContext;
    private final RenderScript mRenderScript;
    private final int mDisplayWidth;
    private final int mDisplayHeight;

    AmbientLiteBackgroundGenerator(Context context) {
        mContext = context;

        // The disk cache is set up before RenderScript.create so the new context can use it.
        // Device-protected storage keeps the cache reachable before the user unlocks.
        RenderScriptCacheDir.setupDiskCache(context.createDeviceProtectedStorageContext()
                .getCodeCacheDir());
        mRenderScript = RenderScript.create(context);
        ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));

        // Cache display size.
        DisplayMetrics metrics = new DisplayMetrics();
        context.getSystemService(WindowManager.class).getDefaultDisplay().getMetrics(metrics);
        // Sizes are read once, so later display changes do not affect screenshot dimensions.
        mDisplayWidth = metrics.widthPixels;
        mDisplayHeight = metrics.heightPixels;
    }

    /** Takes a scaled-down screenshot of the screen, clipped to a circle on round screens. */
    Bitmap takeScaledScreenshot() {
        long start = System.currentTimeMillis();

        // Width and height for the screenshot to be taken. For performance reasons, we try to keep
        // the size as low as possible. Scales full width and full height to ~70%.
        float multiplier = 0.707f;

        // Take the screenshot and create a copy that we can modify later.
        ScreenCapture.SynchronousScreenCaptureListener listener =
                ScreenCapture.createSyncCaptureListener();
        try {
            WindowManagerGlobal.getWindowManagerService().captureDisplay(Display.DEFAULT_DISPLAY,
                    new ScreenCapture.CaptureArgs.Builder<>()
                            .setSourceCrop(new Rect(0, 0, mDisplayWidth, mDisplayHeight))
                            .setFrameScale(multiplier)
                            .build(),
                    listener);
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        }
        // A failed capture has no buffer and gives a null screenshot.
        ScreenCapture.ScreenshotHardwareBuffer buffer = listener.getBuffer();
        Bitmap screenshot =
                buffer == null ? null : buffer.asBitmap().copy(Bitmap.Config.ARGB_8888, true);

        if (screenshot != null && mContext.getResources().getConfiguration().isScreenRound()) {
            clipCircle(screenshot);
        }

        long duration = System.currentTimeMillis() - start;
        Log.d(TAG, "Finished taking screenshot within " + duration + "ms!");
        return screenshot;
    }

    /** Changes the mutable bitmap passed onto a mutable circular shape. */
    private Bitmap clipCircle(Bitmap mutableBitmap) {
        // Drawing through a Canvas onto a recycled bitmap would fail, so it is rejected up front.
        if (mutableBitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is recycled!");
        }
        int width = mutableBitmap.getWidth();
        int height = mutableBitmap.getHeight();

        Canvas canvas = new Canvas(mutableBitmap);

        // Trim out corners.
        Path circularClip = new Path();
        // The radius is half the shorter side, so the circle is inscribed. For example, a 320x320
        // display gives a 226x226 screenshot (0.707 scale, truncated) and a radius of 113.
        circularClip.addCircle(
                width * 0.5f, height * 0.5f, Math.min(width, height) * 0.5f, Path.Direction.CW);
        canvas.clipOutPath(circularClip);

        // Actually trim the shapes by clearing out pixels.
        Paint clearTrimmedArea = new Paint();
        clearTrimmedArea.setColor(Color.TRANSPARENT); // Clear a RGBA color.
        // Only the area outside the circle is drawable here. SRC_OUT with a transparent source
        // makes every covered pixel fully transparent, whatever was there before.
        clearTrimmedArea.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        clearTrimmedArea.setAntiAlias(true);
        canvas.drawPaint(clearTrimmedArea); // Draw the clipped out shape using clear paint.

        return mutableBitmap;
    }

    /** Creates a new ambient mode background. */
    Bitmap createAmbientLiteBackground(Bitmap snapshotBitmap) {
        if (snapshotBitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is recycled!");
        }
        // Returns the same instance, not a copy, so the caller and this method share one bitmap.
        return snapshotBitmap;
    }
}
