/*
 * Static logging helpers that prefix each message with the caller's simple class name, method and
 * source line, read from the current stack. Overloads without a tag use "Ambient". Only logV
 * checks Log.isLoggable; the others write at their level unconditionally.
 */
package com.google.android.wearable.ambient;

import android.util.Log;

public final class SecLogUtil {
    private static final String TAG = "Ambient";

    public static void logV(String tag, String msg) {

        // Verbose output appears only when that tag is enabled for verbose.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, buildLogMsg(msg));
        }
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, buildLogMsg(msg));
    }

    public static void logD(String msg) {
        Log.d(TAG, buildLogMsg(msg));
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, buildLogMsg(msg));
    }

    public static void logI(String msg) {
        Log.i(TAG, buildLogMsg(msg));
    }

    public static void logW(String tag, String msg) {
        Log.w(tag, buildLogMsg(msg));
    }

    /**
     * The prefix is built first and then formatted, so args fill the placeholders in msg, and a
     * literal percent sign in msg must be written as %%.
     */
    public static void logW(String tag, String msg, Object... args) {
        Log.w(tag, String.format(buildLogMsg(msg), args));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, buildLogMsg(msg));
    }

    public static void logE(String msg) {
        Log.e(TAG, buildLogMsg(msg));
    }

    private static String buildLogMsg(String message) {
        // Frame 4 is the caller of the public log method.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        // Keeps only the text after the last dot, so a.b.Foo gives Foo; a name with no dot is kept
        // whole, because lastIndexOf returns -1.
        return "[" + ste.getClassName().substring(ste.getClassName().lastIndexOf(".") + 1) + "] "
                + ste.getMethodName() + "(" + ste.getLineNumber() + ") > " + message;
    }
}
