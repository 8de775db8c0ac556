/*
 * Thin wrappers over android.util.Log, with a fixed "YLog" tag for the one-argument info call.
 */
package com.drateno.android.sdk.kit;

import android.util.Log;

public class YLog {
    private static final String TAG = "YLog";

    /**
     * Checks only the YLog tag at DEBUG. The other methods log unconditionally with whatever tag
     * they are given.
     */
    public static boolean isOnLog() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, Throwable e) {
        // Sends the whole stack trace as the message text at info level, instead of attaching the
        // Throwable.
        Log.i(tag, Log.getStackTraceString(e));
    }

    public static void i(String tag, String msg, Throwable e) {
        Log.i(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
