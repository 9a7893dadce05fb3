/*
 * Collects a birth date and sends it, with the sex passed by the caller, to
 * UserInfoVM.setUserInfo, then finishes with RESULT_OK once the userInfo LiveData emits. Sex is
 * put into param in initValue, and the date fields are added only when Next is tapped.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityBirthdayBinding
import com.mirotro.a30seconds.vm.UserInfoVM

class BirthdayActivity : BaseActivity<UserInfoVM, ActivityBirthdayBinding>() {
    private var sex = -1
    private var param = HashMap<String, Any>()

    companion object {
        const val SEX = "sex"
        const val USER_INFO = "userInfo"
        const val TYPE = "type"
    }

    override fun initValue(savedInstanceState: Bundle?) {
        // A missing extra gives 0, so the -1 initial value holds only before this runs.
        sex = intent.getIntExtra(SEX, 0)
        param["sex"] = sex

        // Any emission finishes the screen; the caller gets a result code but no data Intent.
        mViewModel.userInfo.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.wpDate.setYearSpan(18)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        mBinding.wpDate.setOnDateSelectedListener { datePicker, date ->
            println("dev.debug  ${datePicker.currentYear}  ${datePicker.currentMonth}  ${datePicker.currentDay}")
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvNext.setOnClickListener {
            // The date is read from the picker at tap time; the selection listener above only
            // logs.
            param["birthYear"] = mBinding.wpDate.currentYear
            param["birthMonth"] = mBinding.wpDate.currentMonth
            param["birthDay"] = mBinding.wpDate.currentDay
            CustomBuriedPoint.event("App_Age_Selected")
            mViewModel.setUserInfo(param)
        }
    }
}
