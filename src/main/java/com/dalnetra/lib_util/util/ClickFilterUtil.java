/*
 * One static timestamp is shared by every caller, so a click anywhere within 500 ms of the last
 * accepted one is dropped.
 */
package com.dalnetra.lib_util.util;

import android.os.SystemClock;

/**
 * Drops repeated clicks.
 */
public class ClickFilterUtil {

    private static final long INTERVAL = 500;

    private static long lastClickTime;

    /**
     * True when this click comes sooner than INTERVAL ms after the last accepted one.
     */
    public static boolean filter() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        // Only accepted clicks move the mark: accepted at 1000, a click at 1300 is dropped, and
        // one at 1600 passes.
        lastClickTime = now;
        return false;
    }
}
