/*
 * Lets the user pick a gold coin package and pay for it by Alipay or WeChat through EasyPay.
 * Tapping a package stores it in prepaidBean, and submit sends its id and payType to createOrder.
 * The orderDetail observer saves the order id and calls doPay, which passes the order details to
 * EasyPay along with payResultListener. On success the listener reloads the packages and adds the
 * package's coins to the cached login info and the shown balance. It also logs an analytics event,
 * and for Alipay it asks the view model to check the order by id. The screen also links to the
 * record history, agreement pages and a QQ contact.
 */
package com.mirotro.a30seconds.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.melvalia.easypay.EasyPay
import com.melvalia.easypay.callback.OnPayResultListener
import com.melvalia.easypay.enums.PayWay
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.GoldcoinRechargeAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityGoldcoinRechargeBinding
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.vm.GoldCoinVM

/**
 * @Description: 金币充值
 */
class GoldcoinRechargeActivity : BaseActivity<GoldCoinVM, ActivityGoldcoinRechargeBinding>() {

    private  lateinit var mAdapter: GoldcoinRechargeAdapter
    /**
     * Stays null until a package is tapped; submit refuses to create an order while it is null,
     * and onPaySuccess dereferences it with the double-bang.
     */
    private  var prepaidBean: PrepaidBean? = null

    //1 ：支付宝； 2：微信
    private  var payType = 1
    /**
     * Filled from each created order and read only by the Alipay order check after a successful
     * payment.
     */
    private var orderId = ""

    override fun initValue(savedInstanceState: Bundle?) {
        mBinding.includeGoldcoin.tvGoldIcon.text = LoginHelper.getLoginInfo()!!.goldCoin.toString()

        CustomBuriedPoint.event("App_Into_PurchView")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 获取充值列表
        mViewModel.getPrepaidList_2()

        mViewModel.prepaidList.observe(this) {
            mAdapter.setList(it)
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.orderDetail.observe(this) {
            // Every orderDetail emission starts a payment at once, using whatever payType is
            // selected at that moment.
            orderId = it.order.order_id
            doPay(it.order.orderDetails)
        }

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_gold_recharge))

        // Assigning flags sets the underline bit alone and clears any other paint flags on this
        // text.
        mBinding.tvGoldcoinHistory.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        mBinding.rvGoldCoin.setHasFixedSize(true)
        mAdapter = GoldcoinRechargeAdapter(ArrayList())

        mBinding.rvGoldCoin.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvGoldCoin.adapter = mAdapter


    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvGoldcoinHistory.setOnClickListener {
            startActivity(Intent(this, GoldcoinHistoryActivity::class.java))
        }

        mBinding.includeMode.llWechat.setOnClickListener {
            mBinding.includeMode.llWechat.isSelected = true
            mBinding.includeMode.llAlipay.isSelected = false
            payType = 2
        }

        mBinding.includeMode.llAlipay.setOnClickListener {
            mBinding.includeMode.llWechat.isSelected = false
            mBinding.includeMode.llAlipay.isSelected = true
            payType = 1
        }

        mAdapter.setOnItemChildClick(object : GoldcoinRechargeAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.tv_money -> {
                        mAdapter.data.let {
                            // Keeps a single selection: only the tapped index ends up checked. For
                            // example, tapping position 2 in four rows gives false, false, true,
                            // false; notifyDataSetChanged then redraws every row.
                            it.indices.forEach { i -> it[i].checked = i == position }
                        }
                        prepaidBean = mAdapter.data[position]
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        mBinding.tvSubmit.setOnClickListener {
            // The guard stops an order from being created with no package chosen.
            if (prepaidBean == null) {
                ToastUtils.show(R.string.app_gold_not_selected)
            } else {
                val map = HashMap<String, Any>()
                map["prepaid"] = prepaidBean!!.id
                map["payType"] = payType

                mViewModel.createOrder(map)
            }
        }

        mBinding.tvAgreement.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", "")
                    .putExtra("url", Constant.agreements["serviceAgreement"])
            )
        }

        mBinding.includeGoldcoin.ivQuestion.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", "")
                    .putExtra("url", Constant.agreements["commonProblem"])
            )
        }

        mBinding.tvQq.setOnClickListener { joinQQ("123456789") }
        // Returning true consumes the long press, so the click handler does not also open QQ.
        mBinding.tvQq.setOnLongClickListener {
            copy()
            return@setOnLongClickListener true
        }
    }

    private fun copy() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text shown in tvQq, not the number passed to joinQQ.
        val clip = ClipData.newPlainText("copy_qq", mBinding.tvQq.text.toString())
        clipboardManager.setPrimaryClip(clip)
        ToastUtil.showShort(getString(R.string.app_clipboard))
    }

    /**
     * 拉起QQ
     *
     * @param qqNum
     */
    fun joinQQ(qqNum: String) {
        try {
            // Builds an mqqwpa chat URI with the number as uin. If no installed app handles it,
            // startActivity throws and the catch falls back to copying the label.
            val qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)))
        } catch (e: Exception) {
            e.printStackTrace()
            copy()
        }
    }
    /**
     * One listener serves both payment ways; the PayWay argument tells the success handler which
     * way was used.
     */
    private val payResultListener: OnPayResultListener = object : OnPayResultListener {
        override fun onPaySuccess(result: PayWay?) {
            mViewModel.getPrepaidList_2()

            // Updates only the local cache: the new balance is the package's coins plus the cached
            // balance, e.g. 100 + 50 = 150. It assumes both prepaidBean and the login info are
            // non-null.
            LoginHelper.getLoginInfo()?.goldCoin = prepaidBean!!.coin + LoginHelper.getLoginInfo()?.goldCoin!!

            mBinding.includeGoldcoin.tvGoldIcon.text = LoginHelper.getLoginInfo()!!.goldCoin.toString()

            val map = HashMap<String, String>()
            map["amount"]= prepaidBean?.coin.toString()+","+prepaidBean?.price.toString()
            CustomBuriedPoint.event("App_Purch_Success", map)

            // Only an Alipay success triggers the server-side check, using the orderId saved when
            // the order was created.
            if (result == PayWay.ALiPay) {
                // 金币充值验证
                mViewModel.payQueryOrder(orderId)
            }
            ToastUtil.showShort(getString(R.string.app_pay_success))
        }

        override fun onPayCancel(result: PayWay) {
            // A cancel logs both a leave-pay event and a purchase-failure event.
            CustomBuriedPoint.event("App_Leave_PayView")
            ToastUtil.showShort(getString(R.string.app_pay_cancel))

            CustomBuriedPoint.event("App_Purch_Failure")
        }

        override fun onPayFailure(result: PayWay, errCode: Int) {
            CustomBuriedPoint.event("App_Purch_Failure")

            // Error codes -5 and -7 get specific WeChat messages; any other code shows the generic
            // failure text.
            when (errCode) {
                -5 ->                     //wechat
                    ToastUtil.showShort("Wechat version is too low")
                -7 -> ToastUtil.showShort("Wechat is not installed")
                else -> ToastUtil.showShort(getString(R.string.app_pay_fail))
            }
        }
    }


    private fun doPay(orderDetails: Any?) {
        CustomBuriedPoint.event("App_Into_PayView")

        // For payType 1, orderDetails must already be a String, or the cast throws. For payType 2,
        // whatever object arrived is serialized to JSON. Any other value starts no payment.
        when (payType) {
            1 ->
                //支付宝支付
                EasyPay.newInstance().doPay(this, orderDetails as String, PayWay.ALiPay)
                    .toPay(payResultListener)
            2 -> {
                //微信支付 orderDetails为微信json格式
                val s = GsonUtils.toJson(orderDetails)
                EasyPay.newInstance().doPay(this, s, PayWay.WechatPay).toPay(payResultListener)
            }
            else -> {}
        }
    }
}
