/*
 * Runs the sign-in screen. Input listeners check the phone and code fields and enable the login
 * button, and click handlers hand the work to LoginActivityVM. Observers on the view model's
 * LiveData then open the next screen. A third-party login keeps the ids it sent in thirdParam so
 * the phone-binding screen can reuse them. When acceptance is not yet recorded, initValue opens
 * the agreement dialog. Accepting it stores the flag, starts the init service and analytics, and
 * requests permissions; refusing it exits the app.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.widget.doAfterTextChanged
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.datatype.VerifyResult
import com.mob.secverify.exception.VerifyException
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.MyLoginAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.ThirdLoginData
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityLoginBinding
import com.mirotro.a30seconds.databinding.LayoutDialogAgreementBinding
import com.mirotro.a30seconds.dialog.AreaCodeDialog
import com.mirotro.a30seconds.service.InitializeService
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.CustomizeUtils
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.TimerUnit
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.LoginActivityVM
import com.talmetec.android.sdk.SensorsDataAPI
import sdk.xinleim.netutil.DeviceUuidUtils

/**
 * Phone and SMS code login, one-key login and WeChat/QQ login. The privacy agreement is asked for
 * on first run and starts the SDKs once accepted; every login needs the agreement box ticked.
 */
class LoginActivity : BaseActivity<LoginActivityVM, ActivityLoginBinding>() {
    /**
     * Countdown shown on the get-code button. It is paused before each replacement and again in
     * onDestroy.
     */
    private var timer: TimerUnit? = null
    /**
     * The type, unionid and openid map last sent for a third-party login. EditMobilePhoneActivity
     * receives it when the view model reports that a phone must be bound. It stays empty until a
     * third-party login completes.
     */
    private var thirdParam = HashMap<String, Any>()

    override fun initValue(savedInstanceState: Bundle?) {
        // Shares this screen's binding with the view model before any listener can call into it.
        mViewModel.binding = mBinding
        // Shown only while acceptance is unrecorded. The SDKs are started from the dialog's accept
        // button, not here.
        if (!App.isAcceptPrivacy) showPrivacyDialog()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ivBack.visibility = View.GONE
        // Builds the agreement sentence with both titles tappable. Each title opens
        // WebViewActivity with the URL stored under its key in Constant.agreements.
        mBinding.tvAgreement.text = SpannableStringBuilder("我已阅读并同意")
            .append(link("《用户服务协议》", "serviceAgreement")).append("和")
            .append(link("《隐私政策》", "privacyAgreement"))
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Stays disabled until both fields hold text; checkInput turns it back on.
        mBinding.tvLogin.isEnabled = false
    }

    /**
     * Wraps the whole text in one span. The URL is looked up at tap time, so agreements that
     * getAgreement fetches later are still used. An absent key puts a null url extra.
     */
    private fun link(text: String, key: String) = SpannableStringBuilder(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(mContext, WebViewActivity::class.java).putExtra("url", Constant.agreements[key]))
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.etPhone.doAfterTextChanged { checkInput() }
        mBinding.etCode.doAfterTextChanged { checkInput() }
        mBinding.tvAreaCode.setOnClickListener {
            // The area-code list offered here holds only "+86".
            AreaCodeDialog(mContext, layoutInflater).build(mViewModel, mutableListOf("+86"))
        }
        mBinding.tvGetCode.setOnClickListener {
            // An invalid number shows the error text and sends no request.
            if (!phoneValid()) return@setOnClickListener
            mViewModel.getSmsCode()
            // Pauses any earlier timer so it does not keep updating the same button, then starts a
            // fresh one.
            timer?.pauseTime()
            timer = TimerUnit(mBinding.tvGetCode, false)
            timer?.startTime()
        }
        mBinding.tvLogin.setOnClickListener {
            // The agreement check runs first. With the box unticked, the toast shows and the phone
            // error is left untouched.
            if (agreed() && phoneValid()) mViewModel.login()
        }
        // WeChat passes true and QQ false. The flag chooses where the ids are read from and the
        // type code sent, "0" or "1".
        mBinding.tvAKey.setOnClickListener { if (agreed()) oneKeyLogin() }
        mBinding.tvWx.setOnClickListener { if (agreed()) thirdLogin(Wechat.NAME, true) }
        mBinding.tvQq.setOnClickListener { if (agreed()) thirdLogin(QQ.NAME, false) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A register event goes straight to RegisterActivity and closes this screen.
        mViewModel.register.observe(this) {
            startActivity(Intent(mContext, RegisterActivity::class.java))
            finish()
        }
        mViewModel.userInfo.observe(this) {
            // A user without a sex has not finished registering.
            val target = if (it.sex == null || it.sex == "0") RegisterActivity::class.java else HomeActivity::class.java
            // finish() keeps login out of the back stack after either target opens.
            startActivity(Intent(mContext, target).putExtra("isLogin", true))
            finish()
        }
        // A third-party account with no phone opens the bind screen with type 2 and the ids from
        // thirdParam. This screen stays open underneath.
        mViewModel.isBindPhone.observe(this) {
            startActivity(Intent(mContext, EditMobilePhoneActivity::class.java)
                .putExtra("type", 2).putExtra("thirdLoginInfo", thirdParam))
        }
        // The once-per-process version check runs here first (BaseActivity); home then skips it.
        mViewModel.updateResult.observe(this) { if (!it.downloadUrl.isNullOrEmpty() && it.newest != 1) showUpdate(it) }
        // Fetches the agreement URLs only when none are cached, so the links have something to
        // resolve.
        if (Constant.agreements.isEmpty()) mViewModel.getAgreement()
    }

    /**
     * Any edit hides both error texts. The button is enabled once each field has at least one
     * character, e.g. phone "1" and code "1". Full validation waits for the click.
     */
    private fun checkInput() {
        mBinding.tvPhoneError.visibility = View.GONE
        mBinding.tvCodeError.visibility = View.GONE
        mBinding.tvLogin.isEnabled = mBinding.etPhone.length() > 0 && mBinding.etCode.length() > 0
    }

    private fun phoneValid(): Boolean {
        // Only the length after trimming the ends is checked. For example, " 13800000000 " trims
        // to 11 and passes, while "138 0000 0000" is 13 and fails.
        val ok = mBinding.etPhone.text.trim().length == 11
        mBinding.tvPhoneError.visibility = if (ok) View.GONE else View.VISIBLE
        if (!ok) mBinding.tvPhoneError.setText(R.string.app_user_error_phone)
        return ok
    }

    /**
     * Shows a toast when the box is unticked and returns its state. Each login path calls this
     * first.
     */
    private fun agreed(): Boolean {
        if (!mBinding.cbAgreement.isChecked) ToastUtil.showShort(getString(R.string.app_agreement_not_checked))
        return mBinding.cbAgreement.isChecked
    }

    /**
     * Sets the SDK's UI and adapter before verify. On success it closes the SDK page and sends
     * opToken, token and operator to the view model. Choosing another login and cancelling do
     * nothing; a failure toasts the exception message.
     */
    private fun oneKeyLogin() {
        SecVerify.setUiSettings(CustomizeUtils.customizeUi())
        SecVerify.setAdapterClass(MyLoginAdapter::class.java)
        SecVerify.verify(object : VerifyCallback() {
            override fun onOtherLogin() {}
            override fun onUserCanceled() {}
            override fun onComplete(result: VerifyResult) {
                SecVerify.finishOAuthPage()
                mViewModel.aKeyLogin(hashMapOf<String, Any>("opToken" to result.opToken, "token" to result.token, "operator" to result.operator))
            }

            override fun onFailure(e: VerifyException) {
                ToastUtil.showShort(e.message)
            }
        })
    }

    /**
     * WeChat ids come from the user result map, QQ ids from the exported user data, as BindActivity
     * reads them. A new third-party account first binds a phone.
     */
    private fun thirdLogin(platformName: String, isWeChat: Boolean) {
        // Returns silently when ShareSDK has no such platform.
        val platform: Platform = ShareSDK.getPlatform(platformName) ?: return
        // Stops with a toast naming the app when its client is not installed.
        if (!platform.isClientValid) {
            ToastUtil.showShort(getString(R.string.app_not_install, if (isWeChat) getString(R.string.app_wechat) else "QQ"))
            return
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                // The platform's exported data supplies QQ's unionid and userID.
                val data = Gson().fromJson(platform.db.exportData(), ThirdLoginData::class.java)
                val param = hashMapOf<String, Any>("type" to if (isWeChat) "0" else "1")
                // Missing ids become "", so the map holds no nulls. For example, a QQ login
                // without a unionid sends unionid "" with openid taken from userID.
                param["unionid"] = (if (isWeChat) hashMap["unionid"] else data.unionid) ?: ""
                param["openid"] = (if (isWeChat) hashMap["openid"] else data.userID) ?: ""
                // Saved so that the bind-phone screen gets the same ids if the server asks for a
                // phone.
                thirdParam = param
                // The view model call is posted to the UI thread, as is the error toast below.
                runOnUiThread { mViewModel.thirdLogin(param, isWeChat) }
            }

            override fun onCancel(platform: Platform?, action: Int) {}
            override fun onError(platform: Platform, action: Int, throwable: Throwable?) {
                runOnUiThread { ToastUtil.showShort(getString(R.string.app_auth_grant_error)) }
            }
        }
        // The listener is set before showUser(null) starts the request, so its result reaches it.
        platform.SSOSetting(false)
        platform.showUser(null)
    }

    private fun showPrivacyDialog() {
        val binding = LayoutDialogAgreementBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, false)
        binding.title.text = "用户协议与隐私政策"
        binding.message.text = SpannableStringBuilder("请阅读并同意")
            .append(link("《用户服务协议》", "serviceAgreement")).append("和")
            .append(link("《隐私政策》", "privacyAgreement")).append("后开始使用。")
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        binding.ok.setOnClickListener {
            // Stores acceptance under isAcceptPrivacy in the "a30s" preferences and sets the
            // in-process flag that initValue checks.
            SPUtils.getInstance("a30s").put("isAcceptPrivacy", true)
            App.isAcceptPrivacy = true
            val app = App.instance
            // Start-up runs only after acceptance, in this order: the init service, then analytics
            // with the device UUID and channel, then the permission request.
            InitializeService.start(app)
            SensorsDataAPI.init(app, DeviceUuidUtils(app).getDeviceUuid().toString(), app.channel())
            mViewModel.requestPermission(this)
            dialog.dismiss()
        }
        binding.cancel.setOnClickListener {
            dialog.dismiss()
            // Refusing closes the dialog and exits the app.
            AppManager.getAppManager().exitApp(this)
        }
    }

    override fun onDestroy() {
        // Stops the code countdown before the screen's views are destroyed.
        timer?.pauseTime()
        super.onDestroy()
    }
}
