/*
 * Lets the user pick one video, upload it to object storage and then register it through VideoVM,
 * crediting any gem reward to the cached login info. The gallery result fills mVideoPath and puts
 * width, height and duration in param. Tapping next uploads the file via OssUtils, whose success
 * callback stores the returned URL in mVideoUrl and param and then calls uploadVideo. The
 * uploadVideo observer updates the login info, logs events and finishes with RESULT_OK. Deleting
 * the choice clears both path and URL and disables the next button.
 */
package com.mirotro.a30seconds.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.PictureSelector
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.databinding.ActivityAddVideoBinding
import com.mirotro.a30seconds.utils.DisplayUtil
import com.mirotro.a30seconds.utils.ImageLoaderUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.oss.OssUtils
import com.mirotro.a30seconds.vm.VideoVM

class AddVideoActivity : BaseActivity<VideoVM, ActivityAddVideoBinding>() {

    /**
     * Local path of the chosen video; null means nothing is selected, which gates the add, play
     * and next taps.
     */
    private var mVideoPath: String? = null
    /**
     * Storage URL from a finished upload; once set, next sends param again without uploading the
     * file, until delete clears it.
     */
    private var mVideoUrl: String? = null

    /**
     * Request body for uploadVideo, filled in two stages: width, high and time on selection, then
     * videoUrl after upload. Keys are only overwritten, never removed.
     */
    private val param: HashMap<String, Any> = HashMap()

    override fun initValue(savedInstanceState: Bundle?) {
        // Requires a logged-in user, because the !! throws if getLoginInfo returns null; shows the
        // current diamond balance.
        mBinding.tvGoldCoin.text = LoginHelper.getLoginInfo()!!.diamond
        mViewModel.requestPermission(this)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // OssUtils is initialised here so the singleton is ready before upload() uses it.
        OssUtils.getInstance().init(1)
        mViewModel.uploadVideo.observe(this) {
            try {
                // The result map must hold String values for videoId and gemReward; a missing key
                // or another type throws into the catch, skipping the remaining updates and
                // events.
                LoginHelper.getLoginInfo()?.ext?.mediaVideoId = it["videoId"] as String
                LoginHelper.getLoginInfo()?.ext?.takeVideo = 1
                // Adds the reward to the stored balance as integers and stores it back as text,
                // e.g. diamond "20" plus gemReward "5" gives "25".
                LoginHelper.getLoginInfo()?.let { it1 ->
                    it1.diamond =
                        (LoginHelper.getLoginInfo()?.diamond!!.toInt()
                                + (it["gemReward"] as String).toInt()).toString()
                }
                CustomBuriedPoint.event(
                    "App_Female_Add_Video", mapOf(
                        "amount" to (it["gemReward"] as String)
                    )
                )
                // A zero reward logs a different event from a non-zero one.
                if ((it["gemReward"] as String) == "0") {
                    CustomBuriedPoint.event("App_Remake_Video")
                } else {
                    CustomBuriedPoint.event("App_Vedio_Label")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even after an exception, so the spinner from upload() is removed and the
                // screen closes with RESULT_OK whether or not the login info was updated.
                dismissLoading()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivAdd.setOnClickListener {
            // After a pick the thumbnail sits in ivAdd, so taps there do nothing until the video
            // is deleted.
            if (mVideoPath == null) {
                mViewModel.openGallery(this@AddVideoActivity)
            }
        }
        mBinding.ivVideoPlay.setOnClickListener {
            if (mVideoPath != null) {
                PictureSelector.create(this@AddVideoActivity)
                    .externalPictureVideo(mVideoPath)
            }
        }
        mBinding.ivVideoDelete.setOnClickListener {
            mVideoPath = null
            mVideoUrl = null
            // Passes the now-null path to loadRound for ivAdd so the old thumbnail is replaced.
            ImageLoaderUtil.loadRound(
                mContext,
                mVideoPath,
                mBinding.ivAdd,
                DisplayUtil.dp2px(mContext, 10)
            )
            mBinding.ivVideoPlay.visibility = View.GONE
            mBinding.ivVideoDelete.visibility = View.GONE
            mBinding.tvNext.isEnabled = false
            mBinding.tvNext.alpha = 0.5f
        }
        mBinding.tvNext.setOnClickListener {
            // A stored URL means the file already reached storage; only the server call is
            // repeated, with param already holding videoUrl.
            if (mVideoUrl != null) {
                mViewModel.uploadVideo(param)
            } else {
                if (mVideoPath != null) upload()
            }
        }
    }

    private fun upload() {
        showLoading(getString(R.string.app_uploading))
        OssUtils.getInstance().uploadByPath("video/", mVideoPath, object : OssUtils.IOssCallBack {
            // The URL is saved before uploadVideo so a later tap on next can skip the file upload.
            override fun success(url: String) {
                mVideoUrl = url
                param["videoUrl"] = mVideoUrl!!
                mViewModel.uploadVideo(param)
            }

            override fun failure() {
                // Switches to the UI thread to hide the spinner and show a toast; mVideoUrl stays
                // null, so the next tap uploads again.
                runOnUiThread {
                    dismissLoading()
                    ToastUtil.showShort(getString(R.string.app_upload_fail))
                }
            }

            override fun progress(progress: Int) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results for request code 188 are handled; cancellations and other codes leave
        // the current state alone.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Only the first selected item is read, so the list must be non-empty here.
            val localMedia = PictureSelector.obtainMultipleResult(data)
            // From API 29 the androidQToPath field is used for the local file instead of path.
            if (Build.VERSION.SDK_INT >= 29) {
                mVideoPath = localMedia[0].androidQToPath
            } else {
                mVideoPath = localMedia[0].path
            }
            // Dimensions and duration are kept in param for the later uploadVideo call; the height
            // key is named high.
            param["width"] = localMedia[0].width
            param["high"] = localMedia[0].height
            param["time"] = localMedia[0].duration
            ImageLoaderUtil.loadRound(
                mContext,
                mVideoPath,
                mBinding.ivAdd,
                DisplayUtil.dp2px(mContext, 10)
            )
            // Shows play and delete and enables next at full opacity, the exact state the delete
            // handler undoes.
            mBinding.ivVideoPlay.visibility = View.VISIBLE
            mBinding.ivVideoDelete.visibility = View.VISIBLE
            mBinding.tvNext.isEnabled = true
            mBinding.tvNext.alpha = 1f
        }
    }
}
