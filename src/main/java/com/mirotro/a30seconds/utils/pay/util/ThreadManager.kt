/*
 * Runs submitted tasks one at a time on one shared background thread; shutdown discards that
 * thread and the next execute creates a new one.
 */
package com.mirotro.a30seconds.utils.pay.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 *  线程池管理类
 */
object ThreadManager {
    private var mExecutors: ExecutorService? = Executors.newSingleThreadExecutor()
    @JvmStatic
    fun execute(runnable: Runnable?) {
        if (mExecutors == null) {
            mExecutors = Executors.newSingleThreadExecutor()
        }
        mExecutors!!.execute(runnable)
    }

    @JvmStatic
    fun shutdown() {
        if (mExecutors != null && !mExecutors!!.isShutdown) {
            mExecutors!!.shutdownNow()
            // Clearing the field is what lets execute rebuild the pool after a shutdown.
            mExecutors = null
        }
    }
}
