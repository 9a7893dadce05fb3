/*
 * Lets the user edit a nickname and save it through UserInfoVM. The intent's userInfo map is
 * reused as the request body: the Next button adds the trimmed nickName and calls setUserInfo.
 * While the user types, the text is filtered to letters, digits and CJK ideographs, and the button
 * is enabled only while text remains. When userInfo emits and the map's type is 2, the new name is
 * copied into the login info and the screen closes with RESULT_OK.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityNicknameBinding
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.UserInfoVM
import java.util.regex.Pattern

class NicknameActivity : BaseActivity<UserInfoVM, ActivityNicknameBinding>() {
    private var param = HashMap<String, Any?>()

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        // The caller must put a serializable HashMap under userInfo; any other type makes this
        // cast throw.
        param = intent.getSerializableExtra("userInfo") as HashMap<String, Any?>
        mViewModel.userInfo.observe(this) {
            if (param["type"] == 2) {
                CustomBuriedPoint.event("App_Remake_NickName")
                LoginHelper.loginInfo!!.nickName = param["nickName"] as String
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.etNickname.setText(LoginHelper.loginInfo?.nickName)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only warns at 8 or more characters; the text is not shortened.
                if (s?.length!! >= 8) {
                    ToastUtil.showShort(getString(R.string.app_user_name_max))
                }
                mBinding.tvNext.isEnabled = !(s.isNullOrEmpty())
                //显示的内容
                val stringFilter = stringFilter(s.toString())
                if (s.toString() != stringFilter) {
                    // setText fires this watcher again, but the second pass sees already filtered
                    // text, so it stops there.
                    mBinding.etNickname.setText(stringFilter)
                }
                mBinding.etNickname.setSelection(mBinding.etNickname.length())
            }
        })
        mBinding.tvNext.setOnClickListener {
            if (mBinding.etNickname.length() != 0) {
                param["nickName"] = mBinding.etNickname.text!!.toString().trim()

                mViewModel.setUserInfo(param)
            }
        }
    }

    /**
     * 过滤掉输入非中文/英文/数字的值
     *
     */
    private fun stringFilter(edit: String): String {
        // Removes every character outside ASCII letters, digits and U+4E00 to U+9FA5, so "ab c!"
        // becomes "abc".
        val regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(edit)
        return m.replaceAll("").trim()
    }
}
