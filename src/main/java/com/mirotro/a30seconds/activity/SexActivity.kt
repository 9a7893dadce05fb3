/*
 * Handles the gender choice step. Tapping either icon records select (1 or 2) and its analytics
 * event name, swaps both images and enables tvNext. tvNext logs the event, saves sex through the
 * view model, then opens BirthdayActivity with type 1 and the same sex value and finishes this
 * screen.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivitySexBinding
import com.mirotro.a30seconds.vm.UserInfoVM

class SexActivity : BaseActivity<UserInfoVM, ActivitySexBinding>() {
    /**
     * -1 means nothing is chosen yet, which makes tvNext's listener return early.
     */
    private var select = -1
    private var event = ""

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        mBinding.ivMan.setOnClickListener {
            select = 1
            mBinding.ivMan.setImageResource(R.drawable.xingbie_nan_on)
            mBinding.ivWoman.setImageResource(R.drawable.xingbie_nv_off)
            event = "App_Sex_Male"
            mBinding.tvNext.isEnabled = true
        }

        mBinding.ivWoman.setOnClickListener {
            select = 2
            mBinding.ivMan.setImageResource(R.drawable.xingbie_nan_off)
            mBinding.ivWoman.setImageResource(R.drawable.xingbie_nv_on)
            event = "App_Sex_Female"
            mBinding.tvNext.isEnabled = true
        }

        mBinding.tvNext.setOnClickListener {
            if (select == -1) return@setOnClickListener
            CustomBuriedPoint.event(event)
            // The map carries only the sex field.
            mViewModel.setUserInfo(hashMapOf<String, Any>().also {
                it["sex"] = select
            })
            startActivity(Intent(this, BirthdayActivity::class.java).putExtra("type", 1).putExtra("sex", select))
            finish()
        }
    }
}
