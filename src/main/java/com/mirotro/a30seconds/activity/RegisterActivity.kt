/*
 * Collects gender and birth date for a new account and submits them through UserInfoVM. The gender
 * icons set select to 1 or 2 and choose the analytics event, and the birthday dialog writes year,
 * month and day into param. These handlers enable Next only once both are set. Pressing Next adds
 * sex to param and sends it, and when userInfo then emits, the screen opens HomeActivity with
 * isLogin true and closes itself.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityRegisterBinding
import com.mirotro.a30seconds.databinding.DialogBirthdayBinding
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.vm.UserInfoVM

class RegisterActivity : BaseActivity<UserInfoVM, ActivityRegisterBinding>() {
    /**
     * -1 means no gender has been chosen yet; 1 is man and 2 is woman.
     */
    private var select = -1
    private var event = ""
    private var param = hashMapOf<String, Any>()

    override fun initData(savedInstanceState: Bundle?) {
        (viewModel as UserInfoVM).userInfo.observe(this) {
            startActivity(Intent(this, HomeActivity::class.java).putExtra("isLogin", true))
            finish()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        mBinding.ivMan.setOnClickListener {
            select = 1
            mBinding.ivMan.setImageResource(R.drawable.ic_gender_man_s)
            mBinding.ivWoman.setImageResource(R.drawable.ic_gender_woman)
            event = "App_Sex_Male"
            // Before Next is pressed, param only gains entries from the birthday dialog, so a
            // non-empty map means a date was picked.
            if (param.size != 0) mBinding.tvNext.isEnabled = true
        }

        mBinding.ivWoman.setOnClickListener {
            select = 2
            mBinding.ivMan.setImageResource(R.drawable.ic_gender_man)
            mBinding.ivWoman.setImageResource(R.drawable.ic_gender_woman_s)
            event = "App_Sex_Female"
            if (param.size != 0) mBinding.tvNext.isEnabled = true
        }

        mBinding.tvBirthday.setOnClickListener {
            showDialog()
        }

        mBinding.tvNext.setOnClickListener {
            // Pressing Next does nothing until a gender is picked.
            if (select == -1) return@setOnClickListener

            CustomBuriedPoint.event(event)
            // sex is added only at this point, so the param.size checks in the gender handlers
            // still count only the birthday fields.
            param["sex"] = select

            (mViewModel as UserInfoVM).setUserInfo(param)
        }
    }

    private fun showDialog() {
        val itemBinding = DialogBirthdayBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showBottomDialog(itemBinding.root)
        itemBinding.wpDate.yearSpan = 18
        itemBinding.tvConfirm.setOnClickListener {
            param["birthYear"] = itemBinding.wpDate.currentYear
            param["birthMonth"] = itemBinding.wpDate.currentMonth
            param["birthDay"] = itemBinding.wpDate.currentDay

            mBinding.tvBirthday.setTextColor(Color.parseColor("#333333"))

            mBinding.tvBirthday.text = "${itemBinding.wpDate.currentYear}-${itemBinding.wpDate.currentMonth}-${itemBinding.wpDate.currentDay}"

            // Mirrors the gender handlers' check: Next is enabled here only when a gender was
            // already chosen.
            if (select != -1) mBinding.tvNext.isEnabled = true

            dialog.dismiss()
        }
    }
}
