/*
 * Lets the user enter and bind an invite code, either as the last step of registration (intent
 * extra isRegister = 1) or later from inside the app. initValue reads the mode, and initWidget
 * adds a right-title skip action and shows the input group in registration mode. initData observes
 * two UserInfoVM LiveData values: myInviteCode chooses between the input group and the bound-code
 * group, and bindInviteCode reacts to a bind result. Typed text is filtered to letters and digits
 * as it changes, and tvNext sends it to the view model.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityInviteCodeBinding
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.vm.UserInfoVM
import java.util.regex.Pattern

class InviteCodeActivity : BaseActivity<UserInfoVM, ActivityInviteCodeBinding>() {

    /**
     * 1 means the screen was opened from the registration flow; any other value, including the
     * default 0 when the extra is missing, is the standalone mode.
     */
    private var isRegister = 0

    override fun initValue(savedInstanceState: Bundle?) {
        isRegister = intent.getIntExtra("isRegister",0)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        if (isRegister == 1) {
            mBinding.ntb.setRightTitle(getString(R.string.app_jump))
            // Leaving registration opens HomeActivity, finishes the earlier registration screens
            // held by AppManager, then finishes this one, so Back from home does not return into
            // the flow. The same sequence runs after a successful bind below.
            mBinding.ntb.setOnRightTextListener {
                startActivity(Intent(this, HomeActivity::class.java))
                AppManager.getAppManager().finishActivity(RegisterActivity::class.java)//仅结束首页之前的
                AppManager.getAppManager().finishActivity(BirthdayActivity::class.java)
                AppManager.getAppManager().finishActivity(NicknameActivity::class.java)
                AppManager.getAppManager().finishActivity(AddPictureActivity::class.java)
                finish()
            }
            mBinding.group.visibility = View.VISIBLE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only outside registration is an existing code looked up; in registration mode the input
        // group made visible in initWidget stays on screen.
        if (isRegister != 1) {
            mViewModel.queryMyInviteCode()
        }
        mViewModel.myInviteCode.observe(this) {
            // A null map, or a missing or empty bindCode, counts as not yet bound and shows the
            // input group instead.
            if (it != null && !it["bindCode"]?.toString().isNullOrEmpty()) {
                mBinding.tvInfo.text = "绑定的邀请码：${it["bindCode"]}"
                mBinding.group.visibility = View.GONE
                mBinding.group2.visibility = View.VISIBLE
            } else {
                mBinding.group.visibility = View.VISIBLE
                mBinding.group2.visibility = View.GONE
            }
        }

        mViewModel.bindInviteCode.observe(this) {
            // A false result changes nothing, so the input stays on screen for another try.
            if (it) {
                if (isRegister == 1) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    AppManager.getAppManager().finishActivity(RegisterActivity::class.java)//仅结束首页之前的
                    AppManager.getAppManager().finishActivity(BirthdayActivity::class.java)
                    AppManager.getAppManager().finishActivity(NicknameActivity::class.java)
                    AppManager.getAppManager().finishActivity(AddPictureActivity::class.java)
                    finish()
                } else {
                    mBinding.group.visibility = View.GONE
                    mBinding.group2.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled whenever the field holds any text.
                mBinding.tvNext.isEnabled = s?.length!! > 0
                val res = stringFilter(s.toString())//只保留字母和数字
                // setText re-enters afterTextChanged, and on that pass the text is already
                // filtered, so this comparison fails and the recursion stops. For example, typing
                // "ab-1" is replaced by "ab1", and the second call sees "ab1" unchanged.
                if (s.toString() != res) {
                    mBinding.etInviteCode.setText(res)
                }
                // Keeps the cursor at the end of the text after each change, including after a
                // replacement.
                mBinding.etInviteCode.setSelection(mBinding.etInviteCode.length())
            }
        })

        mBinding.tvNext.setOnClickListener {
            // Stops an empty code from being sent to the view model.
            if (mBinding.etInviteCode.length() <= 0)
                return@setOnClickListener
            mViewModel.bindInviteCode(mBinding.etInviteCode.text.toString())
        }
    }

    /**
     * Removes every character outside ASCII letters and digits, so "a b_9" becomes "ab9"; input
     * made only of symbols returns an empty string.
     */
    private fun stringFilter(edit: String): String {
        val regEx = "[^a-zA-Z0-9]"
        val pattern = Pattern.compile(regEx)
        val m = pattern.matcher(edit)
        return m.replaceAll("").trim()
    }
}
