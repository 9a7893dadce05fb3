/*
 * Drives a two-step anchor verification form whose answers build up in the shared `param` map,
 * which is finally passed to AccountVM.anchorAuth. On start it seeds the avatar URL from the
 * logged-in user, loads any saved voice signature and asks for the current verification status,
 * whose reply decides whether the form or the in-review panel is shown. The Next button reveals
 * the ID step only once a voice signature URL is known. Images picked through openPic come back in
 * onActivityResult, where chooseType decides which preview shows them and under which key
 * (headimg, justImg or backImg) the uploaded URL is stored. Submit checks the photos, the
 * agreement box and the phone before adding the name and ID number and sending.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityAnchorAuthBinding
import com.mirotro.a30seconds.utils.AudioUtil
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.AccountVM
import java.util.regex.Pattern

class AnchorAuthActivity : BaseActivity<AccountVM, ActivityAnchorAuthBinding>() {
    /**
     * Local paths of the last picked images, kept only until they are handed to upload; the server
     * URLs live in `param`.
     */
    private var headImgPath: String? = null
    private var faceImgPath: String? = null
    private var emblemImgPath: String? = null

    /**
     * 1头像，2身份证正面，3身份证反面
     */
    private var chooseType = 1

    /**
     * Request body for anchorAuth, filled by several listeners: headimg, voiceSign, phone,
     * justImg, backImg, then fullName and idNumber at submit time.
     */
    private val param = HashMap<String, Any>()

    override fun initValue(savedInstanceState: Bundle?) {
        // Seeds the avatar with the current one, so the user may keep it without picking a new
        // image; a failed avatar upload restores this same value.
        param["headimg"] = LoginHelper.loginInfo!!.headimg!!
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_auth_anchor))
        mBinding.ntb.setStatusBarPadding()
        ImageLoaderUtil.loadCircle(mContext, LoginHelper.loginInfo!!.headimg, mBinding.ivAvatar)
        // Plain agreement prefix followed by a span that is clickable over its whole length; the
        // LinkMovementMethod set next is what lets a TextView deliver taps to a ClickableSpan.
        viewBinding.tvAgreement.text = SpannableStringBuilder(getString(R.string.app_agreement_auth))
            .append(agreementSpan(getString(R.string.app_agreement_anchor)))
        viewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Fills the format placeholder of app_user_service_name with a fixed name.
        mBinding.tvServiceName.text = resources.getString(R.string.app_user_service_name, "甜茶")
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getVoice()
        // Only the first saved voice is used; its link_url becomes both the playback source and
        // the voiceSign parameter, the same effect as a successful result from voiceLauncher.
        mViewModel.userVoice.observe(this) {
            if (it.voice.isNotEmpty()) {
                mBinding.tvGoVoice.scaleX = 0.7f
                mBinding.tvGoVoice.scaleY = 0.7f
                mBinding.llVoice.visibility = View.VISIBLE
                mVoiceUrl = it.voice[0].link_url
                param["voiceSign"] = mVoiceUrl!!
            }
        }


        // Any emission counts as a successful submission: the form, Submit button and ID section
        // are hidden and the in-review panel is shown, with the scroll view disabled.
        mViewModel.anchorAuthResult.observe(this) {
            mBinding.nsView.isEnabled = false
            mBinding.llAuthing.visibility = View.VISIBLE
            mBinding.llAnchor.visibility = View.GONE
            mBinding.tvSubmit.visibility = View.GONE
            mBinding.layoutIdentity.visibility = View.GONE
        }
        mViewModel.anchorAuthCheck()
        mViewModel.authCheckResult.observe(this) {
            runOnUiThread {
                // Compares the string form of the status value; any other value, including a
                // missing key, matches no branch and leaves the layout unchanged.
                when (it["status"].toString()) {
                    "0" -> {//认证中
                        mBinding.nsView.isEnabled = false
                        mBinding.llAuthing.visibility = View.VISIBLE
                    }
                    "1" -> {//不做任何事情
                    }
                    "2" -> {
                        mBinding.llAnchor.visibility = View.VISIBLE
                        mBinding.layoutInfo.visibility = View.VISIBLE
                        mBinding.tvNext.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each picker button records which slot is being filled before opening the picker, because
        // onActivityResult gets only the chosen media and relies on chooseType to route it.
        mBinding.ivAdd.setOnClickListener {
            chooseType = 1
            mViewModel.openPic(this)
        }
        mBinding.tvGoVoice.setOnClickListener {
            voiceLauncher.launch(
                Intent(
                    this,
                    AddVoiceSingActivity::class.java
                ).putExtra("update", false)
            )
        }
        mBinding.ivFaceImg.setOnClickListener {
            chooseType = 2
            mViewModel.openPic(this)
        }
        mBinding.ivEmblemImg.setOnClickListener {
            chooseType = 3
            mViewModel.openPic(this)
        }
        mBinding.tvNext.setOnClickListener {
            // Gate between the two steps: without a voice signature the ID section stays hidden.
            if (mVoiceUrl == null || param["headimg"] == null) {
                ToastUtil.showShort("未上传语音签名")
            } else {
                mBinding.tvAuth.alpha = 1f
                mBinding.tvNext.visibility = View.GONE
                mBinding.layoutInfo.visibility = View.GONE
                mBinding.tvSubmit.visibility = View.VISIBLE
                mBinding.layoutIdentity.visibility = View.VISIBLE
            }
        }
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Stores the number only when it is exactly 11 characters and passes the simple mobile
            // check; a later invalid edit leaves the previously stored value in place, which is
            // why submit checks the field text again.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length
                if (length == 11 && RegexUtils.isMobileSimple(s)) {
                    param["phone"] = s.toString()
                }
            }
        })
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: typing "张 三!" yields "张三", which replaces the field text.
                val content: String = stringFilter(s.toString())

                // setText fires afterTextChanged again, but the second pass finds the text already
                // filtered, so the replacement happens only once.
                if (s.toString() != content) {
                    mBinding.etName.setText(content)
                }
                // Puts the cursor at the end, because setText would otherwise leave it at the
                // start.
                mBinding.etName.setSelection(mBinding.etName.length())
            }
        })
        mBinding.tvSubmit.setOnClickListener {
            // Checks run in this order and stop at the first failure; if the name or ID number is
            // empty, or no valid phone was stored, the click does nothing and shows no message.
            if (param["justImg"] == null || param["backImg"] == null) {
                ToastUtil.showShort(getString(R.string.app_auth_no_cardpic))
            } else if (!mBinding.cbAgreement.isChecked) {
                ToastUtil.showShort(getString(R.string.app_auth_not_agree))
            } else if (!RegexUtils.isMobileSimple(mBinding.etPhone.text)) {
                ToastUtil.showShort(getString(R.string.app_user_error_phone))
            } else if (mBinding.etName.length() > 0 && mBinding.etCard.length() > 0 && param["phone"] != null) {
                param["fullName"] = mBinding.etName.text.toString()
                param["idNumber"] = mBinding.etCard.text.toString()
                mViewModel.anchorAuth(param)
            }
        }

        viewBinding.llVoice.setOnClickListener {
            // Toggles playback; while playing the icon shows stop, and the completion callback
            // passed to playSound puts back the play icon and cancels the animation.
            if (AudioUtil.isPlaying()) {
                AudioUtil.stop()
                mBinding.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_voice_play_small
                    )
                )
                mBinding.itemSoundAnim.pauseAnimation()
            } else {
                mBinding.ivPlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_voice_stop_small
                    )
                )
                mBinding.itemSoundAnim.playAnimation()
                AudioUtil.playSound(mVoiceUrl) {
                    mBinding.ivPlay.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_voice_play_small
                        )
                    )
                    mBinding.itemSoundAnim.cancelAnimation()
                }
            }
        }
        mBinding.tvContact.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ChatMsgActivity::class.java
                )
            )
        }
    }

    /**
     * Set either from the saved voice loaded in initData or from AddVoiceSingActivity's "url"
     * result; stays null until one of them arrives.
     */
    private var mVoiceUrl: String? = null

    /**
     * Registered as a property initializer so it happens while the activity is constructed, since
     * activity result launchers must be registered before the activity reaches STARTED.
     */
    private val voiceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mVoiceUrl = it.data?.getStringExtra("url")
                mVoiceUrl?.let { url ->
                    mBinding.tvGoVoice.scaleX = 0.7f
                    mBinding.tvGoVoice.scaleY = 0.7f
                    mBinding.llVoice.visibility = View.VISIBLE
                    param["voiceSign"] = url
                }
            }
        }

    /**
     * Shows a loading dialog for the duration of the OSS upload to the "img/" folder; the callback
     * writes the resulting URL into `param` under the given tag.
     */
    private fun upload(path: String, tag: String) {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath("img/", path, object : OssUtils.IOssCallBack {
            override fun success(url: String) {
                dismissLoading()
                // The URL is stored only on success. A failure clears an ID photo's key and puts
                // back the stored avatar.
                param[tag] = url
            }

            override fun failure() {
                dismissLoading()
                // Separate handling keeps headimg always present in `param`: the avatar falls back
                // to the logged-in user's image both in the map and in the preview.
                if (tag == "headimg") {
                    param["headimg"] = LoginHelper.loginInfo!!.headimg!!
                    runOnUiThread { ImageLoaderUtil.loadCircle(mContext, LoginHelper.loginInfo!!.headimg, mBinding.ivAvatar) }
                } else {
                    param.remove(tag)
                }
                ToastUtil.showShort(getString(R.string.app_upload_fail))
            }

            override fun progress(progress: Int) {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first selected item is used; on Android Q and later its androidQToPath is
        // taken, on older versions its compressPath.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                selectList[0].androidQToPath
            } else {
                selectList[0].compressPath
            }
            // The OSS client is initialised before every upload.
            OssUtils.getInstance().init(0)
            when (chooseType) {
                1 -> {
                    headImgPath = path
                    ImageLoaderUtil.loadCircle(mContext, path, mBinding.ivAvatar)
                    upload(headImgPath!!, "headimg")
                }
                2 -> {
                    faceImgPath = path
                    ImageLoaderUtil.loadRound(
                        mContext,
                        path,
                        mBinding.ivFaceImg,
                        DisplayUtil.dp2px(mContext, 3)
                    )
                    upload(faceImgPath!!, "justImg")
                }
                3 -> {
                    emblemImgPath = path
                    ImageLoaderUtil.loadRound(
                        mContext,
                        path,
                        mBinding.ivEmblemImg,
                        DisplayUtil.dp2px(mContext, 3)
                    )
                    upload(emblemImgPath!!, "backImg")
                }
            }
        }
    }

    /**
     * Builds a span over the whole given text that opens the service agreement URL from
     * Constant.agreements in WebViewActivity.
     */
    private fun agreementSpan(text: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                (widget as TextView).highlightColor = Color.TRANSPARENT
                startActivity(
                    Intent(
                        mContext,
                        WebViewActivity::class.java
                    )
                        .putExtra("url", Constant.agreements["serviceAgreement"])
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //设置文字颜色
                ds.color = ContextCompat.getColor(mContext, R.color.color_208d97)
                //去掉下划线
                ds.isUnderlineText = false
                // Removes any text shadow so the link draws flat.
                ds.clearShadowLayer()
            }

        }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 过滤非法字符
     *
     */
    private fun stringFilter(edit: String): String {
        // Keeps only ASCII letters, digits and CJK ideographs in the range U+4E00 to U+9FA5;
        // everything else, spaces included, is removed before trimming.
        val p: Pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
        val m = p.matcher(edit)
        return m.replaceAll("").trim()
    }


    override fun onPause() {
        // Leaving the screen stops any voice playback and its animation, so audio does not go on
        // in the background.
        if (AudioUtil.isPlaying()) {
            mBinding.itemSoundAnim.cancelAnimation()
            AudioUtil.stop()
        }
        super.onPause()
    }

    /**
     * Returns false to the base class hook, which decides whether the status bar is shown.
     */
    override fun showStatusBar(): Boolean {
        return false
    }
}
