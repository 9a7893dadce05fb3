/*
 * Shows a gift-sending dialog: the user picks a gift from the page, optionally picks a count, and
 * sends it or opens a recharge web page. The dialog is built in the constructor; build() then
 * attaches listeners, and setData() and setNumList() fill in the gifts, the view model and the
 * count choices, each returning the instance so calls can be chained. Every listener reads
 * giftPage.selectedGift when it fires, so the gift selection is the state the controls share. A
 * send is delivered only by posting a gift copy to a GiftSendVM.
 */
package com.mirotro.a30seconds.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.tools.DoubleUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.adapter.GiftNumAdapter
import com.mirotro.a30seconds.adapter.itemdecoration.SimpleDividerDecoration
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.DialogGiftContainerBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.view.gift.GiftModel
import com.mirotro.a30seconds.vm.GiftSendVM

class GiftContainerDialog(
    var mContext: Context,
    var layoutInflater: LayoutInflater
) {

    var mDialog: AlertDialog? = null
    var mBinding: DialogGiftContainerBinding = DialogGiftContainerBinding.inflate(layoutInflater)
    private var mViewModel: BaseViewModel? = null

    /**
     * The dialog is created as soon as the object is, so mDialog is set before any other method
     * runs, and dismiss() relies on that.
     */
    init {
        mDialog = DialogUtils.showGiftDialog(mBinding.root)
    }

    fun build(): GiftContainerDialog {
        mBinding.tvGiftSend.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            if (mBinding.giftPage.selectedGift != null) {
                // A copy is filled in so that the count and sender fields never change the gift
                // held by the page.
                var giftModel = mBinding.giftPage.selectedGift!!.copy()
                // The label holds either "1", set by the page touch listener, or a quantity taken
                // from setNumList.
                giftModel.giftCount = mBinding.tvGiftNum.text.toString().toInt()
                giftModel.sendUserId = LoginHelper.getLoginInfo()?.id
                giftModel.sendUserName = LoginHelper.getLoginInfo()?.nickName
                giftModel.sendUserPic = LoginHelper.getLoginInfo()?.headimg
                giftModel.sendGiftTime = System.currentTimeMillis()

                // With any other view model, or none, a tap builds the copy and then discards it.
                if (mViewModel is GiftSendVM) {
                    (mViewModel as GiftSendVM).sendGift.postValue(giftModel)
                }
            } else {
                ToastUtils.show(R.string.app_gift_not_selected)
            }
        }

        mBinding.ivDrop.setOnClickListener {
            // Only type 2 gifts let the user open the count list; for other gifts the tap is
            // ignored.
            if (mBinding.giftPage.selectedGift != null &&
                mBinding.giftPage.selectedGift!!.giftType != null &&
                2 == mBinding.giftPage.selectedGift!!.giftType!!
            ) {
                mBinding.group.visibility = if (mBinding.group.isVisible) View.GONE else View.VISIBLE
            }
        }

        mBinding.tvGiftNum.setOnClickListener {
            if (mBinding.giftPage.selectedGift != null &&
                mBinding.giftPage.selectedGift!!.giftType != null &&
                2 == mBinding.giftPage.selectedGift!!.giftType!!
            ) {
                mBinding.group.visibility = if (mBinding.group.isVisible) View.GONE else View.VISIBLE
            }
        }

        // Any touch on the gift page closes the count list and enables or disables the count
        // controls for the gift now selected.
        mBinding.giftPage.setTouchListener {
            mBinding.group.visibility = View.GONE

            // Only gifts of type 2 let the user pick a count; others are fixed at 1
            if (mBinding.giftPage.selectedGift != null && mBinding.giftPage.selectedGift!!.giftType != null &&
                2 == mBinding.giftPage.selectedGift!!.giftType!!
            ) {
                mBinding.tvGiftNum.isEnabled = true
                mBinding.ivDrop.isEnabled = true
            } else {
                // Resetting to "1" stops a count chosen for a type 2 gift from carrying over to a
                // fixed-count gift.
                mBinding.tvGiftNum.text = "1"
                mBinding.tvGiftNum.isEnabled = false
                mBinding.ivDrop.isEnabled = false
            }
        }

        mBinding.tvGold.setOnClickListener {
            goRecharge()
            mDialog!!.dismiss()
        }
        
        return this;
    }

    private fun goRecharge() {
        // The recharge address is looked up under "manRechargeUrl" in Constant.agreements, and the
        // token is appended as a query parameter.
        var url = Constant.agreements["manRechargeUrl"] + "?token=${Constant.TOKEN}"

        mContext.startActivity(
            Intent(mContext, WebViewActivity::class.java)
                .putExtra("url", url)
        )
        CustomBuriedPoint.event("App_Into_PayView")
    }

    /**
     * The view model stored here is the one the send button posts to, so setData must run before a
     * send can reach it.
     */
    fun setData(viewModel: BaseViewModel, data: List<GiftModel>): GiftContainerDialog {
        mViewModel = viewModel
        mBinding.giftPage.setData(data)
        mBinding.tvGold.text = LoginHelper.getLoginInfo()?.goldCoin.toString()

        return this
    }

    fun setNumList(nums: List<Map<String, String>>): GiftContainerDialog {
        val adapter = GiftNumAdapter(ArrayList())

        // The reverse-layout flag is true, so the first entry in nums is drawn at the bottom of
        // the list.
        mBinding.rvGiftNum.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, true)
        mBinding.rvGiftNum.adapter = adapter
        mBinding.rvGiftNum.addItemDecoration(SimpleDividerDecoration(mContext, RecyclerView.VERTICAL, R.color.color_ebe8e8))

        adapter.setOnItemClickListener { _, _, position ->
            if (mBinding.giftPage.selectedGift != null) {
                // The position indexes nums directly because the adapter shows that same list, so
                // position 0 is nums[0].
                mBinding.tvGiftNum.text = nums[position]["quantity"].toString()
            } else {
                ToastUtils.show(R.string.app_gift_not_selected)
            }

            // The list closes after any pick, even when no gift is selected and only the toast is
            // shown.
            mBinding.group.visibility = View.GONE
        }

        adapter.setList(nums)

        return this
    }

    /**
     * Both the cached login info and the label are updated, so a later setData call shows the same
     * balance.
     */
    fun setBalance(balance: Int) {
        LoginHelper.getLoginInfo()?.goldCoin = balance
        mBinding.tvGold.text = balance.toString()
    }

    /**
     * Returns null only when the dialog was never created.
     */
    fun isShow(): Boolean? {
        return mDialog?.isShowing
    }

    fun dismiss() {
        mDialog!!.dismiss()
    }
}
