// Stand-in for WMRouter's core.Debugger (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

import android.util.Log;

/**
 * Log switches of the router: with log on, every finished request is logged; with debug on, a
 * path registered twice is logged as a warning.
 */
public class Debugger {

    private static final String TAG = "Router";

    private static boolean enableLog;

    private static boolean enableDebug;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static void i(String msg) {
        if (enableLog) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (enableDebug) Log.w(TAG, msg);
    }
}
