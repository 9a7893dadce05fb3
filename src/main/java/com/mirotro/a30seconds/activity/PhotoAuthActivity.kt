/*
 * Lets the user submit a fresh photo to verify either their avatar or one album photo, then
 * returns RESULT_OK to the caller. initValue reads the bean and authType from the intent, and
 * initWidget shows the photo being verified as a sample. Tapping ivPhoto passes this activity to
 * mViewModel.openCamera, and the picked path comes back through onActivityResult into
 * imageAuthNew. Tapping next uploads that file through OssUtils, passes the returned URL to
 * mViewModel.photoAuth, and the photoAuth observer closes the screen.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.UserMediaBean
import com.mirotro.a30seconds.databinding.ActivityPhotoAuthenticationBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.AlbumVM

class PhotoAuthActivity : BaseActivity<AlbumVM, ActivityPhotoAuthenticationBinding>() {

    private var photoBean: UserMediaBean? = null
    /**
     * A value of 1 shows the logged-in user's headimg and sends an empty id. Any other value, 2 by
     * default, uses the passed photo's linkUrl and id.
     */
    private var authType = 2
    /**
     * This is the local path of the picked picture and stays null until onActivityResult sets it,
     * so upload refuses to start before a picture is chosen.
     */
    private var imageAuthNew: String? = null

    override fun initValue(savedInstanceState: Bundle?) {
        photoBean = intent.getSerializableExtra("data") as UserMediaBean?
        authType = intent.getIntExtra("authType", 2)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        val url = if (authType == 1) {//头像
            LoginHelper.getLoginInfo()?.headimg
        } else {
            photoBean?.linkUrl
        }
        ImageLoaderUtil.loadRound(mContext, url, mBinding.ivSample, DisplayUtil.dp2px(mContext, 6))
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivPhoto.setOnClickListener { mViewModel.openCamera(this) }
        //下一步
        mBinding.tvNext.setOnClickListener {
            upload()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // OSS is initialised here, before any click can reach upload.
        OssUtils.getInstance().init(0)
        // Each photoAuth value closes the loading dialog opened in upload and finishes with
        // RESULT_OK.
        mViewModel.photoAuth.observe(this) {
            dismissLoading()
            if (LoginHelper.isWoman()) CustomBuriedPoint.event("App_Female_Real_Auth")
            ToastUtil.showShort(getString(R.string.app_auth_success))
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun upload() {
        if (imageAuthNew.isNullOrEmpty()) {
            ToastUtil.showShort(getString(R.string.app_pic_not_add))
            return
        }
        showLoading(getString(R.string.app_auth_ing))
        OssUtils.getInstance().uploadByPath("img/", imageAuthNew,
            object : OssUtils.IOssCallBack {
                override fun success(url: String) {
                    // For any authType other than 1, photoBean must have come in the "data" extra,
                    // or the !! throws here.
                    val id = if (authType == 1) "" else photoBean?.id!!
                    mViewModel.photoAuth(id, url, authType)
                }

                override fun progress(progress: Int) {
                }

                // On failure only the loading dialog is cleared, and imageAuthNew is kept, so
                // tapping next again retries the same file.
                override fun failure() {
                    dismissLoading()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST
                    || requestCode == PictureConfig.REQUEST_CAMERA)
        ) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Only the first selected item is read, so selectList must not be empty. From API 29
            // its androidQToPath is used, and below that its compressPath.
            imageAuthNew =
                if (Build.VERSION.SDK_INT >= 29) selectList[0].androidQToPath else selectList[0].compressPath
            ImageLoaderUtil.loadRound(
                mContext,
                imageAuthNew,
                mBinding.ivPhoto,
                DisplayUtil.dp2px(mContext, 6)
            )
        }
    }
}
