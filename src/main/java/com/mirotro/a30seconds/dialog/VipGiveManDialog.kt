/*
 * Wraps an inflated layout in the AlertDialog that DialogUtils returns and forwards taps on
 * tvSubmit to an IVipGive listener supplied by the caller. build must be called to attach the tap
 * handler, and while no listener is set a tap does nothing.
 */
package com.mirotro.a30seconds.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.mirotro.a30seconds.databinding.DialogVipNewManBinding
import com.mirotro.a30seconds.utils.DialogUtils

class VipGiveManDialog(var mContext: Context, var layoutInflater: LayoutInflater) {
    var binding: DialogVipNewManBinding = DialogVipNewManBinding.inflate(layoutInflater)
    var dialog: AlertDialog = DialogUtils.showNormalDialog(
        binding.getRoot(), 40, true
    )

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
