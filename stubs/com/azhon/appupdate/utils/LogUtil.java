// Stand-in for the azhon AppUpdate library (not served): only what the app calls.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {
    public static void e(String tag, Object msg) { Log.e(tag, String.valueOf(msg)); }
}
