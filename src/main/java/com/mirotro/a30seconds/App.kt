/*
 * Application class that sets up global UI, player and SDK state, with most of that setup limited
 * to the main process. The init block sets static refresh and player defaults. attachBaseContext
 * installs MultiDex and Tinker. onCreate then stores the instance, reads the saved privacy consent
 * and starts third-party services only after consent. A lifecycle callback records activities in
 * AppManager and counts resumed activities so that isBackground turns true when the count drops to
 * zero. channel() picks the distribution channel from Walle, then from manifest meta-data, and
 * otherwise falls back to a fixed default.
 */
package com.mirotro.a30seconds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import com.talmetec.android.sdk.Comm
import com.talmetec.android.sdk.SensorsDataAPI
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.meituan.android.walle.WalleChannelReader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.beta.Beta
import com.umeng.commonsdk.UMConfigure
import com.mirotro.a30seconds.service.InitializeService
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MySQLiteUtil
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.utils.toast.style.DefaultToastStyle
import sdk.xinleim.netutil.DeviceUuidUtils
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

class App : Application(), CameraXConfig.Provider {

    /**
     * Runs at construction, before attachBaseContext, so these defaults are set in every process,
     * including the non-main ones that skip onCreate's work.
     */
    init {

        //智能下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //设置全局的Header构建器
            ClassicsHeader(context)
        }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator{ context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

        //初始化播放器
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder() //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    /**
     * Runs before onCreate, so secondary dex files and Tinker are in place before any
     * initialization code loads their classes.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        //启用MultiDex
        MultiDex.install(this)
        //在Application上下文初始化tinker
        Beta.installTinker()
    }

    companion object {
        @JvmField
        var app: App? = null

        var isRequestUpdate = false
        /**
         * The property reference makes requestUpdate read and write the same field as
         * isRequestUpdate.
         */
        var requestUpdate by this::isRequestUpdate
            @JvmName("requestUpdateGet") get
            @JvmName("requestUpdateSet") set

        /**
         * Throws if read before onCreate assigns app, or in a non-main process where app is never
         * set.
         */
        val instance: App
            get() = app!!
        /**
         * JvmName avoids a clash with the getInstance getter generated for instance.
         */
        @JvmName("instanceOf") fun getInstance() = instance

        var isAcceptPrivacy = false
        /**
         * Renamed for Java because the property already generates an isAcceptPrivacy() getter.
         */
        @JvmName("acceptPrivacy") fun isAcceptPrivacy() = isAcceptPrivacy

        var isBackground = false

        var isInitSdk = false

        /**
         * Count of resumes minus pauses, changed only by the lifecycle callbacks below.
         */
        var started = 0

        /**
         * Stays empty until channel() stores a value read from manifest meta-data.
         */
        var channelStr = ""
    }

    override fun onCreate() {
        super.onCreate()
        if (!ProcessUtils.isMainProcess()) {
            //不是主进程，不进行初始化操作
            return
        }
        app = this

        // Reads the flag from the "a30s" preferences and defaults to false on first launch.
        isAcceptPrivacy = SPUtils.getInstance("a30s").getBoolean("isAcceptPrivacy", false)
        // Registered before any activity is created, so the counter and the stack see every
        // activity.
        registerActivityLifecycle()
        //初始化用户信息
        LoginHelper.getUserInfo()
        //友盟
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel())
        //只有接受了隐私协议后，才初始化SDK
        if (isAcceptPrivacy) {
            //初始化第三方sdk服务
            InitializeService.start(this)
            //神策sdk
            SensorsDataAPI.init(
                this,
                DeviceUuidUtils(this).getDeviceUuid().toString(),
                channel()
            )
        }
        Log.i("isAcceptPrivacy", getString(R.string.app_agreement_isagree) + "${isAcceptPrivacy}")
        //ToastUtil
        ToastUtils.init(this)
        ToastUtils.initStyle(DefaultToastStyle(this))
        // Uses the FLAG_DEBUGGABLE check below.
        Comm.isDebug = isApkInDebug
        //初始化数据库
        MySQLiteUtil.init(this)
    }

    private fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppManager.appManager.addActivity(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // Example: A resumes (1); opening B pauses A (0, so isBackground is briefly true),
                // then resumes B (1, false).
                started++
                isBackground = false
            }

            override fun onActivityPaused(activity: Activity) {
                started--
                //计数归零时app进入后台
                isBackground = started == 0
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Pairs with addActivity in onActivityCreated, so AppManager drops each destroyed
                // activity.
                AppManager.appManager.finishActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
        })
    }

    /**
     * Checks the stored value first; debuggable builds skip both lookups and get the default.
     */
    fun channel(): String {
        if (channelStr.isNotEmpty()) {
            return channelStr
        }
        if ((channelStr).isEmpty() && !isApkInDebug) {
            // A null channel makes str!! throw inside runCatching, which sends control to the
            // meta-data path.
            val kotlin = runCatching {
                val str = WalleChannelReader.getChannel(applicationContext)
                LogUtil.e(str!!)
                str
            }
            if (kotlin.isSuccess) {
                return kotlin.getOrThrow()
            }
            if ((kotlin.exceptionOrNull()) != null) {
                //Walle读取失败时，从清单的meta-data中读取渠道
                runCatching {
                    val applicationInfo =
                        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    if (applicationInfo.metaData != null) {
                        // A missing key or a non-String value throws here and is swallowed, so the
                        // default is returned.
                        channelStr = applicationInfo.metaData.get("channel") as String
                        // Because runCatching is inline, this return exits channel() itself.
                        return channelStr
                    }
                }
            }
        }
        return "guanfang"
    }

    val isApkInDebug: Boolean
        get() {
            return try {
                val info = applicationInfo
                // Infix and binds tighter than !=, so with flags 0x2 and FLAG_DEBUGGABLE 0x2 the
                // result is 2 != 0, which is true.
                info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    @JvmName("apkInDebug") fun isApkInDebug() = isApkInDebug

    /**
     * CameraX asks for this config when it starts and gets the Camera2 backend.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
