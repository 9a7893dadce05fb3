/*
 * Performs app-wide SDK setup off the main thread as queued JobIntentService work. start()
 * enqueues an intent with the init action, and onHandleWork runs initApplication only for that
 * action. Setup proceeds in order: crash reporting, MobSDK, a network-state callback, then
 * analytics. Debug builds, detected through App.instance.isApkInDebug(), switch on SDK logging and
 * debug mode.
 */
package com.mirotro.a30seconds.service

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.Log
import androidx.core.app.JobIntentService
import com.blankj.utilcode.util.ProcessUtils
import com.igexin.sdk.PushManager
import com.mob.MobSDK
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.NetworkCallbackImpl

class InitializeService : JobIntentService() {
    private val ACTION_INIT: String = "initApplication"

    override fun onHandleWork(intent: Intent) {
        if (ACTION_INIT == intent.action) {
            initApplication()
        }
    }

    private fun initApplication() {
        LogUtil.e("initApplication")
        initBugly()
        MobSDK.init(App.app)
        initConnectivityManager()//初始化网络状态监听回调
        initUmeng()
    }

    private fun initPush() {
        PushManager.getInstance().initialize(this)
        if (App.instance.isApkInDebug()) {
            PushManager.getInstance()
                .setDebugLogger(this) { s -> Log.i("PUSH_LOG", s) }
        }
    }

    private fun initUmeng() {
        //初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口
        UMConfigure.init(
            this,
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        //选择AUTO基础量统计模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(App.instance.isApkInDebug())//设置是否打印sdk的log日志
        Log.i("isAcceptPrivacy", "初始化友盟")
    }


    private fun initBugly() {
        /* Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID，平台注册时得到
         * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
         */
        val strategy =
            CrashReport.UserStrategy(App.app)
        // Process logs are uploaded only when running in the main process.
        strategy.isUploadProcess =
            ProcessUtils.isMainProcess()// 设置是否上传进程log
        // Report sync is delayed by 10000 ms, that is 10 seconds after start.
        strategy.appReportDelay = 10000//设置应用启动延时同步数据的时间
        strategy.appChannel = App.instance.channel()//设置渠道
        Bugly.init(this, "YOUR_BUGLY_APP_ID", App.instance.isApkInDebug(), strategy)
    }

    /**
     * 注册网络状态监听回调
     */
    private fun initConnectivityManager() {
        val callback = NetworkCallbackImpl()
        // No capabilities or transports are added, so the request keeps the builder's defaults.
        val builder = NetworkRequest.Builder()
        //构建NetworkRequest对象
        val request = builder.build()
        //注册回调
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(request, callback)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, InitializeService::class.java)
            intent.action = "initApplication"
            // The job id 10 must stay the same for every enqueueWork call with this service class.
            // The action string set above must equal ACTION_INIT, or onHandleWork ignores the
            // work.
            enqueueWork(context, InitializeService::class.java, 10, intent)
        }
    }
}
