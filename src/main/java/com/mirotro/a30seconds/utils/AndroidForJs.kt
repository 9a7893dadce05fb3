package com.mirotro.a30seconds.utils

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.AnchorAuthActivity
import com.mirotro.a30seconds.activity.CashoutAuthenticationActivity
import com.mirotro.a30seconds.activity.DiamondTaskActivity
import com.mirotro.a30seconds.activity.ShareActivity
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.bean.AndridVip
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.vm.WebViewVM
import java.util.HashMap

/**
 * webview 交互类
 */
class AndroidForJs(var webView: WebView, private val context: Context) {

    /**
     * Called from page JavaScript. It returns the current token at once and, in parallel, asks the
     * hosting WebViewActivity's view model for a refreshed one. That token is saved and pushed
     * into the page through its getIosToken function. The context must be a WebViewActivity, or
     * the cast throws.
     */
    @JavascriptInterface
    fun getToken(): String {
        (context as WebViewActivity).viewModel.asyncRefreshToken(object :
            OnResponseListener<String> {
            override fun onSuccess(data: String) {
                // The saved token is what HeaderInterceptor attaches to later requests.
                Constant.TOKEN = data
                callWebFunction("getIosToken", data)
            }

            override fun onError(exception: AppException) {
            }
        })
        return Constant.TOKEN!!
    }


    // Android调用H5的方法
    fun callWebFunction(funName: String, param: String) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a'b becomes a\'b inside the single-quoted argument.
        val escapedParam = param
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        val javascript = "javascript:$funName('$escapedParam')" // 参数用“”‘’引起来时为基本数据类型否则为对象或者JSONArray之类的
        // The result of the script is ignored.
        webView.evaluateJavascript(javascript) {}
    }


    /**
     * 分享链接
     */
    @JavascriptInterface
    fun shareLink(data: String) {
        // Expects JSON with path and code strings; a parse error or non-object payload is printed
        // and nothing opens. The last argument 0 selects link sharing, while sharePosters passes
        // 1.
        try {
            val jsonObject = com.alibaba.fastjson.JSON.parse(data) as JSONObject
            val path = jsonObject.getString("path")
            val code = jsonObject.getString("code")
            ShareActivity.openActivity(context, code, path, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 分享海报
     */
    @JavascriptInterface
    fun sharePosters(data: String) {
        try {
            val jsonObject = com.alibaba.fastjson.JSON.parse(data) as JSONObject
            val path = jsonObject.getString("path")
            val code = jsonObject.getString("code")
            ShareActivity.openActivity(context, code, path, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 跳转原生界面
     */
    @JavascriptInterface
    fun interaction(status: Int) {
        // Status values not listed, including 4, do nothing; 2 and 3 both open
        // DiamondTaskActivity.
        when (status) {
            // 成为主播
            1 -> context.startActivity(Intent(context, CashoutAuthenticationActivity::class.java))
            //跳转原生 页面 状态2为提现
            2 -> context.startActivity(Intent(context, DiamondTaskActivity::class.java))
            //跳转原生 页面 状态3为赚钻石
            3 -> context.startActivity(Intent(context, DiamondTaskActivity::class.java))
            // 跳转原生 进入系统页面
            5 -> context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("title", context.getString(R.string.app_agreement_credit))
                    .putExtra("url", Constant.agreements["improveCreditLink"])
            )
        }
    }

    /**
     * h5 主动调原生返回事件
     */
    @JavascriptInterface
    fun htmlBack() {
        (context as WebViewActivity).viewModel.getUserInfo()
    }

    /**
     * Finishes whatever activity AppManager reports as current before opening DiamondTaskActivity
     * from this context.
     */
    @JavascriptInterface
    fun nowtx() {
        AppManager.getAppManager().currentActivity()?.finish()
        context.startActivity(
            Intent(context, DiamondTaskActivity::class.java)
        )
    }

    /**
     * 点击认证成为主播
     */
    @JavascriptInterface
    fun authentication() {
        // Opens anchor authentication directly; no data is passed along.
        context.startActivity(
            Intent(context, AnchorAuthActivity::class.java)
        )
    }

    /**
     * html 方法
     * openVips
     */
    @JavascriptInterface
    fun openVips(any: String) {
        // The JSON is mapped to AndridVip, whose id and type become the prepaid and payType fields
        // of the order the view model creates. The context must be a WebViewActivity.
        val vip: AndridVip = GsonUtils.fromJson(any, AndridVip::class.java)
        val map = HashMap<String, Any>()
        map["prepaid"] = vip.id
        map["payType"] = vip.type
        (context as WebViewActivity).viewModel.createOrder(map)
    }

    /**
     * H5 展示弹框的入口，目前不做处理
     */
    @JavascriptInterface
    fun showToast(toast: String) {
    }
}
