/*
 * Null-tolerant checks on text and on contexts before UI work.
 */
package com.dalnetra.lib_util.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * Plain checks.
 */
public class CheckUtil {

    public static boolean isNotEmpty(String text) {
        // False for null and for the empty string; whitespace counts as text.
        return !TextUtils.isEmpty(text);
    }

    /**
     * False for a null context or an activity that is finishing or destroyed.
     */
    public static boolean isValidate(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any non-activity context, such as the application, passes.
        return true;
    }
}
