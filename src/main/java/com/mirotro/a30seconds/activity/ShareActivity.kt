/*
 * Shows an invitation-code share screen in one of two layouts, chosen by the share type in the
 * launching intent: a text layout, or a translucent image layout that carries a QR code of the
 * share link. initValue reads the extras and picks the layout, initData fills in the code and QR
 * image, and initListener wires the buttons to copy, save to the album or share. Each share button
 * first screenshots a view and writes it to the album, keeping the saved path in filePath. It then
 * hands the bitmap to ShareSDK through shareThird, or hands the path to QQHelper for the
 * image-layout QQ button. Copying, saving and a completed share all close the screen.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.databinding.ActivityShareBinding
import com.mirotro.a30seconds.utils.QQHelper
import com.mirotro.a30seconds.utils.QrCodeUtil
import com.mirotro.a30seconds.utils.SimpleUtils
import com.mirotro.a30seconds.utils.StatusBarUtils
import com.mirotro.a30seconds.utils.ToastUtil

class ShareActivity : BaseActivity<BaseViewModel, ActivityShareBinding>() {
    companion object {
        const val INVITATION_CODE = "invitation_code"  //邀请码
        const val SHARE_TYPE = "share_type"  //是否为图片分享
        const val SHARE_URL = "share_url"  //分享链接
        const val SHARE_TEXT: Int = 0
        const val SHARE_IMAGE: Int = 1

        //打开页面
        fun openActivity(
            mContext: Context,
            code: String,
            url: String = "",
            shareType: Int = SHARE_TEXT
        ) {
            // The code and url extras are always put, so an omitted url arrives as an empty string
            // and an omitted type arrives as SHARE_TEXT.
            val intent = Intent(mContext, ShareActivity::class.java)
            intent.putExtra(INVITATION_CODE, code)
            intent.putExtra(SHARE_TYPE, shareType)
            intent.putExtra(SHARE_URL, url)
            mContext.startActivity(intent)
        }
    }

    override fun showStatusBar(): Boolean {
        return false
    }

    var code: String? = null
    var shareType: Int = SHARE_TEXT
    var shareUrl: String? = null
    /**
     * Path returned by the last album save in createImagePath. The QQ text share and the
     * image-layout QQ button read it, so it must be set before either of them runs.
     */
    var filePath: String = ""
    /**
     * Created only in the ivQq1 handler; onActivityResult forwards QQ results to it.
     */
    var qq: QQHelper? = null

    override fun initValue(savedInstanceState: Bundle?) {
        super.initValue(savedInstanceState)
        intent.getStringExtra(INVITATION_CODE)?.let {
            code = it
        }
        // Any value other than SHARE_IMAGE falls to the text layout here and to the text branch in
        // shareThird.
        shareType = intent.getIntExtra(SHARE_TYPE, SHARE_TEXT)
        intent.getStringExtra(SHARE_URL)?.let {
            shareUrl = it
        }
        if (shareType == SHARE_IMAGE) {
            mBinding.clImage.visibility = View.VISIBLE
            mBinding.clText.visibility = View.GONE
            //图片分享时背景透明，顶部需要增加状态栏的高度
            val lp = mBinding.vTop.layoutParams
            // The window is made translucent in image mode, so this spacer takes the status bar
            // height to keep the content below the bar.
            lp.height = StatusBarUtils.getStatusBarHeight(this)
            mBinding.vTop.layoutParams = lp
            //设置当前Activity透明
            translucentActivity(this)
        } else {
            mBinding.clText.visibility = View.VISIBLE
            mBinding.clImage.visibility = View.GONE
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        //关闭页面
        mBinding.ivClose.setOnClickListener { finish() }

        //复制按钮
        mBinding.tvCopy.setOnClickListener { code?.let { clipboard(it) } }

        //保存图片
        mBinding.tvSave.setOnClickListener {
            // The file name carries the current time in milliseconds, so repeated saves get
            // distinct names.
            SimpleUtils.save2Album(
                this,
                SimpleUtils.getCacheBitmapFromView(mBinding.rlContent),
                "share" + System.currentTimeMillis()
            )
            // The screen closes and the success toast shows as soon as the save call returns; its
            // result is not checked.
            finish()
            ToastUtil.showShort(getString(R.string.app_share_save_success))
        }

        //微信
        mBinding.ivWc.setOnClickListener { shareThird(Wechat.NAME, createImagePath(mBinding.clText), shareUrl) }
        mBinding.ivWc1.setOnClickListener { shareThird(Wechat.NAME, createImagePath(mBinding.rlContent)) }
        //朋友圈
        mBinding.ivWcf.setOnClickListener { shareThird(WechatMoments.NAME, createImagePath(mBinding.clText), shareUrl) }
        mBinding.ivWcf1.setOnClickListener { shareThird(WechatMoments.NAME, createImagePath(mBinding.rlContent)) }
        //QQ
        mBinding.ivQq.setOnClickListener { shareThird(QQ.NAME, createImagePath(mBinding.clText), shareUrl) }
        mBinding.ivQq1.setOnClickListener {
            //截图
            createImagePath(mBinding.rlContent)
            //QQ分享
            qq = QQHelper()
            // This path skips ShareSDK and gives QQHelper the saved screenshot path instead of the
            // bitmap.
            qq!!.initTencent(this)
            qq!!.shareImage(filePath)
        }
    }

    //保存
    private fun createImagePath(v: View): Bitmap {
        //截图
        var bitmap = SimpleUtils.getCacheBitmapFromView(v)
        //保存图片
        filePath = SimpleUtils.save2Album(this, bitmap, "shareQQ")
        // Every call also writes a copy to the album under the fixed name shareQQ and overwrites
        // filePath. This happens even for WeChat shares, which use only the returned bitmap.
        return bitmap
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing code shows as empty text in both layouts.
        mBinding.tvCode.text = code ?: ""
        mBinding.tvCodeImage.text = code ?: ""
        if (shareType == SHARE_IMAGE) {
            if (!shareUrl.isNullOrBlank())
                // The QR code is built only in image mode with a non-blank link; its width and
                // height are the dp_56 dimension converted to whole pixels.
                mBinding.ivCode.setImageBitmap(
                    QrCodeUtil.createQRImage(
                        shareUrl ?: "",
                        resources.getDimension(R.dimen.dp_56).toInt(),
                        resources.getDimension(R.dimen.dp_56).toInt(),
                        null
                    )
                )
        }
    }

    //复制内容
    fun clipboard(str: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the invitation code on the clipboard, and the screen closes after the toast.
        val clipData = ClipData.newPlainText("Label", str)
        cmb.setPrimaryClip(clipData)
        ToastUtil.showShort("复制成功")
        finish()
    }

    /**
     * 设置当前Activity透明
     */
    private fun translucentActivity(activity: Activity) {
        try {
            // The background colour is set before the reflective calls, so it stays even if they
            // throw.
            activity.window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.share_root_bg)))
            activity.window.decorView.setBackgroundColor(resources.getColor(R.color.share_root_bg))
            // Reads the activity's launch options through the non-public getActivityOptions method
            // so they can be passed on to convertToTranslucent.
            val getActivityOptions = Activity::class.java.getDeclaredMethod("getActivityOptions")
            getActivityOptions.isAccessible = true
            val options = getActivityOptions.invoke(activity)// 获取ActivityOptions参数
            // 获取所有内部类
            val classes = Activity::class.java.declaredClasses
            var translucentConversionListenerClazz: Class<*>? = null
            //找出内部类(TranslucentConversionListener)
            for (clazz in classes) {
                // The listener type is matched by name among Activity's nested classes. Only its
                // Class object is needed, to look up the method signature.
                if (clazz.simpleName.contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz
                }
            }

            // 获取Activity的透明转换方法，其中有个系统内部类参数
            val convertToTranslucent = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent",
                translucentConversionListenerClazz,
                ActivityOptions::class.java
            )
            convertToTranslucent.isAccessible = true
            // 执行透明转换方法	第一个参数传递为null, 第二个参数为ActivityOptions
            convertToTranslucent.invoke(activity, null, options)
        } catch (t: Throwable) {
            // A failure in any reflective step, such as a missing method or class, is caught and
            // printed, and the screen still opens with the background colour set.
            t.printStackTrace()
        }

    }

    /**
     * 分享
     * code 邀请码 ， shareType SHARE_TEXT 纯文本分享 SHARE_IMAGE 图片分享 ，shareUrl 分享链接
     */
    //第三方分享
    fun shareThird(fxpt: String, bitmap: Bitmap?, url: String? = "") {
        // In text mode the share is a webpage card whose title and text depend on the platform. In
        // image mode it is a plain image share, set up only when a bitmap is given.
        var shareParams = Platform.ShareParams()
        if (shareType == SHARE_TEXT) {
            //文字分享
            var title = ""
            var text = "好友都在玩~给你30秒，让你爱上我，你敢试试么"
            if (fxpt == Wechat.NAME) {
                title = "心动30秒，邀请码：$code"
            } else if (fxpt == WechatMoments.NAME) {
                title = "音恋交友【心动30秒】"
                text = "30秒让你爱上我"
            } else if (fxpt == QQ.NAME) {
                title = "心动30秒，邀请码：$code"
                // QQ text shares also attach the local album file, so filePath must already hold
                // the screenshot that createImagePath saved.
                shareParams.setImagePath(filePath)
            } else {
                // Platforms other than the three named get an empty title and text.
                text = ""
            }
            shareParams.title = title //标题
            shareParams.setTitleUrl("") // 标题的超链接只有QQ空间，QQ相关平台能看到
            shareParams.text = text
            shareParams.url = url
            shareParams.shareType = Platform.SHARE_WEBPAGE //网页类型
            //本地图片
            shareParams.setImageData(bitmap)
        } else {
            //截图分享
            if (bitmap != null) {
                // With a null bitmap in image mode, no share type or image is set, and only the QQ
                // fields below may be filled.
                shareParams.setSiteUrl("")
                shareParams.shareType = Platform.SHARE_IMAGE
                //本地图片
                shareParams.setImageData(bitmap)
            }
        }
        //QQ 使用相同字段控制URL
        if (fxpt == QQ.NAME) {
            // This applies in both modes and replaces the empty title link set above; the share
            // url also becomes the image url.
            shareParams.setTitleUrl(url) // 标题的超链接只有QQ空间，QQ相关平台能看到
            shareParams.setImageUrl(url)
        }
        val platform = ShareSDK.getPlatform(fxpt)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onError(platform: Platform?, arg1: Int, arg2: Throwable?) {
                // Failures are only printed, and the screen stays open.
                println("失败的回调：" + arg2?.message)
            }

            override fun onComplete(platform: Platform?, arg1: Int, arg2: HashMap<String, Any>?) {
                // The per-platform branches are empty, so every platform closes the screen and
                // shows the same success toast.
                val name = platform!!.name
                if (Wechat.NAME == name) {

                } else if (WechatMoments.NAME == name) {

                } else if (QQ.NAME == name) {

                }
                finish()
                ToastUtil.showShort(getString(R.string.app_sahre_success))
            }

            override fun onCancel(platform: Platform?, arg1: Int) {
                // A cancelled share keeps the screen open so the user can try another platform.
                ToastUtil.showShort(this@ShareActivity.getString(R.string.app_share_cancel))
            }
        }
        // Results arrive later through the listener set above.
        platform.share(shareParams)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //QQ回调
        if (requestCode == 10103) {
            // qq is assigned only in the ivQq1 handler, so the result is skipped when that
            // handler has not run in this instance.
            qq?.setActivityResult(requestCode, resultCode, data)
        } else {
            // Other request codes go to the base handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
