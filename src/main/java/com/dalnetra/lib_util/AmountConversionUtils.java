/*
 * Divides fen by 100.0, so 12345 becomes 123.45 as a double.
 */
package com.dalnetra.lib_util;

/**
 * Amount conversions: the server counts money in fen.
 */
public class AmountConversionUtils {

    public static double changeFenToYuanDouble(long fen) {
        return fen / 100.0;
    }
}
