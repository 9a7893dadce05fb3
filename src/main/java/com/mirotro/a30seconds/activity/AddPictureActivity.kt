/*
 * Lets a new user pick a profile picture, upload it, and save it with the user-info map passed in
 * the "userInfo" extra. A picked image comes back in onActivityResult, which keeps its local path,
 * shows a rounded preview and enables Next. Next uploads that path to the "img/" folder through
 * OssUtils. On success it puts the URL under "headimg" and calls setUserInfo. The userInfo
 * observer then hides the loading state and opens InviteCodeActivity with isRegister = 1. The
 * uploadFail observer clears the chosen path and the preview, so the user must pick again.
 */
package com.mirotro.a30seconds.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityAddPictureBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.UserInfoVM

/**
 * @Description 输入头像页面
 */
class AddPictureActivity : BaseActivity<UserInfoVM, ActivityAddPictureBinding>() {

    /**
     * Local path of the chosen image. Only onActivityResult sets it, uploadFail resets it to null,
     * and Next refuses to upload while it is null.
     */
    private var headImgPath: String? = null
    private var param: HashMap<String, Any>? = null

    override fun initValue(savedInstanceState: Bundle?) {
        // Later code uses param with !!, so the screen that starts this one must pass this extra
        // or those calls throw.
        param = intent.getSerializableExtra("userInfo") as HashMap<String, Any>?

        mViewModel.requestPermission(this)
        // Writes firstLaunch = true to the "a30s" preferences file every time this screen is
        // created.
        SPUtils.getInstance("a30s").put("firstLaunch", true)

        viewModel.userInfo.observe(this) {
            dismissLoading()
            CustomBuriedPoint.event("App_Update_Avatar")
            startActivity(Intent(this, InviteCodeActivity::class.java).putExtra("isRegister", 1))
        }

        viewModel.uploadFail.observe(this) {
            if (it) {
                headImgPath = null
                // Loading an empty path into the image view clears the failed preview.
                ImageLoaderUtil.loadRound(mContext, "", mBinding.ivAdd, DisplayUtil.dp2px(mContext, 10))
            }
        }

        viewModel.allGranted.observe(this) {
            if (!it) {
                // When the permission request ends without all permissions granted, a confirm
                // dialog gets the pending user-info map.
                mViewModel.showConfirmDialog(this, param!!)
            }
        }

        mBinding.tvDiamond.showNumber(5,10)
    }

    override fun initData(savedInstanceState: Bundle?) {
        OssUtils.getInstance().init(0)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.tvNext.setOnClickListener {
            if (headImgPath != null) {
                upload()
            } else {
                ToastUtil.showShort(getString(R.string.app_pic_not_add))
            }
        }

        // 添加头像
        mBinding.ivAdd.setOnClickListener {
            // Opens the picture-source dialog. Its result arrives in onActivityResult below.
            mViewModel.showDialog(this, layoutInflater, 1)
        }

    }

    /**
     * 上传头像
     */
    private fun upload() {
        showLoading(getString(R.string.app_uploading))
        // Loading is not dismissed on success. It stays up until the userInfo observer fires after
        // setUserInfo finishes.
        OssUtils.getInstance().uploadByPath("img/", headImgPath, object : OssUtils.IOssCallBack {
            override fun success(url: String) {
                param!!["headimg"] = url
                viewModel.setUserInfo(param!!)
            }

            override fun failure() {
                dismissLoading()
                ToastUtil.showShort(getString(R.string.app_upload_fail))
            }

            override fun progress(progress: Int) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                val localMedia = PictureSelector.obtainMultipleResult(data)
                // From Android 10 (Q) onward the picker's androidQToPath is used, and older
                // versions use the compressed path. Only the first selected item is read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    headImgPath = localMedia[0].androidQToPath
                } else {
                    headImgPath = localMedia[0].compressPath
                }
                ImageLoaderUtil.loadRound(mContext, headImgPath, mBinding.ivAdd, DisplayUtil.dp2px(mContext, 10))
                // Next becomes fully opaque and clickable once an image has been chosen.
                mBinding.tvNext.isEnabled = true
                mBinding.tvNext.alpha = 1.0f
            }
        }
    }

}
