package com.mirotro.a30seconds.activity

import android.os.Bundle
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.ActivityPhotoAuthenticationBinding

class PhotoAuthenticationActivity : BaseActivity<BaseViewModel, ActivityPhotoAuthenticationBinding>() {
    override fun initWidget(savedInstanceState: Bundle?) {}

    override fun initValue(savedInstanceState: Bundle?) {}

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
    }
}
