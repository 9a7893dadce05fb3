/*
 * Shows the signed-in user's profile from the cached LoginHelper.loginInfo and lets the user
 * change the avatar, nickname, age and region, or copy the id. A new avatar goes from the picker
 * result in onActivityResult into headImgPath, then upload() sends it to OSS and passes the
 * returned URL to setUserInfo. A region comes from the location button: a permission request, then
 * requestLocation, which opens system settings through goSetting when GPS is off and tries again
 * on return. Each profile update also sends the current sex, and the userInfo observer later
 * overwrites the nickname, age and region rows.
 */
package com.mirotro.a30seconds.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.PictureSelector
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityEditInfoBinding
import com.mirotro.a30seconds.utils.GPSUtils
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.UserInfoVM

class EditUserInfoActivity : BaseActivity<UserInfoVM, ActivityEditInfoBinding>() {

    /**
     * Kept across location requests, so each region update reuses this map and overwrites its sex
     * and region keys.
     */
    private val param = HashMap<String, Any?>()
    /**
     * Set in onActivityResult right before upload() reads it, so it always holds the latest picked
     * image.
     */
    private var headImgPath: String? = null

    /**
     * Shared by the nickname and age screens. Only RESULT_OK refreshes: the nickname is shown from
     * the cache at once, and getUserInfo_2 later updates the other rows through the userInfo
     * observer.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mBinding.llNickname.setDesc(LoginHelper.loginInfo!!.nickName)
                mViewModel.getUserInfo_2()
            }
        }

    /**
     * Fills the rows from the cache before any network data arrives. loginInfo must be non-null
     * here, because headimg is read through !!.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        mBinding.ntb.setTitleText(getString(R.string.app_user_edit_info))
        mBinding.ntb.setStatusBarPadding()
        ImageLoaderUtil.loadCircle(
            mContext,
            LoginHelper.loginInfo!!.headimg,
            mBinding.ivAvatar
        )
        mBinding.llNickname.setDesc(LoginHelper.loginInfo?.nickName)
        mBinding.tvId.text = LoginHelper.loginInfo?.idCode
        mBinding.llAge.setDesc(LoginHelper.loginInfo?.age)
        mBinding.llSex.setDesc(
            getString(if (LoginHelper.isMan()) R.string.app_man else R.string.app_woman)
        )
        mBinding.tvArea.setText(LoginHelper.loginInfo?.region)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Initialises the OSS client when the screen starts, before upload() can be called.
        OssUtils.getInstance().init(0)
        // Refreshes only the nickname, age and region. The avatar and sex rows stay as they were
        // set from the cache.
        mViewModel.userInfo.observe(this) {
            mBinding.llNickname.setDesc(it.nickName)
            mBinding.llAge.setDesc(it.age)
            mBinding.tvArea.setText(it.region)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivEditAvatar.setOnClickListener {
            mViewModel.openPic(this, 1)
        }
        mBinding.llNickname.setOnClickListener {
            val intent = Intent(mContext, NicknameActivity::class.java).apply {
                putExtra("userInfo", HashMap<String, Any>().apply {
                    // The nickname screen gets sex and type inside one map extra, while the age
                    // screen below gets the same values as separate extras. A null sex throws
                    // here.
                    put("sex", LoginHelper.loginInfo?.sex!!.toInt())
                    put("type", 2)
                })
            }
            registerForActivityResult.launch(intent)
        }
        mBinding.llAge.setOnClickListener {
            val intent = Intent(mContext, BirthdayActivity::class.java).apply {
                putExtra("sex", LoginHelper.loginInfo!!.sex!!.toInt())
                putExtra("type", 2)
            }
            registerForActivityResult.launch(intent)
        }
        mBinding.tvCopy.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                setPrimaryClip(
                    ClipData.newPlainText("copy_id", LoginHelper.loginInfo!!.idCode)
                )
            }
            ToastUtil.showShort(getString(R.string.app_copy_succeed))
        }

        mBinding.ivLocation.setOnClickListener {
            // Both location permissions must be granted. If any is denied, nothing happens.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        requestLocation()
                    }
                }
        }
    }

    /**
     * 获取定位并更新地区
     */
    private fun requestLocation() {
        // 获取GPS定位信息
        if (GPSUtils.getInstance(mContext).isLocationProviderEnabled) {
            val location = GPSUtils.getInstance(mContext).getLocation()
            // Nothing is saved when no location or an empty list comes back.
            if (location != null && location.size > 0) {
                // The first result is used. If subLocality is present, the locality is taken; if
                // subLocality is null, subAdminArea is taken. So a result with a subLocality
                // always shows its locality.
                val address =
                    if (location[0].subLocality != null) location[0].locality else location[0].subAdminArea
                mBinding.tvArea.setText(address)

                // Sex is sent with every region update, together with the region just shown.
                param["sex"] = LoginHelper.loginInfo!!.sex
                param["region"] = address
                mViewModel.setUserInfo(param)
            }
        } else {
            //没有打开GPS，则进行设置
            gotoSysLocationSettingsPage()
        }
    }

    private val goSetting: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The location request is retried when GPS is on after returning from the settings page.
        if (GPSUtils.getInstance(mContext).isLocationProviderEnabled) {
            // 设置完成返回再次获取地址信息
            requestLocation()
        }
    }

    /**
     * Uses the goSetting launcher so that its callback runs when the user returns from the
     * location settings page.
     */
    private fun gotoSysLocationSettingsPage() {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        goSetting.launch(intent)
    }

    private fun upload() {
        // The loading dialog is closed in both success and failure. progress() does nothing, so no
        // percentage is shown.
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance()
            .uploadByPath("img/", headImgPath, object : OssUtils.IOssCallBack {
                override fun success(url: String) {
                    dismissLoading()
                    // A fresh map per upload, so only sex and the new headimg URL are sent, not
                    // the region in param.
                    val map = HashMap<String, Any?>()
                    map["sex"] = LoginHelper.loginInfo!!.sex
                    map["headimg"] = url
                    mViewModel.setUserInfo(map)
                }

                override fun progress(progress: Int) {

                }

                override fun failure() {
                    dismissLoading()
                    // Reloads the cached avatar on the UI thread, replacing the preview that
                    // onActivityResult showed.
                    runOnUiThread {
                        ImageLoaderUtil.loadCircle(
                            mContext,
                            LoginHelper.loginInfo!!.headimg,
                            mBinding.ivAvatar
                        )
                    }
                }

            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择头像返回
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            val selectData = PictureSelector.obtainMultipleResult(data)
            // On Android Q and above the sandbox copy path androidQToPath is uploaded. Below Q the
            // compressPath is used.
            headImgPath =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //如果开启AndroidQ版本特性并且返回的是真实路径，则 Android Q 需要拷贝至应用沙盒
                selectData[0].androidQToPath
            } else { //否则直接取裁剪/压缩后的地址
                selectData[0].compressPath
            }
            // The picked image is shown before the upload finishes; a failed upload restores the
            // stored avatar.
            ImageLoaderUtil.loadCircle(mContext, headImgPath, mBinding.ivAvatar)
            upload()
        }
    }

    /**
     * Returns false. initWidget adds status-bar padding to the title bar itself.
     */
    override fun showStatusBar(): Boolean {
        return false
    }
}
