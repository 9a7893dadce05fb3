/*
 * Shows a bottom-sheet dialog where the user picks a gold package and a payment button, which
 * together start an order through the caller's view model. setData() must run before build(): it
 * stores the package list and the view model, preselects the first package on both, and wires the
 * payment buttons. build() then shows the first three packages and copies each picked package into
 * the view model. A payment tap closes the dialog and, for three of the view model types, calls
 * createOrder with the picked package id and payType.
 */
package com.mirotro.a30seconds.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.adapter.GoldListAdapter
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.databinding.DialogGoldPurchaseBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.vm.AppointmentVM
import com.mirotro.a30seconds.vm.AppointmentVM2
import com.mirotro.a30seconds.vm.CallActivityVM
import com.mirotro.a30seconds.vm.GoldCoinVM
import com.mirotro.a30seconds.vm.MatchFragmentVM

class GoldRechargeDialog(var context: Context, var layoutInflater: LayoutInflater) {

    var binding: DialogGoldPurchaseBinding = DialogGoldPurchaseBinding.inflate(layoutInflater)
    var dialog: Dialog? = DialogUtils.showBottomDialog(binding.root)
    private var mViewModel: BaseViewModel? = null
    private var list: ArrayList<PrepaidBean>? = null
    /**
     * The default 1 matches the button that build() marks as selected; the payment buttons then
     * set this to 1 or 2.
     */
    private var payType = 1
    private var mAdapter: GoldListAdapter? = null


    /**
     * list!! requires that setData has already stored the package list.
     */
    fun build() {
        CustomBuriedPoint.event("App_Into_FastPurchView")
        CustomBuriedPoint.event("RechargePopView")
        binding.goldNum.text = "${LoginHelper.getLoginInfo()?.goldCoin}"
        binding.llAlipay.isSelected = true
        binding.llWechat.isSelected = false
        // Only the first three packages are shown, so the list needs at least three entries.
        // Because subList is a view on list, adapter positions 0 to 2 name the same objects as
        // list!![0] to list!![2].
        mAdapter = GoldListAdapter(list!!.subList(0, 3))
        binding.rvList.adapter = mAdapter
        binding.rvList.apply {
            // With three columns, the three packages fill a single row.
            layoutManager = StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )
            adapter = mAdapter

        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data: List<PrepaidBean> = mAdapter!!.data
            val size = data.size
            if (size > 0) {
                for (i in 0 until size) {
                    // Clears every other check, so exactly one package is marked as picked; for
                    // example, a tap on position 1 leaves only data[1] checked.
                    data[i].isChecked = i == position
                }
            }

            // Only one branch runs, picked by the view model's runtime type, and each branch
            // writes the same package into that type's prepaidBean.
            if (mViewModel is MatchFragmentVM) {
                mViewModel?.let {
                    (it as MatchFragmentVM).prepaidBean = list!![position]
                }
            } else if (mViewModel is AppointmentVM) {
                mViewModel?.let {
                    (it as AppointmentVM).prepaidBean = list!![position]
                }
            } else if (mViewModel is AppointmentVM2) {
                mViewModel?.let {
                    (it as AppointmentVM2).prepaidBean = list!![position]
                }
            } else if (mViewModel is CallActivityVM) {
                mViewModel?.let {
                    (it as CallActivityVM).prepaidBean = list!![position]
                }
            }else if (mViewModel is GoldCoinVM) {
                mViewModel?.let {
                    (it as GoldCoinVM).prepaidBean = list!![position]
                }
            }

            // The whole list is redrawn so that the checked item cleared by the loop above is
            // shown as cleared too.
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun setData(viewModel: BaseViewModel, prepaidList: List<PrepaidBean>) {
        // The cast succeeds only if the caller passed an ArrayList.
        list = prepaidList as ArrayList<PrepaidBean>
        mViewModel = viewModel
        // The first package starts out checked and stored in the view model, so an order can be
        // placed without any tap. payType is set to 0 here, and a payment button later replaces it
        // with 1 or 2.
        prepaidList[0].isChecked = true
        if (mViewModel is MatchFragmentVM) {
            (mViewModel as MatchFragmentVM).prepaidBean = prepaidList[0]
            (mViewModel as MatchFragmentVM).payType = 0
        }
        else if (mViewModel is AppointmentVM) {
            (mViewModel as AppointmentVM).prepaidBean = prepaidList[0]
            (mViewModel as AppointmentVM).payType = 0
        }
        else if (mViewModel is AppointmentVM2) {
            (mViewModel as AppointmentVM2).prepaidBean = prepaidList[0]
            (mViewModel as AppointmentVM2).payType = 0
        }
        else if (mViewModel is CallActivityVM) {
            (mViewModel as CallActivityVM).prepaidBean = prepaidList[0]
            (mViewModel as CallActivityVM).payType = 0
        }
        else if (mViewModel is GoldCoinVM) {
            (mViewModel as GoldCoinVM).prepaidBean = prepaidList[0]
            (mViewModel as GoldCoinVM).payType = 0
        }


        // A payment tap places the order at once; the selection state here is set just before the
        // dialog is closed.
        binding.llAlipay.setOnClickListener {
            payType = 1
            binding.llAlipay.isSelected = true
            binding.llWechat.isSelected = false
            getOrder(viewModel)
        }

        binding.llWechat.setOnClickListener {
            payType = 2
            binding.llAlipay.isSelected = false
            binding.llWechat.isSelected = true
            getOrder(viewModel)
        }
    }

    /**
     * The dialog is closed first. An order is created only for MatchFragmentVM, AppointmentVM and
     * GoldCoinVM; for any other view model the tap just closes the dialog.
     */
    private fun getOrder(viewModel: BaseViewModel) {
        dialog!!.dismiss()
        val params = HashMap<String, Any>()
        if (viewModel is MatchFragmentVM) {
            (viewModel as MatchFragmentVM).payType = payType
            // prepaidBean is never null here, because setData stored the first package before this
            // listener could fire.
            params["prepaid"] = viewModel.prepaidBean!!.id
            params["payType"] = payType
            viewModel.createOrder(params)
        }
        else if (viewModel is AppointmentVM) {
            (viewModel as AppointmentVM).payType = payType
            params["prepaid"] = viewModel.prepaidBean!!.id
            params["payType"] = payType
            viewModel.createOrder(params)
        }
        else if (viewModel is GoldCoinVM) {
            (viewModel as GoldCoinVM).payType = payType
            params["prepaid"] = viewModel.prepaidBean!!.id
            params["payType"] = payType
            viewModel.createOrder(params)
        }
    }
}
