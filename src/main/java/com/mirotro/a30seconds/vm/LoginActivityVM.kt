/*
 * Runs the login screen's network calls: SMS-code login, third-party login and one-key login. Each
 * success stores the returned tokens in Constant, then either signals a follow-up step through
 * LiveData or fetches the profile into userInfo. The screen must assign binding before login or
 * getSmsCode, since both read the input fields from it. getAgreement chains into appGlobConfig so
 * both global settings load together.
 */
package com.mirotro.a30seconds.vm

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.talmetec.android.sdk.Comm
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.comm.toRequestBody
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityLoginBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil

class LoginActivityVM : BaseViewModel() {
    /**
     * Set by the screen; login and getSmsCode dereference it with !!, so calling them while it is
     * null throws.
     */
    var binding: ActivityLoginBinding? = null
    val register = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<LoginBean>()
    val isBindPhone = MutableLiveData<Boolean>()
    val smsCodeError = MutableLiveData<Boolean>()

    /**
     * Trims phone, code and invite code from the fields. Tokens are stored before branching, so
     * the getUserInfo call below already has them.
     */
    fun login() {
        request({
            val map = HashMap<String, Any>()
            map["sources"] = Constant.SOURCES
            map["mobile"] = binding!!.etPhone.text.toString().trim()
            map["code"] = binding!!.etCode.text.toString().trim()
            map["inviteCode"] = binding!!.etInviteCode.text.toString().trim()
            NetworkService.api.login(map)
        }, {
            Constant.TOKEN = it.token
            Constant.REFRESH_TOKEN = it.refreshToken
            Constant.loginType = "phone"
            CustomBuriedPoint.event("App_phone_Login", mapOf("type" to "phone"))
            Comm.user_id = it.id
            // isRegister is compared as the string "1": a new account posts register and skips
            // fetching the profile.
            if (it.isRegister == "1") {
                CustomBuriedPoint.event("App_register", mapOf("type" to Constant.loginType), true)
                register.postValue(true)
            } else {
                getUserInfo()
            }
        }, isShowDialog = false)
    }

    /**
     * The userInfo property already generates a JVM getter named getUserInfo with no parameters,
     * so this method is renamed on the JVM to avoid a signature clash.
     */
    @JvmName("getUserInfo_2") private fun getUserInfo() {
        request({
            val map = HashMap<String, Any>()
            NetworkService.api.getUserInfo(map)
        }, {
            // setValue must run on the main thread, so this relies on request delivering its
            // success callback there.
            userInfo.value = it
            // Both !! assume a login call stored the tokens first, which every caller does before
            // reaching here.
            userInfo.value!!.token = Constant.TOKEN!!
            userInfo.value!!.refreshToken = Constant.REFRESH_TOKEN!!
            // Only users with a chosen sex are saved locally
            if (it.sex != null && it.sex != "0")
                LoginHelper.saveUserInfo(userInfo.value)
        }, isShowDialog = false)
    }

    /**
     * Mutates the caller's map by adding sources, then sends it as a request body.
     */
    fun thirdLogin(param: HashMap<String, Any>, isWeChat: Boolean) {
        request({
            param["sources"] = Constant.SOURCES
            NetworkService.api.thirdLogin(toRequestBody(param))
        }, {
            Constant.TOKEN = it.token
            Constant.REFRESH_TOKEN = it.refreshToken
            // Unlike isRegister, isBindPhone is numeric; 0 means a phone must still be bound, so
            // the profile is not fetched yet.
            if (it.isBindPhone == 0) {
                Constant.loginType = if (isWeChat) "wechat" else "QQ"
                isBindPhone.postValue(true)
            } else getUserInfo()
        }, isShowDialog = false)
    }

    fun aKeyLogin(param: HashMap<String, Any>) {
        request({
            param["sources"] = Constant.SOURCES
            NetworkService.api.aKeyLogin(param)
        }, {
            Constant.TOKEN = it.token
            Constant.REFRESH_TOKEN = it.refreshToken
            Constant.loginType = "oneKey"
            Comm.user_id = it.id
            CustomBuriedPoint.event("App_OneKey_Login", mapOf("type" to "oneKey"))
            if (it.isRegister == "1") {
                CustomBuriedPoint.event("App_register", mapOf("type" to Constant.loginType), true)
                register.postValue(true)
            } else {
                getUserInfo()
            }
        }, tipMsg = "登录中...")
    }

    fun getSmsCode() {
        request({
            val map = HashMap<String, Any>()
            map["phone"] = binding!!.etPhone.text.toString().trim()
            map["scene"] = 1
            NetworkService.api.getSmsCode(map)
        }, {
            ToastUtil.showShort("发送成功")
        }, tipMsg = "请求中...")
    }

    fun getAgreement() {
        request({
            NetworkService.api.getAgreement()
        }, {
            Constant.agreements = it
            // The third lambda also calls appGlobConfig, so the config request is issued from
            // either callback.
            appGlobConfig()
        }, { appGlobConfig() }, false, false)
    }

    /**
     * Failures here are silent because both the dialog and the error display are turned off.
     */
    private fun appGlobConfig() {
        request({
            NetworkService.api.appGlobConfig()
        }, {
            Constant.appGlobConfig = it
        }, isShowDialog = false, isShowError = false)
    }

    fun requestPermission(activity: FragmentActivity) {
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_PHONE_STATE
            )
            .request { allGranted, grantedList, deniedList ->
            }
    }
}
