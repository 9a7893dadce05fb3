/*
 * Runs two flows picked by the "type" intent extra. Type 1 changes the logged-in account's phone
 * number in two stages: first verify an SMS code sent to the current number, then enter a new
 * number and its code. Type 2 binds a phone number to a third-party login whose data arrives as a
 * serialized map. initValue reads the extra and prepares the view, initListener wires watchers and
 * buttons, and initData reacts to view-model results by switching stages, finishing with RESULT_OK
 * or navigating onward. The shared param map is filled from the intent for type 2 and completed by
 * editMobile just before each request.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityChangePhoneBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.TimerUnit
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.vm.AccountVM

class EditMobilePhoneActivity : BaseActivity<AccountVM,ActivityChangePhoneBinding>() {
    /**
     * Only one countdown exists at a time: either get-code button pauses the previous timer before
     * replacing it, and onDestroy pauses whichever is current.
     */
    private var timer: TimerUnit? = null
    private var type = 1 //1.修改手机号码 2.第三方登录绑定手机
    private var step = 1


    /**
     * Request body shared by both flows; for type 2 it is replaced by the intent's map, and the
     * changeMobile observer later reads "mobile" back from it.
     */
    private var param = hashMapOf<String, Any>()

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
         type = intent.getIntExtra("type",1)

        if (type == 1) {
            // 修改手机号
            mBinding.ntb.setTitleText(getString(R.string.app_user_change))
            mBinding.tvTip.visibility = View.VISIBLE
            // The !! means type 1 requires a logged-in user; the field is locked because the
            // first-stage code goes to the current number.
            mBinding.etPhone.setText(LoginHelper.getLoginInfo()!!.account)
            mBinding.etPhone.isEnabled = false
        }else {
            // 第三方登录绑定手机号
            mBinding.ntb.setTitleText(getString(R.string.app_user_bind_phone))

            // Type 2 requires this extra to hold a HashMap, otherwise the cast fails and the
            // screen crashes during setup.
            param = (intent.getSerializableExtra("thirdLoginInfo") as HashMap<String, Any>)
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // 登录成功
        viewModel.userInfo.observe(this,{
            // A missing or "0" sex opens RegisterActivity without finishing, so this screen stays
            // on the back stack; any other value goes home and closes it.
            if (it.sex == null || it.sex == "0") {
                // 需要获取性别,去填写完善信息
                startActivity(Intent(this@EditMobilePhoneActivity,RegisterActivity::class.java))
            }else {
                // 去首页
                startActivity(Intent(this@EditMobilePhoneActivity,HomeActivity::class.java))
                finish()
            }
        })
        // 修改手机号成功
        viewModel.changeMobile.observe(this,{
            // Copies the new number from the request map into the cached login info so later reads
            // of the account match the server.
            LoginHelper.getLoginInfo()?.account = param["mobile"].toString()
            setResult(Activity.RESULT_OK)
            finish()
        })

        // 验证结果
        mViewModel.verifyResult.observe(this,{
            // Only a true result moves from the old-number section to the new-number section;
            // false leaves the user on the first stage.
            if (it) {
                mBinding.llOld.visibility = View.GONE
                mBinding.llNew.visibility = View.VISIBLE
            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // 提交
        mBinding.tvSubmit.setOnClickListener {
            // In type 1 this button only verifies the old-number code; binding in type 2 submits
            // straight away.
            if (type == 1) {
                mViewModel.verifyOldMobile(mBinding.etCode.text.toString())
            }else {
                editMobile()
            }

        }

        // 提交新手机号码
        mBinding.tvSubmitNew.setOnClickListener {
            editMobile()
        }

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enabling needs both an 11-character number that passes the check and a
                // 4-character code; each watcher checks the other field, so typing order does not
                // matter. The button is never disabled again if the text is later shortened.
                if (s?.length == 11) {
                    if (RegexUtils.isMobileSimple(s)) {
                        if (mBinding.etCode.length() == 4) {
                            mBinding.tvSubmit.isEnabled = true
                        }
                    }else {
                        ToastUtils.show(R.string.app_user_error_phone)
                    }
                }
            }

        })

        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirror of the phone watcher: a 4-character code enables submit only if the phone
                // field already passes the mobile check.
                if (s?.length == 4) {
                    if (RegexUtils.isMobileSimple(mBinding.etPhone.text)) {
                        mBinding.tvSubmit.isEnabled = true
                    }else {
                        ToastUtils.show(R.string.app_user_error_phone)
                    }
                }
            }

        })

        mBinding.tvGetCode.setOnClickListener {
            if (RegexUtils.isMobileSimple(mBinding.etPhone.text)) {
                // Pausing first stops the old countdown from still driving its button after a new
                // timer takes over.
                timer?.pauseTime()
                timer = TimerUnit(viewBinding.tvGetCode,false)
                timer?.startTime()
                if (type == 1) {
                    // 修改手机号获取旧的手机验证码
                    mViewModel.getOldSmsCode()
                }else {
                    // For type 2 the code goes to whatever number the user typed, since that field
                    // stays editable.
                    getSmsCode(mBinding.etPhone.text.toString().trim())
                }
            }else {
                ToastUtils.show(R.string.app_user_error_phone)
            }
        }

        // Same pairing rule as the first stage, applied to the new number and its code.
        mBinding.etPhoneNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 11) {
                    if (RegexUtils.isMobileSimple(s)) {
                        if (mBinding.etCodeNew.length() == 4) {
                            mBinding.tvSubmitNew.isEnabled = true
                        }
                    }else {
                        ToastUtils.show(R.string.app_user_error_phone)
                    }
                }
            }

        })

        mBinding.etCodeNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 4) {
                    if (RegexUtils.isMobileSimple(mBinding.etPhoneNew.text)) {
                        mBinding.tvSubmitNew.isEnabled = true
                    }else {
                        ToastUtils.show(R.string.app_user_error_phone)
                    }
                }
            }

        })

        mBinding.tvGetCodeNew.setOnClickListener {
            if (RegexUtils.isMobileSimple(mBinding.etPhoneNew.text)) {
                timer?.pauseTime()
                timer = TimerUnit(viewBinding.tvGetCodeNew,false)
                timer?.startTime()
                getSmsCode(mBinding.etPhoneNew.text.toString().trim())
            }else {
                ToastUtils.show(R.string.app_user_error_phone)
            }
        }
    }

    private fun getSmsCode(phone: String) {
        val params = hashMapOf<String, Any>()
        params["phone"] = phone
        // The same fixed scene value is sent for both the type 2 number and the new number in type
        // 1.
        params["scene"] = "5"
        mViewModel.getSmsCode(params)
    }

    private fun editMobile() {
        // Type 2 keeps the first-stage code; type 1 overwrites this key below with the new-stage
        // code, so only that one is sent.
        param["code"] = mBinding.etCode.text.toString().trim()

        if (type == 2) {
            param["phone"] = mBinding.etPhone.text.toString().trim()
            mViewModel.bindMobile(param)
        }
        else if (type == 1) {
            // 新手机号及其验证码
            param["code"] = mBinding.etCodeNew.text.toString().trim()
            // Stored under "mobile" so the changeMobile observer can update the cached account
            // after success.
            param["mobile"] = mBinding.etPhoneNew.text.toString().trim()
            mViewModel.changeMobile(param)
        }
    }

    override fun onDestroy() {
        // Stops the countdown so it does not keep updating a button on a destroyed screen.
        timer?.pauseTime()
        super.onDestroy()
    }
}
