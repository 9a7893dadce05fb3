/*
 * Runs submitted tasks one at a time on a single background thread, and builds a new executor on
 * demand after shutdown.
 */
package com.melvalia.easypay.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadManager {
    private var mExecutors: ExecutorService? = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(runnable: Runnable) {
        if (null == mExecutors) {
            mExecutors = Executors.newSingleThreadExecutor()
        }
        mExecutors!!.execute(runnable)
    }

    @JvmStatic
    fun shutdown() {
        // shutdownNow interrupts running work and drops queued tasks; clearing the field lets the
        // next execute create a fresh executor.
        mExecutors?.takeIf { !it.isShutdown }?.run {
            shutdownNow()
            mExecutors = null
        }
    }
}
