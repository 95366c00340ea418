/*
 * Writes messages to the Android log under the one tag "ShoppingGuide", at debug, info or error
 * level, so filtering on that tag shows them all.
 */
package com.galronix.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class AppLogger {
    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
