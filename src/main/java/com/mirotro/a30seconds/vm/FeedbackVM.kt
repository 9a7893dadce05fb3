/*
 * ViewModel for a feedback screen that requests storage and camera permissions, offers a bottom
 * sheet to choose camera or gallery, previews chosen images, and submits the feedback form. Camera
 * and gallery open the picker for an activity result with request codes 909 and 188, so the
 * hosting activity must tell these codes apart when it receives the result. Submission turns the
 * parameter map into a request body, posts it, and publishes the response's data through feedback.
 */
package com.mirotro.a30seconds.vm

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.toRequestBody
import com.mirotro.a30seconds.databinding.BottomlistLayoutBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.glide.GlideEngine

class FeedbackVM : BaseViewModel() {
    /**
     * Receives the data field of the submit response, so observers learn the outcome of
     * subFeedback here.
     */
    val feedback = MutableLiveData<Any?>()

//    动态权限
    fun requestPermission(activity: FragmentActivity) {
        // The result lambda is empty, so nothing in this method reacts to granted or denied
        // permissions.
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> -> }
    }

    fun showDialog(activity: Activity, layoutInflater: LayoutInflater, maxSelectNum: Int) {
        val binding = BottomlistLayoutBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showBottomDialog(binding.root)
        // Each option launches its picker and then dismisses the sheet; cancel only dismisses it.
        binding.tvCamera.setOnClickListener {
            openCamera(activity)
            dialog.dismiss()
        }
        binding.tvPhoto.setOnClickListener {
            openPic(activity, maxSelectNum)
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    //    相机和相册不使用同一个回调
    //    相机
    private fun openCamera(activity: Activity) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isUseCustomCamera(true)// 是否使用自定义相机
            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
            .isWeChatStyle(true)
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(909)
    }

    //    相册
    fun openPic(activity: Activity, maxSelectNum: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isUseCustomCamera(true)// 是否使用自定义相机
            .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
            .isWeChatStyle(true)
            .isCompress(true)
            .maxSelectNum(maxSelectNum)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    //    打开预览界面
    fun openPreview(activity: Activity, position: Int, data: List<LocalMedia>) {
        PictureSelector.create(activity)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, data.filter { m ->
                m.path != null
            })
    }

    //    网络请求
    fun subFeedback(param: HashMap<String, Any>) {
        launch({
            val body = toRequestBody(param)
            // preprocessData handles the raw response first, and only its data field is stored.
            feedback.value = Repository.preprocessData(NetworkService.api.subFeedback(body)).data
        }, {
            // The second block passed to launch dismisses the loading dialog through defUI.
            defUI.dismissDialog.call()
        })
    }
}
