/*
 * Shows a web page from the "url" intent extra in a WebView borrowed from WebPools, with a title
 * bar whose text follows the page title. initValue wires the title-bar back button and an optional
 * "isRecharge" right-hand action. initWidget acquires and attaches the WebView, installs both
 * clients, configures settings, exposes AndroidForJs as "android" and loads the URL. The
 * isFirstPage flag is shared by onPageFinished, the title-bar back listener and onKeyDown: until
 * the first page finishes, back always leaves the activity. onDestroy blanks the view, detaches it
 * and hands it back to the pool.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityWebviewBinding
import com.mirotro.a30seconds.utils.AndroidForJs
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.WebPools
import com.mirotro.a30seconds.vm.WebViewVM

class WebViewActivity : BaseActivity<WebViewVM, ActivityWebviewBinding>() {
    var mTitle: String? = null
    private var mWebView: WebView? = null
    /**
     * Stays true until the first onPageFinished, after which back presses may navigate inside the
     * WebView.
     */
    private var isFirstPage = true
    override fun initValue(savedInstanceState: Bundle?) {
        mTitle = intent.getStringExtra("title")
        // Runs only after initWidget has assigned mWebView, which the non-null assertion relies
        // on.
        mBinding.ntb.setOnBackListener {
            if (mWebView!!.canGoBack() && !isFirstPage) {
                mWebView!!.goBack()
            } else {
                finish()
            }
        }
        // Recharge pages get a right-hand title that opens GoldcoinHistoryActivity.
        if (intent.getBooleanExtra("isRecharge", false)) {
            mBinding.ntb.setRightTitle(getString(R.string.app_gold_record))
            mBinding.ntb.setOnRightTextListener {
                startActivity(Intent(mContext, GoldcoinHistoryActivity::class.java))
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        // A pooled WebView may keep child views and a scroll offset from earlier use, so both are
        // reset before it is attached.
        mWebView = WebPools.getInstance().acquireWebView(this)
        mWebView?.removeAllViews()
        mWebView?.scrollY = 0
        mBinding.root.addView(
            mWebView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mWebView?.setWebChromeClient(webChromeClient)
        mWebView?.setWebViewClient(webViewClient)
        //获得webview的设置
        val webSetting = mWebView!!.settings
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSetting.javaScriptEnabled = true
        // 允许JS弹窗
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        // Every load goes to the network and ignores the HTTP cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        //适应屏幕，内容将自动缩放
        webSetting.useWideViewPort = true
        //缩放至屏幕的大小
        webSetting.loadWithOverviewMode = true
        //设置支持缩放
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        //单列布局
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.setDomStorageEnabled(true)
        // Page scripts reach AndroidForJs through the global JavaScript name "android".
        mWebView?.addJavascriptInterface(AndroidForJs(mWebView!!, this), "android")
        // A missing "url" extra loads an empty string.
        mWebView?.loadUrl(intent.getStringExtra("url") ?: "")
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // Holds the Referer header for the next wx.tenpay.com load and is then replaced with that
        // URL. For example, the first such URL is sent with this initial value, and the second is
        // sent with the first URL.
        var referer: String = "http://referer.example"
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            try {
                // App schemes are passed to the system as ACTION_VIEW. If no app can handle them,
                // startActivity throws, and the catch still returns true, so the WebView never
                // tries to load the scheme itself.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
                return true
            }
            if (url.contains("https://wx.tenpay.com")) {
                val extraHeaders: MutableMap<String, String> = mutableMapOf()
                extraHeaders["Referer"] = referer
                view!!.loadUrl(url, extraHeaders)
                referer = url
                return true
            }
            // All other URLs are loaded in this same WebView, and returning true stops a second,
            // default load.
            view!!.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            mBinding.progressbar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            mBinding.progressbar.visibility = View.GONE
            // Clearing history when the first page finishes means canGoBack stays false until the
            // user navigates further.
            if (isFirstPage) mWebView?.clearHistory()
            isFirstPage = false
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                Log.i("webview==", consoleMessage.message() + " level=" + consoleMessage.messageLevel())
            }
            return super.onConsoleMessage(consoleMessage)
        }

        // Alerts become a short toast and are confirmed at once, so the script resumes without
        // waiting for the user.
        override fun onJsAlert(
            view: WebView?, urls: String?, message: String?, result: JsResult
        ): Boolean {
            //单一按钮
            ToastUtil.showShort(message)
            result.confirm()
            return true
        }

        override fun onJsConfirm(
            view: WebView?, url: String?, message: String?, result: JsResult
        ): Boolean {
            // The JsResult is settled only from the dialog callbacks, and returning true makes the
            // page wait for that answer.
            DialogUtils.showPNDialog("", message, true, object : DialogUtils.DialogListener<String> {
                override fun onResult(result: String) {}
                override fun onItemClick(position: Int) {}
                override fun onPositive(text: String) {
                    result.confirm()
                }

                override fun onCancel() {
                    result.cancel()
                }
            })
            return true
        }

        override fun onJsPrompt(
            view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult
        ): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A null or empty title is shown as an empty string.
            mBinding.ntb.setTitleText(if (TextUtils.isEmpty(title)) "" else title!!)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // newProgress runs from 0 to 100 and drives the progress bar directly.
            mBinding.progressbar.progress = newProgress
        }

        fun onSelectionStart(webview: WebView?) {
        }
    }

    /**
     * 相应回退按键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Mirrors the title-bar back logic for the hardware back key, and other keys fall through
        // to the default handling.
        if (mWebView!!.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK && !isFirstPage) {
            mWebView!!.goBack() //返回上一个页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        //在WebView详情界面退出的时候隐藏并释放webView
        mWebView?.loadUrl("about:blank")
        mWebView?.clearHistory()
        mWebView?.removeAllViews()
        // The view is detached from root before recycling, because a view that still has a parent
        // cannot be added to another layout.
        mBinding.root.removeView(mWebView)
        WebPools.getInstance().recycle(mWebView)
    }
}
