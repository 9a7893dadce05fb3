/*
 * Entry screen that records launch analytics, reads deep-link and install parameters through the
 * UMLink SDK, and sends the user to the login or home screen. initValue passes the launch URI to
 * the SDK with umlinkAdapter, logs launch and first-install events only when privacy has been
 * accepted, and then calls startApp. onNewIntent repeats the URI step for later intents, and the
 * adapter stores the channel query parameter in Constant.SOURCES.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.SPUtils
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivitySplashBinding
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.LoginActivityVM

class SplashActivity : BaseActivity<LoginActivityVM, ActivitySplashBinding>()  {

    override fun initValue(savedInstanceState: Bundle?) {
        // umlinkAdapter is declared below, but as a property initializer it is built during
        // construction, so it already exists when this lifecycle call runs.
        MobclickLink.handleUMLinkURI(this, intent.data, umlinkAdapter)
        if(App.isAcceptPrivacy()){
            CustomBuriedPoint.event("App_Launch")//启动事件

            // 1. 判断应用是否是首次安装，如果是则上报安装事件
            if (SPUtils.getInstance("a30s").getBoolean("isInstall", true)) { //返回true，表示第一次安装
                // The isInstall flag defaults to true when absent and is set false right after, so
                // App_Install is sent only once per stored preferences.
                CustomBuriedPoint.event("App_Install")
            }
            // 2. 修改应用第一次安装为false
            SPUtils.getInstance("a30s").put("isInstall", false)
        }
        // Navigation happens whether or not privacy was accepted.
        startApp()

    }
    /**
     * 友盟统计解析回调
     */
    private val umlinkAdapter = object : UMLinkListener {
        override fun onLink(path: String, query_params: HashMap<String, String>) {
            if (path.isNotEmpty()) {
                LogUtil.i("UMLink", path)
            }
            if (query_params.isNotEmpty()) {
                // Only non-empty query parameters set this flag; when the channel key is missing,
                // an empty source is stored.
                SPUtils.getInstance("a30s").put("key_Has_Get_InstallParams", true)
                Constant.SOURCES = query_params["channel"] ?: ""
                LogUtil.i("UMLink", query_params.toString())
            }
        }

        override fun onInstall(install_params: HashMap<String, String>?, uri: Uri?) {
            if (install_params.isNullOrEmpty() && (uri == null || uri.toString().isEmpty())) {
                return
            }
            if (uri != null && uri.toString().isNotEmpty()) {
                // Feeds the install URI back through this same adapter, so its parameters arrive
                // through onLink.
                MobclickLink.handleUMLinkURI(this@SplashActivity.mContext, uri, this)
            }

        }

        override fun onError(p0: String?) {
        }
    }

    private fun startApp() {
        // 1. 判断是否登录
        if (LoginHelper.getLoginInfo() == null) {
            // Login info is read twice: getUserInfo runs first when nothing is cached, then the
            // second check decides where to go.
            LoginHelper.getUserInfo()
        }

        // 2. 判断是否获取到登录信息
        if (LoginHelper.getLoginInfo() == null) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(mContext, HomeActivity::class.java))
        }

        // Zero for both animations suppresses the transition.
        overridePendingTransition(0, 0)
    }

    /**
     * 点击之后
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        MobclickLink.handleUMLinkURI(this, uri, umlinkAdapter)
    }

    override fun initData(savedInstanceState: Bundle?) {

        mViewModel.getAgreement()
    }
}
