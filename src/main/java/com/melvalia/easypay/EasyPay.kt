/*
 * Builder-style entry to the two pay SDKs: doPay stores the activity, order and pay way and must
 * precede toPay, which runs the matching path. The Alipay path runs the blocking payV2 on a
 * ThreadManager thread and posts the outcome to the main thread; the WeChat path reports to the
 * listener here only when the request cannot be made or sent.
 */
package com.melvalia.easypay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.melvalia.easypay.util.ThreadManager
import com.mirotro.a30seconds.utils.pay.pay.WeChatPayInfo
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands a server-made order to the pay SDK: Alipay takes the raw order string, WeChat a PayReq
 * built from the order JSON (WeChatPayInfo). The result reaches the listener on the main thread.
 */
class EasyPay private constructor() {
    private lateinit var activity: Activity
    private lateinit var orderInfo: String
    private lateinit var payWay: PayWay

    /**
     * Returns this so calls chain as newInstance().doPay(...).toPay(listener).
     */
    fun doPay(activity: Activity, orderInfo: String, payWay: PayWay): EasyPay {
        this.activity = activity
        this.orderInfo = orderInfo
        this.payWay = payWay
        return this
    }

    fun toPay(listener: OnPayResultListener) {
        when (payWay) {
            PayWay.ALiPay -> aliPay(listener)
            PayWay.WechatPay -> weChatPay(listener)
        }
    }

    private fun aliPay(listener: OnPayResultListener) {
        val task = PayTask(activity)
        ThreadManager.execute {
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread; only
            // resultStatus is used.
            val status = task.payV2(orderInfo, true)["resultStatus"]
            mainHandler.post {
                // The status is compared as a string: ALI_SUCCESS and ALI_CANCEL map to their
                // callbacks, any other numeric status becomes the failure code, and a missing or
                // non-numeric one becomes ERR_COMM.
                when (status) {
                    ALI_SUCCESS -> listener.onPaySuccess(PayWay.ALiPay)
                    ALI_CANCEL -> listener.onPayCancel(PayWay.ALiPay)
                    else -> listener.onPayFailure(PayWay.ALiPay, status?.toIntOrNull() ?: BaseResp.ErrCode.ERR_COMM)
                }
            }
        }
    }

    private fun weChatPay(listener: OnPayResultListener) {
        // Gson maps the order JSON onto WeChatPayInfo by field name; malformed JSON throws here on
        // the caller's thread.
        val info = Gson().fromJson(orderInfo, WeChatPayInfo::class.java)
        val api = WXAPIFactory.createWXAPI(activity, info.appid)
        when {
            !api.isWXAppInstalled -> listener.onPayFailure(PayWay.WechatPay, WX_NOT_INSTALLED)
            // An app too old for payment requests fails with WX_VERSION_LOW instead of sending.
            api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT -> listener.onPayFailure(PayWay.WechatPay, WX_VERSION_LOW)
            else -> {
                api.registerApp(info.appid)
                val req = PayReq()
                req.appId = info.appid
                req.partnerId = info.partnerid
                req.prepayId = info.prepayid
                req.packageValue = info.packageValue
                req.nonceStr = info.noncestr
                req.timeStamp = info.timestamp
                req.sign = info.sign
                // A true return only means the request was handed on; this class reports no WeChat
                // success or cancel.
                if (!api.sendReq(req)) listener.onPayFailure(PayWay.WechatPay, BaseResp.ErrCode.ERR_SENT_FAILED)
            }
        }
    }

    companion object {
        private const val ALI_SUCCESS = "9000"
        private const val ALI_CANCEL = "6001"
        const val WX_VERSION_LOW = BaseResp.ErrCode.ERR_UNSUPPORT
        const val WX_NOT_INSTALLED = -7
        /**
         * One main-looper handler shared by all instances for posting results.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun newInstance() = EasyPay()
    }
}
