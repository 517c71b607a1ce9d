/*
 * Writes error and info messages to the Android log under one fixed tag; String.valueOf turns a
 * null message into "null".
 */
package cn.net.melmelor.study.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "study";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
