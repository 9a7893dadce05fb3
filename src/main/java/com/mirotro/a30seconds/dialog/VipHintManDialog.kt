/*
 * Pairs an inflated hint layout with an AlertDialog from DialogUtils and hands tvSubmit taps to
 * the caller's IVipGive listener. Taps reach the listener only after build has run, and a null
 * listener makes them no-ops.
 */
package com.mirotro.a30seconds.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.mirotro.a30seconds.databinding.DialogVipHintManBinding
import com.mirotro.a30seconds.utils.DialogUtils

class VipHintManDialog(var mContext: Context, var layoutInflater: LayoutInflater) {
    var binding: DialogVipHintManBinding = DialogVipHintManBinding.inflate(layoutInflater)
    var dialog: AlertDialog = DialogUtils.showNormalDialog(binding.root, 40 , true)

    private var iVipGive: IVipGive? = null

    fun build() {
        binding.tvSubmit.setOnClickListener { iVipGive?.click() }
    }

    interface IVipGive {
        fun click()
    }

    fun getIVipGive(): IVipGive? {
        return iVipGive
    }

    fun setIVipGive(iVipGive: IVipGive?) {
        this.iVipGive = iVipGive
    }
}
