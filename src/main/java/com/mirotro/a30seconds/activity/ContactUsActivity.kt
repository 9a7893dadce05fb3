/*
 * Shows a contact screen whose copy button puts the displayed email text on the system clipboard
 * and confirms with a short toast; the title is set in initValue and the click handler is attached
 * in initListener.
 */
package com.mirotro.a30seconds.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.ActivityContactusBinding
import com.mirotro.a30seconds.utils.ToastUtil

class ContactUsActivity : BaseActivity<BaseViewModel, ActivityContactusBinding>() {

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        viewBinding.ntb.setTitleText(getString(R.string.app_setting_contact_us))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvCopy.setOnClickListener {

            copy("30s_email", mBinding.tvEmail.text.toString())
        }
    }

    /**
     * The first argument becomes the clip's label and the second is the text actually copied, so
     * the tvEmail text is what lands on the clipboard.
     */
    private fun copy(text: String, copyName: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(text, copyName))
        ToastUtil.showShort(resources.getString(R.string.app_copy_succeed))
    }
}
