/*
 * Writes error logs only when debug is TRUE; null means off.
 */
package com.sdk.base.framework.utils.log;

import android.util.Log;

public class Logger {
    public static void error(String tag, String msg, Boolean debug) {
        if (Boolean.TRUE.equals(debug)) Log.e(tag, String.valueOf(msg));
    }
}
