/*
 * Shows one of three service contacts chosen by the "type" intent extra, setting the title, avatar
 * and name to match, and a contact button that opens ChatMsgActivity. The type is read in
 * initValue before initWidget uses it; a value other than 1, 2 or 3 leaves these views as laid
 * out.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.ActivityCustomerServiceBinding
import com.mirotro.a30seconds.utils.ImageLoaderUtil

class CustomerServiceActivity :
    BaseActivity<BaseViewModel, ActivityCustomerServiceBinding>() {

    /**
     * Defaults to 1, so a missing extra shows the first contact.
     */
    private var type = 1

    /**
     * Indexed by type minus one: type 1 uses index 0 and type 3 uses index 2.
     */
    private val headers = arrayListOf(
        R.drawable.ic_header_xiaodong,
        R.drawable.ic_header_tiancha,
        R.drawable.ic_header_xiaoxin
    )

    private val chatIds =
        arrayListOf("", "", "")

    override fun initValue(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        when (type) {
            1 -> {
                mBinding.ntb.setTitleText("客服")
                ImageLoaderUtil.loadCircle(mContext, headers[0], mBinding.ivAvatar, 0)
                mBinding.tvName.text = "客服：动动"
            }
            2 -> {
                mBinding.ntb.setTitleText(getString(R.string.app_user_service))
                ImageLoaderUtil.loadCircle(mContext, headers[1], mBinding.ivAvatar, 0)
                mBinding.tvName.text =
                    resources.getString(R.string.app_user_service_name, "甜茶")
            }
            3 -> {
                //vip
                mBinding.ntb.setTitleText(resources.getString(R.string.app_vip_service))
                ImageLoaderUtil.loadCircle(mContext, headers[2], mBinding.ivAvatar, 0)
                mBinding.tvName.text =
                    resources.getString(R.string.app_vip_service) + "：小心"
            }
        }

        viewBinding.tvContact.setOnClickListener {
            // Every type opens the same chat screen, and neither the type nor any id is passed
            // along.
            startActivity(Intent(this, ChatMsgActivity::class.java))
        }
    }
}
