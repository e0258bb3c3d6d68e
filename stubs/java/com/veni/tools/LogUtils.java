// Stand-in for com.veni.tools (LogUtils): logs through android.util.Log with the tag "LogUtils".
package com.veni.tools;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
