/*
 * Formats the current time in the device's time zone. A new SimpleDateFormat per call avoids
 * sharing one across threads, since that class is not thread-safe.
 */
package com.dalnetra.lib_util.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
