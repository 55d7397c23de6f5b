/*
 * Formats with DecimalFormat patterns: 1234567 gives 1,234,567 and 1234.5 gives 1,234.50.
 */
package com.dalnetra.lib_util;

import java.text.DecimalFormat;

/**
 * Numbers with thousands marks: whole numbers as they are, amounts with two decimals.
 */
public class DataFormatUtil {

    public static String formatNumberWithMarkSplit(long number) {
        return new DecimalFormat("#,##0").format(number);
    }

    public static String formatNumberWithMarkSplit(double number) {
        // Default rounding is half-even, so 0.125 gives 0.12.
        return new DecimalFormat("#,##0.00").format(number);
    }
}
