/*
 * Shows the account-cancellation notice in a pooled WebView and lets the user confirm cancelling
 * the account. initWidget takes a WebView from WebPools, attaches it to the layout container and
 * loads the cancellation agreement; onDestroy blanks it, detaches it and returns it to the pool.
 * isFirstPage becomes false after the first page finishes, and it decides whether back goes back
 * inside the WebView or closes the screen. Confirming in the dialog calls
 * UserInfoVM.cancelAccount, and the cancelAccount observer clears the saved user, finishes all
 * activities and opens LoginActivity. The contact number from config can be tapped to open a chat
 * URI or long-pressed to copy.
 */
package com.mirotro.a30seconds.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityUnregisterBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.WebPools
import com.mirotro.a30seconds.vm.UserInfoVM

/**
 *  @des: 注销账户
 */
class UnregisterActivity : BaseActivity<UserInfoVM, ActivityUnregisterBinding>() {

    /**
     * Comes from WebPools in initWidget rather than from the layout, so onDestroy must hand it
     * back with recycle.
     */
    private var mWebView: WebView? = null
    /**
     * Stays true until the first onPageFinished; while it is true, back presses close the activity
     * instead of navigating the WebView.
     */
    private var isFirstPage: Boolean = true
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            mBinding.progressbar.visibility = View.GONE
            // Clearing history after the initial load drops earlier entries, so canGoBack reflects
            // only pages the user opened from the notice.
            if (isFirstPage) mWebView?.clearHistory()
            isFirstPage = false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            mBinding.progressbar.visibility = View.VISIBLE
        }
    }
    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress from 0 to 100 drives the bar that onPageStarted shows and onPageFinished
            // hides.
            mBinding.progressbar.progress = newProgress
        }
    }
    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        viewBinding.ntb.setTitleText("注销账户须知")
        mBinding.ntb.setOnBackListener {
            // Goes back inside the WebView only when it has history and the first page has loaded;
            // otherwise the screen closes.
            when (mWebView?.canGoBack()!! && !isFirstPage) {
                true -> mWebView?.goBack()
                false -> finish()
            }
        }
        // The number comes from the global config under "cancelAccountQQ"; the same text is later
        // used to build the chat URI and for copying.
        mBinding.tvMsg.text = Constant.appGlobConfig["cancelAccountQQ"]
        mBinding.tvMsg.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvConfirm.setOnClickListener {
            // Sends a tracking event before the confirmation dialog appears; cancel and confirm in
            // the dialog send their own events.
            CustomBuriedPoint.event("App_Account_Click")
            showConfirmDialog()
        }
        mBinding.tvMsg.setOnClickListener {
            joinQQ(mBinding.tvMsg.text.toString())
        }
        mBinding.tvMsg.setOnLongClickListener {
            copy()
            true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs when the cancellation result is posted. It saves null user info, finishes every
        // activity AppManager tracks, and only then starts LoginActivity from this context.
        mViewModel.cancelAccount.observe(this) {
            ToastUtil.showShort("注销成功")
            LoginHelper.saveUserInfo(null)
            AppManager.getAppManager().finishAllActivity()
            startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // Acquired with this activity as context; removeAllViews and resetting scrollY clear state
        // left on the view from earlier use.
        mWebView = WebPools.getInstance().acquireWebView(this)
        mWebView?.removeAllViews()
        mWebView?.scrollY = 0
        mBinding.webView.addView(
            mWebView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Falls back to an empty URL when the agreement key is missing from Constant.agreements.
        mWebView?.loadUrl(Constant.agreements["cancellationAccount"] ?: "")
        mWebView?.webChromeClient = webChromeClient
        mWebView?.webViewClient = webViewClient
        //兼容web 页面里的js
        val webSettings: WebSettings = mWebView?.settings!!
        webSettings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every open fetch the notice from the network instead of reusing a
        // cached copy.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 无缓存模式
        webSettings.useWideViewPort = true // 👉适应屏幕
        webSettings.loadWithOverviewMode = true

        webSettings.setSupportZoom(true) // 是否支持缩放
        webSettings.builtInZoomControls = true // 👉显示放大缩小
        webSettings.displayZoomControls = false // 隐藏原生的缩放控件

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key only when the WebView can go back and the first page has loaded;
        // otherwise the default handling applies.
        return if (mWebView?.canGoBack()!! && keyCode == KeyEvent.KEYCODE_BACK && !isFirstPage) {
            mWebView?.goBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // The chrome client is detached and the page blanked and its history cleared before the
        // view leaves the container, so the pool gets back an empty WebView.
        super.onDestroy()
        mWebView?.webChromeClient = null
        mWebView?.loadUrl("about:blank")
        mWebView?.clearHistory()
        mWebView?.removeAllViews()
        mBinding.webView.removeView(mWebView)
        WebPools.getInstance().recycle(mWebView)
    }

    /**
     * 复制 qq 号到剪切板
     */
    private fun copy() {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(
            "copy_qq",
            mBinding.tvMsg.text.toString()
        )
        cm.setPrimaryClip(mClipData)
        ToastUtil.showShort("已复制到剪切板")
    }

    /**
     * 打开 QQ 会话，失败时复制号码
     */
    fun joinQQ(qqNum: String) {
        // If no installed app handles this URI, startActivity throws; the catch then copies the
        // number so the user can still reach it.
        try {
            val url =
                "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
            //  复制qq
            copy()
        }
    }

    private fun showConfirmDialog() {
        val dialogBinding = LayoutDialogConfirmBinding.inflate(layoutInflater)
        val dialog: AlertDialog = DialogUtils.showNormalDialog(dialogBinding.root, true)
        dialogBinding.message.text = "确定注销该账号？"
        dialogBinding.cancel.setOnClickListener {
            CustomBuriedPoint.event("App_Account_Cancel")
            dialog.dismiss()
        }

        // The dialog closes as soon as the request starts; success is reported through the
        // cancelAccount observer set up in initData.
        dialogBinding.ok.setOnClickListener {
            CustomBuriedPoint.event("App_Account_Confire")
            mViewModel.cancelAccount()
            dialog.dismiss()
        }
    }
}
