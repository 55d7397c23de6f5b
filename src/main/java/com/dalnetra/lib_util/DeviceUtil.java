/*
 * Reads a stored id through SPUtils and creates one only when none is stored.
 */
package com.dalnetra.lib_util;

import android.app.Application;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent to the server: made once and kept in SPUtils, so it stays the same.
 */
public class DeviceUtil {

    private static final String KEY_DEVICE_ID = "device_id";

    public static String generateDeviceId(Application application) {
        // Loads the preferences before the static reads below.
        SPUtils.getInstance(application);
        String id = SPUtils.getData(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with its dashes removed: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.putData(KEY_DEVICE_ID, id);
        }
        return id;
    }
}
