package com.mirotro.a30seconds.utils

import android.util.Log
import com.mirotro.a30seconds.App

/**
 * Logs only in debug builds (and before the app is created).
 */
object LogUtil {
    private const val TAG = "a30s"
    private val debug get() = App.app?.isApkInDebug != false

    fun e(msg: String) = e(TAG, msg)
    fun e(tag: String, msg: Any?) { if (debug) Log.e(tag, msg.toString()) }
    fun i(tag: String, msg: String) { if (debug) Log.i(tag, msg) }
    fun v(msg: String) = v(TAG, msg)
    fun v(tag: String, msg: String) { if (debug) Log.v(tag, msg) }
}
