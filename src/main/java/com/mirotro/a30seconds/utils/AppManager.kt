/*
 * Tracks the app's open activities in one deque held by the companion object, with the most
 * recently added activity at the end treated as the top. addActivity pushes an activity. Finishing
 * an activity removes it and calls finish(), while removeActivity only removes it, and lookups
 * scan the deque by exact class. exitApp finishes everything, clears notifications, stops a
 * service and kills the process. Most members dereference the deque with !!, so getAppManager must
 * run first to create it.
 */
package com.mirotro.a30seconds.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.mirotro.a30seconds.service.XinDongIntentService
import java.util.ArrayDeque
import java.util.Deque
import kotlin.system.exitProcess

/**
 * activity 管理类
 *
 */
class AppManager private constructor() {
    companion object {

        /**
         * Volatile so that a thread reading outside the lock sees a fully built instance during
         * the double-checked lookup below.
         */
        @Volatile
        private var instance: AppManager? = null

        /**
         * Shared by every call; it is created together with the instance and appended to at the
         * end, so last is always the top activity.
         */
        private var activityStack: Deque<Activity>? = null

        /**
         * Exposed to Java as appManagerOf(); each read goes through getAppManager().
         */
        @get:JvmName("appManagerOf") val appManager get() = getAppManager()

        fun getAppManager(): AppManager {
            if (instance == null) {
                synchronized(AppManager::class.java) {
                    // 再判断一次非空，如果非空直接复用
                    if (instance == null) {
                        instance = AppManager()
                        // 初始化栈
                        activityStack = ArrayDeque()
                    }
                }
            }
            return instance!!
        }
    }

    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = ArrayDeque()
        }
        activityStack!!.add(activity)
    }

    /**
     * 获取当前最顶端的Activity
     */
    fun currentActivity(): Activity? {
        return try {
            // last throws NoSuchElementException on an empty deque; the catch turns that, or a
            // deque not yet created, into null.
            activityStack!!.last
        } catch (e: Exception) {
            null
        }
    }

    fun getActivity(cls: Class<*>): Activity? {
        // Returns the first match from the bottom (oldest) upward, comparing the exact runtime
        // class, so subclasses do not match.
        return activityStack?.find { it.javaClass == cls }
    }

    /**
     * 获取前一个Activity
     */
    fun preActivity(): Activity? {
        // 获取第n-2个位置的Activity
        val index = activityStack!!.size - 2
        // Index size-2 is the entry just below the top: with [A, B, C] it is 1, giving B; with one
        // activity it is -1 and the result is null.
        return if (index < 0) null else activityStack!!.elementAt(index)
    }

    /**
     * 结束当前Activity（正常出栈）
     */
    fun finishActivity() {
        // Precondition: the deque is non-empty, since last throws otherwise.
        finishActivity(activityStack!!.last)
    }

    /**
     * 结束指定Activity（正常出栈）
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            // Removes the first equal entry; if the activity was not tracked, finish() is still
            // called on it.
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    /**
     * 当前Activity直接出栈（非正常出栈，因此不执行生命周期）
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack!!.remove(activity)
        }
    }

    /**
     *
     * @param cls Activity类类型
     */
    fun finishActivity(cls: Class<*>) {
        try {
            // Iterates over a copy because finishActivity removes from the deque, and removing
            // while iterating the deque itself would throw ConcurrentModificationException; every
            // tracked instance of the class is finished.
            for (activity in activityStack!!.toList()) {
                if (activity.javaClass == cls) {
                    finishActivity(activity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        for (i in 0 until activityStack!!.size) {
            if (null != activityStack!!.elementAt(i)) {
                activityStack!!.elementAt(i).finish()
            }
        }
        // finish() does not remove entries, so the deque is cleared separately once all are
        // finished.
        activityStack!!.clear()
    }

    /**
     * 返回到指定界面
     * @param cls
     */
    fun returnToActivity(cls: Class<*>) {
        // 如果当前栈内不为空，并且当前activity不是傳入的页面
        while (activityStack!!.size != 0 && activityStack!!.peekLast()
                .javaClass !== cls
        ) {
            // 出栈
            finishActivity(activityStack!!.peekLast())
        }
    }

    /**
     * 是否打开了界面
     * @param cls
     * @return
     */
    fun isOpenActivity(cls: Class<*>): Boolean {
        if (activityStack != null) {
            for (i in 0 until activityStack!!.size) {
                val clazz = activityStack!!.elementAt(i).javaClass
                // Identity comparison on Class objects; returns at the first match, and false when
                // the deque is absent or empty.
                if (cls === clazz) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 退出应用程序
     *
     * @param context Context
     */
    fun exitApp(context: Context) {
        try {
            // Order: finish activities, cancel this app's notifications, stop
            // XinDongIntentService, then kill the other listed processes before this one.
            finishAllActivity()
            val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val notificationManager = context.
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            context.stopService(
                Intent(
                    context,
                    XinDongIntentService::class.java
                )
            )
            val appProcesses = activityManager.runningAppProcesses

            for (appProcess in appProcesses) {
                if (appProcess.pid != Process.myPid()) {
                    // Skips the current pid so the loop can finish; the current process is killed
                    // only after all others.
                    Process.killProcess(appProcess.pid)
                }
            }
            Process.killProcess(Process.myPid())
            // exitProcess(0) follows the self-kill; any exception anywhere in the sequence is
            // caught and the method simply returns.
            exitProcess(0)
        } catch (e: Exception) {
            return
        }
    }

    /**
     * 根据全类名检测服务是否还在运行
     * @param serviceName
     * @return
     */
    fun isServiceRunning(
        context: Context,
        serviceName: String
    ): Boolean {
        val myManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningService = myManager
            .getRunningServices(100)
        for (i in runningService.indices) {
            val className = runningService[i].service.className
            Log.i("isAcceptPrivacy",runningService[i].service.className)
            // Exact match on the fully qualified class name; each name scanned is logged under the
            // isAcceptPrivacy tag first.
            if (className == serviceName) {
                return true
            }
        }
        return false
    }
}
