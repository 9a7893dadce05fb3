/*
 * Builds a VIP purchase dialog with a three-column grid of prepaid plans, an image pager with an
 * indicator, and two payment rows, then places an order through MatchFragmentVM. setData must run
 * before build, because build reads the plan list and the view model that setData stores. The
 * chosen plan is kept in the view model and the payment choice in payType. Tapping tvGet reads
 * both, closes the dialog and calls createOrder.
 */
package com.mirotro.a30seconds.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.VipBuyAdapter
import com.mirotro.a30seconds.adapter.VipListAdapter
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.databinding.DialogVipBuyBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.vm.MatchFragmentVM

class VipBuyDialog(var context: Context, var layoutInflater: LayoutInflater) {
    var binding: DialogVipBuyBinding = DialogVipBuyBinding.inflate(layoutInflater)
    var dialog: AlertDialog = DialogUtils.showNormalDialog(
        binding.root, 40, false
    )
    /**
     * Holds 1 while the llAlipay row is selected and 2 for llWechat. getOrder passes it to
     * setPayType and sends it as the order's payType.
     */
    private var payType = 1
    private var list: ArrayList<PrepaidBean> ?= null
    private var mAdapter: VipListAdapter ?= null
    private var mViewModel: MatchFragmentVM ?= null

    fun build() {
        CustomBuriedPoint.event("App_Into_VipView")
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        // This matches the starting payType of 1.
        binding.llAlipay.isSelected = true
        binding.llWechat.isSelected = false

        mAdapter = VipListAdapter(list!!)
        binding.rvVip.adapter = mAdapter
        binding.rvVip.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvVip.adapter = mAdapter
        // Only the clicked plan stays checked
        mAdapter?.setOnItemChildClick { _, position ->
            val data = mAdapter!!.data
            for (i in 0 until data.size) {
                data[i].checked = i == position
            }
            // Clicking position 2 of four plans leaves only data[2].checked true. The view model
            // then takes the plan at that position of list, and getOrder later reads that plan's
            // id.
            mViewModel?.setPrepaidBean(list!![position])
            mAdapter?.notifyDataSetChanged()
        }


        val beans = ArrayList<Int>()
        beans.add(R.drawable.bg_vip1)
        beans.add(R.drawable.bg_vip2)
        beans.add(R.drawable.bg_vip4)
        beans.add(R.drawable.bg_vip5)

        binding.vpVip.adapter=VipBuyAdapter(beans)
        // The pager opens at the page index the view model gives, so mViewModel must already be
        // set by setData.
        binding.vpVip.setCurrentItem(mViewModel?.getShowIndex()!!)
        // Indicator setup is skipped when the pager holds one image or none.
        if (beans.size > 1) {
            val indicatorView = binding.indicatorView
            indicatorView.setSliderWidth(indicatorView.getResources().getDimension(R.dimen.dp_5))
            indicatorView.setSliderHeight(indicatorView.getResources().getDimension(R.dimen.dp_5))
            indicatorView.setSlideMode(2)
            indicatorView.setIndicatorStyle(0)
            indicatorView.setupWithViewPager(binding.vpVip)
        }
    }

    fun setData(viewModel: MatchFragmentVM, list: ArrayList<PrepaidBean>) {
        this.list = list
        mViewModel = viewModel
        // The first plan starts checked and selected, so list must hold at least one plan.
        list[0].checked = true
        viewModel.setPrepaidBean(list[0])
        viewModel.setPayType(0)
        binding.llAlipay.setOnClickListener {
            payType = 1
            binding.llAlipay.isSelected = true
            binding.llWechat.isSelected = false
        }
        binding.llWechat.setOnClickListener {
            payType = 2
            binding.llAlipay.isSelected = false
            binding.llWechat.isSelected = true
        }
        binding.tvGet.setOnClickListener {
            getOrder(viewModel)
        }
    }

    private fun getOrder(viewModel: MatchFragmentVM) {
        // The dialog is closed before the order request. The prepaid id comes from the view
        // model's current plan, which setData or an item click last set.
        dialog.dismiss()
        viewModel.setPayType(payType)
        val map: MutableMap<String, Any> = HashMap()
        map["prepaid"] = mViewModel?.getPrepaidBean()!!.id!!
        map["payType"] = payType
        viewModel.createOrder(map)
    }
}
