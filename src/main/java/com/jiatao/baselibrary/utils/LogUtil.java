/*
 * e() passes its message through String.valueOf, so a null message is logged as "null"; d() passes
 * msg unchanged.
 */
package com.jiatao.baselibrary.utils;

import android.util.Log;

/**
 * The base library's log, under one tag.
 */
public class LogUtil {

    private static final String TAG = "baselibrary";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
