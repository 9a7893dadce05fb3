/*
 * Shows the logged-in user's diamond count from LoginHelper and closes when the back icon is
 * tapped.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.ActivityPhotoAuthenticationBinding
import com.mirotro.a30seconds.utils.LoginHelper

class PhotoAuthenticationActivity : BaseActivity<BaseViewModel, ActivityPhotoAuthenticationBinding>() {
    override fun initWidget(savedInstanceState: Bundle?) {}

    override fun initValue(savedInstanceState: Bundle?) {
        // The !! makes this throw if no login info is stored.
        mBinding.tvDiamond.text = LoginHelper.getLoginInfo()!!.diamond
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
    }
}
