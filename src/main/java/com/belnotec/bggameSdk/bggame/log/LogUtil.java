/*
 * Writes error and debug messages to Logcat under one fixed tag.
 */
package com.belnotec.bggameSdk.bggame.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "BelnoTecSDK";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
