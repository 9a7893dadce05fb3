/*
 * Shows a bottom-sheet list of area codes and writes the picked code into the login screen. The
 * binding is inflated and DialogUtils shows the dialog while the properties initialise, so it
 * appears on construction. build() then attaches the layout manager, adapter, divider and click
 * handler, and fills the list with the given codes last.
 */
package com.mirotro.a30seconds.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.AreaCodeAdapter
import com.mirotro.a30seconds.adapter.itemdecoration.SimpleDividerDecoration
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.DialogAreaCodeBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.vm.LoginActivityVM

class AreaCodeDialog(var context: Context, var layoutInflater: LayoutInflater) {
    var binding: DialogAreaCodeBinding = DialogAreaCodeBinding.inflate(layoutInflater)
    private var dialog: Dialog = DialogUtils.showBottomDialog(binding.root)

    fun build(viewModel: BaseViewModel, codes: MutableList<String>) {
        val areaCodeAdapter = AreaCodeAdapter(mutableListOf())
        binding.rvAreaCode.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvAreaCode.adapter = areaCodeAdapter
        binding.rvAreaCode.addItemDecoration(SimpleDividerDecoration(context, 1, R.color.color_1BFFFFFF))
        // The tapped code is copied into tvAreaCode only when the view model is a LoginActivityVM.
        // For any other view model the tap just closes the dialog.
        areaCodeAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            when (viewModel) {
                is LoginActivityVM -> {
                    viewModel.binding?.tvAreaCode?.text = areaCodeAdapter.getItem(position)
                }
            }
            dialog.dismiss()
        }
        areaCodeAdapter.setList(codes)
    }
}
