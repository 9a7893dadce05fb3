/*
 * Runs a two-step withdrawal verification screen: first an identity check plus a face check, then
 * linking a payment account through AliAuthHelper. Clicks send requests to AccountVM, and each
 * later step starts in an observer of a view-model LiveData. The identity chain runs idAuth,
 * getMetaInfo and faceAuthentication, requestFaceAuth driving the ZIMFacade verify flow, then
 * faceAuthResult; binding runs aliAuth, authResult, AliAuthHelper, then bindAlipay. Progress lives
 * in the shared LoginHelper login info, which initValue reads to restore each step's state and
 * which the observers update as steps succeed.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.RegexUtils
import com.melvalia.easypay.aliauth.AliAuthHelper
import com.melvalia.easypay.aliauth.AuthResult
import com.google.gson.internal.LinkedTreeMap
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityCashoutAuthenticationBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.MD5Utils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.toast.ToastUtils
import com.mirotro.a30seconds.vm.AccountVM
import java.util.HashMap
import java.util.regex.Pattern

class CashoutAuthenticationActivity :
    BaseActivity<AccountVM, ActivityCashoutAuthenticationBinding>() {
    /**
     * Restores the screen from cached login info. A stored ID card prefills the fields and unlocks
     * the face step; a faceStatus that is neither empty nor "0" locks identity input and opens
     * binding; isBindAliPay equal to 1 shows the bound state. The checks run in this order, so a
     * later view overrides the button state set by an earlier one.
     */
    override fun initValue(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_auth_withdrawal))
        val idCard = LoginHelper.getLoginInfo()?.ext?.idCard
        if (!idCard.isNullOrEmpty()) {
            val card = LoginHelper.getLoginInfo()?.ext?.idCard!!
            mBinding.etName.setText(LoginHelper.getLoginInfo()?.ext?.realName)
            mBinding.etCard.setText(card)
            mBinding.tvFace.isEnabled = true
            mBinding.tvFace.alpha = 1f
            mBinding.ivOne.isEnabled = true
            mBinding.ivOne.alpha = 1f
        }
        if (!LoginHelper.getLoginInfo()?.faceStatus.isNullOrEmpty() && LoginHelper.getLoginInfo()?.faceStatus != "0") {
            realAtesView()
        }
        val bindAliPay = LoginHelper.getLoginInfo()?.ext?.isBindAliPay
        if (bindAliPay == 1) {
            aliAuthView()
        }
    }

    /**
     * Each observer continues the chain from the previous server response, so a failed request
     * simply leaves the screen at its current step.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.idAuth.observe(this) {
            // Saves the values that are in the fields when the result arrives, trimmed the same
            // way as the request, so initValue can prefill them on the next open.
            LoginHelper.getLoginInfo()?.ext?.idCard = mBinding.etCard.text.toString().trim()
            LoginHelper.getLoginInfo()?.ext?.realName = mBinding.etName.text.toString().trim()
            CustomBuriedPoint.event("App_RealName_Auth")
            mBinding.tvFace.isEnabled = true
            mBinding.tvFace.alpha = 1f
            mBinding.ivOne.isEnabled = true
            mBinding.ivOne.alpha = 1f
            getMetaInfo()
        }
        mViewModel.authResult.observe(this) {
            // The auth-info map is turned into a sorted query string by buildParam before it is
            // handed to AliAuthHelper.
            aliAuth(buildParam(it as LinkedTreeMap<String, String>))
        }
        mViewModel.bindAlipay.observe(this) {
            CustomBuriedPoint.event("App_Bind_Withdraw_Type")
            LoginHelper.getLoginInfo()?.ext?.isBindAliPay = 1
            aliAuthView()
            Log.e("AliAuth", it.toString())
        }
        mViewModel.requestFaceAuth.observe(this) {
            faceAuth(it.data.verificationToken)
        }
        mViewModel.faceAuthResult.observe(this) {
            // Only a Boolean true under "result" counts as success; any other value or a missing
            // key just logs the map and leaves the screen unchanged.
            if (it["result"] == true) {
                setResult(RESULT_OK)
                mViewModel.getUserInfo_2()
                mBinding.etName.isEnabled = false
                mBinding.etCard.isEnabled = false
                // Setting faceStatus to "1" makes initValue call realAtesView the next time the
                // screen opens.
                LoginHelper.getLoginInfo()?.faceStatus = "1"
                realAtesView()
            }
            Log.e("faceAuth", it.toString())
        }
    }

    /**
     * Installs the ZIMFacade SDK and Base64-encodes its device meta info; the view model sends
     * that to get a verification token, which returns through the requestFaceAuth observer.
     */
    private fun getMetaInfo() {
        ZIMFacade.install(mContext)
        val initdata = ZIMFacade.getMetaInfos(mContext)
        val metaInfo = Base64.encodeToString(initdata.toByteArray(), Base64.DEFAULT)
        mViewModel.faceAuthentication(metaInfo)
    }

    private fun faceAuth(certifyId: String) {
        // 初始化SDK获取zimFacade实例
        val zimFacade = ZIMFacadeBuilder.create(mContext)

        // 调用verify接口
        val extParams = HashMap<String, String>()
        extParams["ext_params_key_screen_orientation"] = "ext_params_val_screen_port"
        extParams["ext_params_key_use_video"] = "true"
        extParams["ext_params_key_ocr_bottom_button_color"] = "#FF0000"
        extParams["ext_params_key_face_progress_color"] = "#FF0000"

        // On response code 1000, the MD5 of the returned bitmap and the same certify id go to
        // getFaceAuthResult; any other code shows a toast with the code and reason, and the flow
        // stops there.
        zimFacade.verify(
            certifyId,
            true,
            extParams
        ) { response ->
            // 请按自己的业务逻辑处理响应码
            if (1000 == response.code) {
                val map = HashMap<String, String>()
                map["materialHash"] =
                    MD5Utils.md5(response.bitmap)
                map["verificationToken"] = certifyId
                mViewModel.getFaceAuthResult(map)
            } else {
                // 请按自己的业务逻辑处理非成功的场景
                ToastUtil.showShort("认证失败([" + response.code + "]" + response.reason + ")")
            }

            true
        }
    }

    /**
     * Locks name and card input and switches to the binding step; tvNext is disabled and greyed
     * with the success text so identity cannot be submitted again.
     */
    private fun realAtesView() {
        mBinding.etName.isEnabled = false
        mBinding.etCard.isEnabled = false
        mBinding.tvAccount.isEnabled = true
        mBinding.tvAccount.alpha = 1f
        mBinding.ivTwo.isEnabled = true
        mBinding.ivTwo.alpha = 1f
        mBinding.tvTip2.visibility = View.INVISIBLE
        mBinding.tvTip.visibility = View.VISIBLE
        mBinding.llBind.visibility = View.VISIBLE
        mBinding.tvNext.setBackgroundResource(R.drawable.round_gery)
        mBinding.tvNext.isEnabled = false
        mBinding.tvNext.text = getString(R.string.app_auth_success)
        mBinding.tvNext.setTextColor(ContextCompat.getColor(mContext, R.color.white_36))
    }

    /**
     * Shows the bound state by revealing tvChange and hiding tvStatus and ivRight; unlike
     * realAtesView it leaves the input fields' enabled state as it is.
     */
    private fun aliAuthView() {
        mBinding.tvTip.visibility = View.VISIBLE
        mBinding.llBind.visibility = View.VISIBLE
        mBinding.tvChange.visibility = View.VISIBLE
        mBinding.tvStatus.visibility = View.GONE
        mBinding.ivRight.visibility = View.GONE
        mBinding.tvNext.setBackgroundResource(R.drawable.round_gery)
        mBinding.tvNext.isEnabled = false
        mBinding.tvNext.text = getString(R.string.app_auth_success)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Asks the view model for auth info; the result arrives in the authResult observer, which
        // starts the AliAuthHelper flow.
        mBinding.llBind.setOnClickListener {
            mViewModel.aliAuth()
        }
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Calling setText here fires the watcher again, but the second pass finds the text
            // already filtered and makes no change. The cursor is then moved to the end, since
            // setText replaces the text and its selection.
            override fun afterTextChanged(s: Editable?) {
                val replace = stringFilter(s.toString())
                if (s.toString() != replace) {
                    mBinding.etName.setText(replace)
                }
                mBinding.etName.setSelection(mBinding.etName.length())
            }

        })
        mBinding.tvNext.setOnClickListener {
            // If either field is empty the click does nothing; the card must also pass RegexUtils'
            // 15- or 18-character ID check before idAuth is called.
            if (mBinding.etName.length() > 0 && mBinding.etCard.length() > 0) {
                if (RegexUtils.isIDCard15(mBinding.etCard.text) || RegexUtils.isIDCard18(mBinding.etCard.text)) {
                    val map = HashMap<String, String>()
                    map["name"] = mBinding.etName.text.toString().trim()
                    map["number"] = mBinding.etCard.text.toString().trim()
                    mViewModel.idAuth(map)
                } else {
                    ToastUtils.show(R.string.app_auth_id_error)
                }
            }
        }
    }

    /**
     * On success only the userId is sent to bindAlipay; on failure a toast is shown and nothing is
     * stored.
     */
    private fun aliAuth(authInfo: String) {
        AliAuthHelper(this, authInfo, object : AliAuthHelper.AuthCallback {
            override fun onSuccess(authResult: AuthResult) {
                Log.e("AliAuth", authResult.userId)
                val map = HashMap<String, String>()
                map["alipayUserId"] = authResult.userId
                mViewModel.bindAlipay(map)
            }

            override fun onFail(msg: Any?) {
                ToastUtils.show(R.string.app_auth_grant_error)
            }
        })
    }

    /**
     * Builds key=value pairs in sorted key order, skips null values and joins them with "&"; for
     * example {sign=x, app_id=1, extra=null} gives "app_id=1&sign=x". Values are inserted as they
     * are, without URL encoding.
     */
    private fun buildParam(param: Map<String, Any>): String {
        val keys: Set<String> = param.keys
        val keyList = ArrayList<String>()
        for (k in keys) {
            keyList.add(k)
        }
        keyList.sort()
        val arrayList = ArrayList<String>()
        for (k in keyList) {
            if (param[k] != null) {
                arrayList.add(k + "=" + param[k])
            }
        }
        return arrayList.joinToString(separator = "&")
    }

    /**
     * Removes every character that is not an ASCII letter, a digit or a CJK ideograph in
     * U+4E00–U+9FA5, including spaces, so "Li Ming-2" becomes "LiMing2".
     */
    private fun stringFilter(edit: String): String {
        val pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
        val matcher = pattern.matcher(edit)
        return matcher.replaceAll("").trim()
    }

    private fun show(idCard: String): String {
        val pattern = Pattern.compile("(\\w{3})(\\w+)(\\w{4})")
        val matcher = pattern.matcher(idCard)
        return matcher.replaceAll("$1***********$3")
    }
}
