/*
 * Loads, uploads and deletes the user's videos through NetworkService.api and publishes each
 * result in a LiveData field that the screen observes. The bottom dialog does not act on its own:
 * it posts a code into type, and the observer decides whether to view or delete. The gallery
 * picker returns its choice to the Activity's result callback under PictureConfig.CHOOSE_REQUEST,
 * so a picked file reaches uploadVideo only through the caller.
 */
package com.mirotro.a30seconds.vm

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.VideoBean
import com.mirotro.a30seconds.comm.SingleLiveEvent
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.databinding.LayoutDialogAlbumBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.glide.GlideEngine

class VideoVM : BaseViewModel() {

    val myVideos = MutableLiveData<List<VideoBean>>()

    val delVideo = MutableLiveData<Any?>()

    val uploadVideo = MutableLiveData<Map<String, String>>()

    /**
     * Dialog choice: 1 means view and 2 means delete; Cancel posts nothing.
     */
    val type = SingleLiveEvent<Int>()

    fun getMyVideo(showLoading: Boolean = false) {
        request(
            { NetworkService.api.getMyVideo() },
            {
                // postValue lets this run off the main thread, and observers still receive the
                // list on the main thread.
                myVideos.postValue(it)
            }, showLoading = showLoading
        )
    }


    /**
     * 展示自己已认证视频弹框
     * @param canLook：true-可以查看；false-不可以查看
     */
    fun showDialog(layoutInflater: LayoutInflater, canLook: Boolean = true) {
        val bind: LayoutDialogAlbumBinding = LayoutDialogAlbumBinding.inflate(layoutInflater)
        // When canLook is false the view row is gone, so this dialog can only post 2.
        bind.tvLook.visibility = if (canLook) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Each button dismisses the dialog after posting, so one dialog yields at most one choice.
        val dialog = DialogUtils.showBottomDialog(bind.root)
        //查看
        bind.tvLook.setOnClickListener {
            type.postValue(1)
            dialog.dismiss()
        }
        //删除
        bind.tvDelete.setOnClickListener {
            type.postValue(2)
            dialog.dismiss()
        }
        //取消
        bind.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * 获取读写文件及相机权限
     */
    fun requestPermission(activity: FragmentActivity) {
        // Asks for storage and camera in a single request; the result callback is empty, so
        // nothing here reports a denial.
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { _, _, _ -> }
    }

    /**
     * 打开选择视频的照片相册
     */
    fun openGallery(activity: Activity) {
        // Opens a single-choice video picker that lists only clips of 5 to 30 seconds and caps
        // custom-camera recording at 30 seconds. Picking a clip returns immediately.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isUseCustomCamera(true)//是否使用自定义相机(默认否)
            .isPreviewVideo(true)//是否可以预览视频
            .recordVideoSecond(30)//录制视频秒数 默认0s
            .isAndroidQTransform(true)//是否需要处理Android Q 拷贝至应用沙盒的操作 只针对compress(false); && enableCrop(false);有效
            .isWeChatStyle(true)//是否开启微信图片选择风格(默认否)
            .videoMaxSecond(30)//显示多少秒以内的视频 默认0s
            .videoMinSecond(5)//显示多少秒以上的视频 默认0s
            .maxSelectNum(1)//最大图片选择数量 默认9
            .selectionMode(PictureConfig.SINGLE)//多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult requestCode
    }

    /**
     * 上传视频
     */
    fun uploadVideo(param: Map<String, Any?>) {
        launch(
            {
                // If the data field is null, the !! below throws inside the launch block instead
                // of posting.
                val uploadVideoPair =
                    Repository.preprocessData(NetworkService.api.uploadVideo(param)).data
                uploadVideo.postValue(uploadVideoPair!!)

            }, {
                // The second block dismisses the shared loading dialog held by defUI.
                defUI.dismissDialog.call()
            }
        )
    }

    /**
     * 删除视频
     */
    fun delVideo(videoId: String) {
        launch(
            {
                val param = HashMap<String, Any>()
                param["videoId"] = videoId

                delVideo.value = Repository.preprocessData(NetworkService.api.delVideo(param)).data

            }, {
                // Error code 3704 is not shown as a toast. Instead, the last stored value is
                // posted again, so observers still fire.
                if (it.errCode != 3704) {
                    ToastUtil.showShort(it.message)
                } else {
                    delVideo.postValue(delVideo.value)
                }
            }
        )
    }
}
