/*
 * Shows the signed-in account's phone number and its WeChat and QQ binding state, all read from
 * LoginHelper.loginInfo, and lets the user change the phone or bind and unbind either platform. A
 * bind-button tap sets `type` and `name`, then either starts ShareSDK authorization (doThird, then
 * onComplete, then thirdLogin, then mViewModel.bindThird) or calls mViewModel.unbindThird. The
 * bindThird LiveData observer writes qqAuth or wxAuth from its Boolean and calls setState to
 * redraw. Because `type` is shared, it must still hold the last tapped platform when the observer
 * fires.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.google.gson.Gson
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.ThirdLoginData
import com.mirotro.a30seconds.databinding.ActivityBindBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.AccountVM

class BindActivity : BaseActivity<AccountVM, ActivityBindBinding>() {
    /**
     * Reused across requests, so each call overwrites the same keys rather than starting from an
     * empty map.
     */
    private val param = HashMap<String, Any?>()
    /**
     * "0" selects WeChat and "1" selects QQ; the click listeners set it, and thirdLogin and the
     * bindThird observer read it.
     */
    private var type = "0"
    /**
     * Only fills the not-installed toast in doThird.
     */
    private var name = ""

    // 接收 手机绑定完成的返回值
    private val registerForActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 这里判断数据是否是 RESULT_OK
        if (it.resultCode == Activity.RESULT_OK) {
            // Reads the number again from LoginHelper.loginInfo, not from the returned Intent, so
            // it shows whatever that object holds after the edit screen closes.
            mBinding.tvPhone.text = "+86-${LoginHelper.loginInfo?.account}"
        }
    }

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        mBinding.ntb.setTitleText(getString(R.string.app_bind_bind))
        mBinding.tvPhone.text = "+86-${LoginHelper.loginInfo?.account}"
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setStatusBarPadding()
        setState()
    }

    /**
     * isSelected is true when the platform is not bound, and the click listeners branch on it;
     * e.g. wxAuth "1" gives isSelected false, text unbind, status bound, so a tap calls
     * unbindThird("0"). If loginInfo is null, nothing changes.
     */
    private fun setState() {
        val unbing = getString(R.string.app_bind_unbind)
        val bing = getString(R.string.app_bind_bind)
        val bound = getString(R.string.app_bind_bound)
        val unbound = getString(R.string.app_bind_unbound)
        LoginHelper.loginInfo?.let {
            mBinding.tvBindWechat.isSelected = it.wxAuth != "1"
            mBinding.tvBindWechat.text = if (it.wxAuth == "1") unbing else bing
            mBinding.tvWecaht.text = if (it.wxAuth == "1") bound else unbound
            mBinding.tvBindQq.isSelected = it.qqAuth != "1"
            mBinding.tvBindQq.text = if (it.qqAuth == "1") unbing else bing
            mBinding.tvQq.text = if (it.qqAuth == "1") bound else unbound
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // true counts as a bind success and false as an unbind success; `type` picks which flag is
        // written.
        mViewModel.bindThird.observe(this) {
            if (it) {
                ToastUtil.showShort(getString(R.string.app_bind_bind_success))
                if (type == "1") {
                    LoginHelper.loginInfo?.qqAuth = "1"
                } else {
                    LoginHelper.loginInfo?.wxAuth = "1"
                }
            } else {
                ToastUtil.showShort(getString(R.string.app_bind_unbind_success))
                if (type == "1") {
                    LoginHelper.loginInfo?.qqAuth = "0"
                } else {
                    LoginHelper.loginInfo?.wxAuth = "0"
                }
            }
            // Redraws so isSelected flips, making the next tap do the opposite action.
            setState()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.tvChange.setOnClickListener {
            registerForActivityResult.launch(
                Intent(mContext, EditMobilePhoneActivity::class.java).putExtra("type", 1)
            )
        }
        mBinding.tvBindWechat.setOnClickListener {
            type = "0"
            name = getString(R.string.app_wechat)
            // Selected means currently unbound (see setState), so this authorizes and binds.
            if (it.isSelected) {
                doThird(Wechat.NAME)
            } else {
                mViewModel.unbindThird(type)
            }
        }
        mBinding.tvBindQq.setOnClickListener {
            type = "1"
            name = "QQ"
            if (it.isSelected) {
                doThird(QQ.NAME)
            } else {
                mViewModel.unbindThird(type)
            }
        }
    }

    private fun doThird(str: String) {
        // Returns without feedback if ShareSDK has no platform under that name.
        val platform: Platform = ShareSDK.getPlatform(str) ?: return
        if (!platform.isClientValid) {
            Toast.makeText(
                this,
                getString(R.string.app_not_install, name),
                Toast.LENGTH_SHORT
            ).show()
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                action: Int,
                hashMap: HashMap<String, Any>
            ) {
                // Exports the platform's stored user data as JSON; thirdLogin gets both it and the
                // callback map.
                val userInfoJson = platform.db.exportData()
                thirdLogin(userInfoJson, hashMap)
            }

            override fun onCancel(platform: Platform?, action: Int) {}
            override fun onError(platform: Platform, action: Int, throwable: Throwable?) {
                // runOnUiThread lets the toast be shown from the UI thread whichever thread calls
                // onError.
                runOnUiThread { ToastUtil.showShort(getString(R.string.app_auth_grant_error)) }
            }
        }
        platform.SSOSetting(false)
        // Starts the request; results come back only through the listener set above.
        platform.showUser(null)
    }

    /**
     * For QQ the ids come from the exported JSON parsed as ThirdLoginData, with userID sent as
     * openid; for WeChat they come from the callback map's "unionid" and "openid" keys, which
     * become null values in param if absent.
     */
    private fun thirdLogin(body: String, hashMap: HashMap<String, Any>) {
        val loginData = Gson().fromJson(body, ThirdLoginData::class.java)
        if (type == "1") {
            param["unionid"] = loginData.unionid
            param["openid"] = loginData.userID
        } else {
            param["unionid"] = hashMap["unionid"]
            param["openid"] = hashMap["openid"]
        }
        param["type"] = type
        mViewModel.bindThird(param)
    }

    override fun showStatusBar(): Boolean {
        return false
    }
}
