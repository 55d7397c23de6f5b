/*
 * Static facade over one private SharedPreferences file. getInstance loads the file, and getData
 * and putData pick the typed accessor from the runtime type of the value given.
 */
package com.dalnetra.lib_util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "app_data";

    private static SPUtils instance;

    /**
     * Static and shared by every caller; the instance exists only to load it.
     */
    private static SharedPreferences preferences;

    private SPUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null || preferences == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    private static SharedPreferences preferences() {
        if (preferences == null) {
            // Falls back to ENV.application when nobody called getInstance, so that field must be
            // set before the first read or write.
            getInstance(com.dalnetra.lib_util.config.ENV.application);
        }
        return preferences;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getData(String key, T defaultValue) {
        SharedPreferences sp = preferences();
        Object value;
        // The default's type picks the getter: getData(k, 0L) reads a long, and a key stored as
        // another type makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else {
            // Any other default, including null, is read as a String.
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static <T> void putData(String key, T value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text, so a Float comes back only as a
            // String.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously, but later reads see the new value at once.
        editor.apply();
    }
}
