/*
 * Reads and writes strings in a private preferences file that is looked up on every call through
 * SensorsDataAPI.app, so init must run first. Missing keys read as an empty string, and writes are
 * applied asynchronously.
 */
package com.talmetec.android.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetec.android.sdk.SensorsDataAPI;

/**
 * The tracker's own preferences, holding the pending event batch.
 */
public class SPUtilsPoint {
    private static final SPUtilsPoint INSTANCE = new SPUtilsPoint();

    public static SPUtilsPoint getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return SensorsDataAPI.app.getSharedPreferences("talmetec_point", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
