/*
 * Runs an in-app purchase: createOrder stores the pay type and order id, then passes the returned
 * order details to EasyPay as Alipay or WeChat Pay. The shared payResultListener handles the
 * result. Alipay success confirms the order through payQueryOrder, which then reloads user info.
 * WeChat success reloads user info directly. getUserInfo caches the user with the current tokens
 * and closes the current activity whether it succeeds or fails.
 */
package com.mirotro.a30seconds.vm

import android.app.Activity
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil

class WebViewVM : BaseViewModel() {
    /**
     * Set when createOrder succeeds and read only by the Alipay branch of onPaySuccess, so it
     * holds the most recently created order.
     */
    private var orderId: String = ""
    /**
     * Set by createOrder; doPay treats 1 as Alipay and 2 as WeChat Pay, and any other value starts
     * no payment.
     */
    private var payType: Int = 1

    @Suppress("UNCHECKED_CAST")
    fun <T> asyncRefreshToken(responseListener: OnResponseListener<T>) {
        request({
            NetworkService.api.asyncRefreshToken(hashMapOf("refreshToken" to (Constant.REFRESH_TOKEN ?: "")))
        }, {
            // Unchecked cast, so T must match the token type; on failure the empty error block
            // leaves the listener uncalled.
            responseListener.onSuccess(it.token as T)
        }, {
        }, false)
    }


    fun getUserInfo() {
        request({
            NetworkService.api.getUserInfo(hashMapOf())
        }, {
            //缓存数据
            val userBean = it
            // Both tokens must be non-null here, or the double-bang throws.
            userBean.token = Constant.TOKEN!!
            userBean.refreshToken = Constant.REFRESH_TOKEN!!
            LoginHelper.saveUserInfo(userBean)
            // The current activity is finished on success and on failure alike.
            AppManager.appManager.currentActivity()?.finish()
        }, {
            AppManager.appManager.currentActivity()?.finish()
        }, false, false)
    }

    fun createOrder(param: HashMap<String, Any>) {
        request({
            // The cast throws unless param holds an Int under "payType".
            payType = param["payType"] as Int
            NetworkService.api.createOrder(param)
        }, {
            orderId = it.order.order_id
            doPay(it.order.orderDetails)
        })
    }

    fun payQueryOrder(order: String) {
        request({
            NetworkService.api.payQueryOrder(hashMapOf("order" to order))
        }, {
            getUserInfo()
        }, isShowDialog = false)
    }

    /**
     *  支付回调
     */
    private val payResultListener = object : OnPayResultListener {
        override fun onPaySuccess(payWay: PayWay) {
            ToastUtil.showShort("支付成功")
            if (payWay == PayWay.ALiPay) {
                // Alipay success is checked with the server by order id before user info reloads.
                payQueryOrder(orderId)
            } else {
                getUserInfo()
            }
        }

        override fun onPayFailure(payWay: PayWay, errCode: Int) {
            CustomBuriedPoint.event("App_BuyVip_Failure")

            // -7 and -5 get their own messages, and any other code gets the generic failure toast.
            when (errCode) {
                -7 -> {
                    ToastUtil.showShort("Wechat is not installed")
                }
                -5 -> {
                    ToastUtil.showShort("Wechat version is too low")
                }
                else -> {
                    ToastUtil.showShort("支付失败")
                }
            }
        }

        override fun onPayCancel(payWay: PayWay) {
            ToastUtil.showShort("支付取消")
            CustomBuriedPoint.event("App_Leave_PayView")
            CustomBuriedPoint.event("App_BuyVip_Failure")
        }
    }

    /**
     *  去支付
     */
    private fun doPay(orderDetails: Any) {
        CustomBuriedPoint.event("App_Into_PayView")
        // Throws if there is no current activity.
        val activity: Activity = AppManager.appManager.currentActivity()!!
        when(payType){
            1->{
                val pay = EasyPay.newInstance()
                pay.doPay(activity, orderDetails as String, PayWay.ALiPay)
                        .toPay(payResultListener)
            }
            2->{
                val pay = EasyPay.newInstance()
                // WeChat Pay takes the details as JSON, while Alipay above takes them as a String
                // directly.
                val orderInfoJson = GsonUtils.toJson(orderDetails)
                pay.doPay(activity, orderInfoJson, PayWay.WechatPay)
                        .toPay(payResultListener)
            }
        }

    }

}
