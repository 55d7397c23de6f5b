/*
 * Parses the query part of a uri string by hand into Bundle string extras.
 */
package com.dalnetra.lib_util;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Urls {

    /**
     * Puts each query parameter of uri ("...?a=1&b=x") into bundle as a String, URL-decoded when
     * decode is true.
     */
    public static void injectEncodeParamsToBundle(Bundle bundle, String uri, boolean decode) {
        int start = uri.indexOf('?');
        if (start < 0) return;
        // Stops at '#', so 'p?a=1&b#x' yields a='1' and b='' and drops the fragment.
        int end = uri.indexOf('#', start);
        String query = end < 0 ? uri.substring(start + 1) : uri.substring(start + 1, end);
        for (String pair : query.split("&")) {
            // Empty pairs from '&&' or a trailing '&' are skipped.
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (decode) {
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // A repeated key keeps its last value; keys themselves are never decoded.
            bundle.putString(key, value);
        }
    }
}
