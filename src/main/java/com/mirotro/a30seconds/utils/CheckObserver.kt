/*
 * Lifecycle observer that logs start, stop and destroy events and records the wall-clock time on
 * stop and destroy; it only receives these annotated callbacks once added to a Lifecycle.
 */
package com.mirotro.a30seconds.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CheckObserver : LifecycleObserver {


    /**
     * Milliseconds since the epoch of the latest stop or destroy; 0 until one occurs.
     */
    private var time: Long = 0

    /**
     * 在应用程序启动的时候，观察者已经创建好了
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreate() {
    }

    /**
     * 应用程序进入后台，记录时间
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        Log.e("CheckObserver", "onAppBackgrounded")
        time = System.currentTimeMillis()
    }

    /**
     * 应用程序销毁，记录时间
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppDestory() {
        Log.e("CheckObserver", "onAppDestory")
        time = System.currentTimeMillis()
    }

    /**
     * 应用程序进入前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        Log.e("CheckObserver", "onAppForegrounded")
    }
}
