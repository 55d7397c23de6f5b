/*
 * Converts dp to pixels with the system density, rounding to nearest: 10 dp at density 2.75 is
 * 27.5 + 0.5, so 28.
 */
package com.dalnetra.lib_util.util;

import android.content.res.Resources;

public class CommonUtil {

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
