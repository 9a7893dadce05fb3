/*
 * Lets the user turn diamonds into a withdrawal by picking one amount from a two-column grid and
 * submitting it through DiamondVM. The result then replaces the main scroll view with one of
 * several included result layouts. withDrawBean is the shared state: an item tap sets it, the
 * submit button requires it, and the success and review branches read its cost to lower the cached
 * balance. mAdapter is lateinit, so initWidget must assign it before initData or initListener
 * touch it.
 */
package com.mirotro.a30seconds.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.adapter.DiamondCashoutAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.DiamondWithDrawBean
import com.mirotro.a30seconds.bean.DiamondWithDrawList
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityDimondCashoutBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.DiamondVM

/**
 * Describe: 钻石提现
 */
class DiamondCashoutActivity : BaseActivity<DiamondVM, ActivityDimondCashoutBinding>() {

    /**
     * Null until the user taps an amount; the submit button refuses to send while it is null.
     */
    private var withDrawBean: DiamondWithDrawBean? = null
    private lateinit var mAdapter: DiamondCashoutAdapter

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText("宝石提现")
        mBinding.tvDiamondHistory.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        mBinding.rvCashout.setHasFixedSize(true)
        mAdapter = DiamondCashoutAdapter()
        mBinding.rvCashout.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvCashout.adapter = mAdapter
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // Both values come from the cached login info, and the !! throws if no user is logged in.
        mBinding.includeDiamond.tvDiamond.text = LoginHelper.getLoginInfo()!!.diamond
        mBinding.includeDiamond.tvCredit.text = "信誉值：${LoginHelper.getLoginInfo()!!.credit}"
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.diamondWithdrawList()
        // Each emission replaces the whole adapter list, so any checked state the user had set is
        // not carried over.
        mViewModel.diamondWithdrawList.observe(this, {
            mAdapter.setList(it)
        })

        mViewModel.diamondWithdrawal.observe(this, {
            // The form is hidden for every response, even a status outside 1 to 5, which then
            // leaves no layout visible.
            mBinding.nsRoot.visibility = View.GONE
            when (it["status"]) {
                "1" -> {
                    mBinding.includeAuth.includeLayout.visibility = View.VISIBLE
                    mBinding.includeAuth.tvMsg.text = it["errorMsg"]
                }
                "2" -> {
                    mBinding.includeSuccess.includeLayout.visibility = View.VISIBLE
                    CustomBuriedPoint.event("App_Female_Withdraw", mapOf("amount" to withDrawBean!!.costDiamod))
                    // This deducts the cost from the cached login balance, e.g. diamond "500" and
                    // costDiamod "200" give "300". withDrawBean is set here because the submit
                    // requires it before sending.
                    LoginHelper.getLoginInfo()!!
                        .diamond = (LoginHelper.getLoginInfo()!!.diamond.toInt() - withDrawBean!!.costDiamod.toInt()).toString()
                }
                "3" -> {
                    mBinding.includeFail.includeLayout.visibility = View.VISIBLE
                    mBinding.includeFail.tvMsg.text = it["errorMsg"]
                    // There is no else branch, so any other error code keeps the server's errorMsg
                    // and leaves tvTodo as the layout defines it.
                    when {
                        it["errorCode"] == "101" -> {
                            mBinding.includeFail.tvTodo.visibility = View.VISIBLE
                            // Code 101 overrides the server message, and its button opens the
                            // diamond task screen.
                            mBinding.includeFail.tvMsg.text = "宝石不足"
                            mBinding.includeFail.tvTodo.setOnClickListener {
                                startActivity(Intent(mContext, DiamondTaskActivity::class.java))
                            }
                        }
                        it["errorCode"] == "102" -> {
                            mBinding.includeFail.tvTodo.visibility = View.VISIBLE
                            mBinding.includeFail.tvMsg.text = "请检查认证信息是否为本人"
                            mBinding.includeFail.tvTodo.setOnClickListener {
                                startActivity(Intent(mContext, CashoutAuthenticationActivity::class.java))
                            }
                        }
                    }
                }
                "4" -> {
                    mBinding.includeExamine.includeLayout.visibility = View.VISIBLE
                    // Same deduction as status 2, e.g. "500" minus "200" stores "300". toInt
                    // throws if either string is not a whole number.
                    LoginHelper.getLoginInfo()!!
                        .diamond = (LoginHelper.getLoginInfo()!!.diamond.toInt() - withDrawBean!!.costDiamod.toInt()).toString()
                }
                "5" -> {
                    mBinding.includeReputation.includeLayout.visibility = View.VISIBLE
                }
            }
        })

        // The request is made before the observer is attached. LiveData still delivers a value set
        // in between once the observer becomes active.
        mViewModel.getFreezeDiamond_2()
        mViewModel.freezeDiamond.observe(this, {
            // Shows the "freeze" entry of the response map inside the label. A missing key prints
            // as null.
            mBinding.includeDiamond.tvDesc.text = "(冻结宝石${it["freeze"]})"
        })
    }


    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvSubmit.setOnClickListener {
            if (withDrawBean != null) {
                val map = hashMapOf<String, Any>()
                // The request carries the selected bean's id under "diamodId" and a fixed type of
                // 1.
                map["diamodId"] = withDrawBean!!.id
                map["type"] = 1
                mViewModel.diamondWithdrawal(map)
            } else {
                ToastUtil.showShort("请选择提现金额")
            }
        }

        mBinding.tvDiamondHistory.setOnClickListener {
            startActivity(Intent(this, DiamondHistoryActivity::class.java))
        }

        mBinding.tvAuth.setOnClickListener {
            startActivity(Intent(mContext, CashoutAuthenticationActivity::class.java))
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val list = mAdapter.data
            // Taps on DiamondWithDrawList nodes return early, so they never become the selection.
            if (list[position] is DiamondWithDrawList) {
                return@setOnItemClickListener
            }

            // Every bean's isChecked is rewritten, so exactly one stays checked and the previous
            // choice clears. The tapped bean is stored; tv_submit sends it.
            list.forEachIndexed { i, baseNode ->
                if (baseNode is DiamondWithDrawBean) {
                    if (i == position) {
                        withDrawBean = baseNode
                    }
                    baseNode.isChecked = i == position
                }
            }
            // Every row is rebound so that old and new check marks both redraw.
            mAdapter.notifyDataSetChanged()
        }

        mBinding.tvAgreement.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", "服务协议")
                    .putExtra("url",Constant.agreements["serviceAgreement"])
            )
        }

        mBinding.includeDiamond.ivQuestion.setOnClickListener {
            startActivity(
                Intent(mContext, WebViewActivity::class.java)
                    .putExtra("title", "常见问题")
                    .putExtra("url",Constant.agreements["commonProblem"])
            )
        }

        mBinding.includeAuth.tvAuth.setOnClickListener {
            startActivity(Intent(mContext, CashoutAuthenticationActivity::class.java))
        }

        mBinding.includeReputation.tvCredit.setOnClickListener {
            startActivity(Intent(mContext, CreditActivity::class.java))
        }

        mBinding.includeSuccess.tvGetmore.setOnClickListener {
            startActivity(Intent(mContext, DiamondTaskActivity::class.java))
        }

        mBinding.tvQq.setOnClickListener {
            joinQQ("123456789")
        }

        // Returning true consumes the long press, so the click listener and joinQQ do not also
        // run.
        mBinding.tvQq.setOnLongClickListener {
            copy()
            true
        }
    }

    private fun copy() {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // This copies the text shown in tvQq, not the number that was passed to joinQQ.
        cmb.setPrimaryClip(ClipData.newPlainText("copy_qq", mBinding.tvQq.text.toString())) //将文本内容放到系统剪贴板里。
        ToastUtil.showShort("已复制到剪切板")
    }

    /**
     * 打开手Q会话，失败时复制号码到剪贴板
     *
     * @param qqNum QQ号
     */
    fun joinQQ(qqNum: String) {
        try {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            // The mqqwpa scheme only resolves when an app that handles it is installed. Otherwise
            // startActivity throws ActivityNotFoundException, which the catch handles.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
           // As a fallback, the visible number goes to the clipboard with a toast, so the user can
           // still reach the chat by hand.
           copy()
        }
    }

}
