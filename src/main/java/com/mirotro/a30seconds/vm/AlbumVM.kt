/*
 * AlbumVM backs an album screen: it pages through the user's media, deletes and uploads photos and
 * videos, authenticates and unlocks entries, and opens PictureSelector for gallery or camera
 * picks. No method returns its result; each one posts it to a LiveData field that the screen
 * observes. Network calls go through the request and launch helpers. getMyPhoto reads the page
 * already stored in myMedias to decide where the next page starts. showDialog reports the chosen
 * action as an integer through the type event, and the two upload methods close the shared loading
 * dialog through defUI once they succeed.
 */
package com.mirotro.a30seconds.vm

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.CallConfigBean
import com.mirotro.a30seconds.bean.UserMedia
import com.mirotro.a30seconds.comm.SingleLiveEvent
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.comm.toRequestBody2
import com.mirotro.a30seconds.databinding.LayoutDialogAlbumBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.glide.GlideEngine

class AlbumVM: BaseViewModel() {

    /**
     * Only ever receives true, and only when all three permissions are granted; a denial posts
     * nothing, so observers see no change.
     */
    val permissionAllGranted = MutableLiveData<Boolean>()
    val delPhoto = MutableLiveData<Any>()
    val photoAuth = MutableLiveData<MutableMap<String, String>>()
    val unLockInfo = MutableLiveData<Boolean>()
    val uploadPhoto = MutableLiveData<Any>()
    val data = MutableLiveData<Any>()
    /**
     * Action codes posted by showDialog: 1 for tvLook, 2 for tvUnAuth, 3 for tvDelete; the cancel
     * button posts nothing.
     */
    val type = SingleLiveEvent<Int>()
    val configData = MutableLiveData<CallConfigBean>()

    val myMedias = MutableLiveData<UserMedia>()
    val delVideo = MutableLiveData<Any>()//视频删除
    val uploadVideo = MutableLiveData<MutableMap<String, String>>()
    /**
     * Receives the result of openPic only; openCamera passes request code 909 instead of a
     * listener, so camera results are never posted here.
     */
    var selectList = MutableLiveData<MutableList<LocalMedia>>()

    /**
     * 获取相册媒体（分页，按 lastId 续取）
     */
    fun getMyPhoto(isRefresh: Boolean = false, userId: String = "") {
        request({
            NetworkService.api.getMyMedia(hashMapOf<String, Any>().apply {
                put("first", if (isRefresh) 1 else 0)
                put("pageSize", 15)
                put("uid", userId)
                // A refresh or the first load sends lastId 0, and any later call continues from
                // the stored page; for example, after a page with lastId 42, the next non-refresh
                // call sends first 0 and lastId 42.
                put("lastId", if (isRefresh || myMedias.value == null) 0 else myMedias.value!!.lastId)
            })
        }, {
            // Replaces the stored page instead of appending to it, so any merging of pages is left
            // to the observer.
            myMedias.postValue(it)
        }, isShowDialog = false)
    }

    /**
     * 删除我的图片
     */
    fun delPhoto(photo: String) {
        request({
            NetworkService.api.delPhoto(toRequestBody2(hashMapOf<String, Any>().apply {
                // The single id is wrapped in an array, so the JSON body carries a list of photo
                // ids.
                put("photosId", arrayOf(photo))
            }))
        }, {
            delPhoto.value = it
        })
    }

    /**
     * 删除视频
     */
    fun delVideo(videoId: String) {
        launch({
            // preprocessData unwraps the response, and only its data part is stored; the
            // assignment happens inside launch's block.
            delVideo.value = Repository.preprocessData(NetworkService.api.delVideo(hashMapOf<String, Any>().apply {
                put("videoId", videoId)
            })).data
        }, {
            // Error code 3704 re-posts the current value, so observers react as if the delete
            // succeeded; every other error only shows its message in a toast.
            if (it.errCode == 3704) {
                delVideo.postValue(delVideo.value)
            } else {
                ToastUtil.showShort(it.message)
            }
        })

    }

    /**
     * 相册鉴权
     */
    fun photoAuth(photoId: String, imageAuthNew: String, authType: Int) {
        request({
            NetworkService.api.photoAuth(hashMapOf<String, Any>().apply {
                put("photo_id", photoId)
                put("imageAuthNew", imageAuthNew)
                put("type", authType)
            })
        }, {
            // Copies the response map into a mutable map before publishing it.
            photoAuth.value = it.toMutableMap()
        }, isShowDialog = false)
    }

    /**
     * 获取聊天配置
     */
    fun getConfig() {
        request({
            NetworkService.api.getCallConfig()
        }, {
            // Only the deductConfig part of the call config is kept.
            configData.value = it.deductConfig
        }, isShowDialog = false)
    }

    /**
     * 解锁
     */
    fun unlockInfo(param: Map<String, Any?>) {
        request({
            NetworkService.api.unlockInfo(param)
        }, {
            // Posts true on success whatever the response body holds.
            unLockInfo.postValue(true)
        })
    }

    /**
     * 请求权限
     */
    fun requestPermission(activity: FragmentActivity) {
        PermissionX.init(activity).permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).request { allGranted, _, _ ->
            if (allGranted) {
                permissionAllGranted.postValue(true)
            }
        }
    }

    /**
     * 设置图片
     */
    fun setHeader(param: Map<String, Any?>) {
        this.request({
            NetworkService.api.setUserInfo(param)
        }, {
            CustomBuriedPoint.event("App_Remake_Avatar")
            ToastUtil.showShort("设置成功")
        })
    }

    /**
     * 弹窗
     */
    fun showDialog(layoutInflater: LayoutInflater, isShowAuth: Boolean, canLook: Boolean = true) {
        val binding = LayoutDialogAlbumBinding.inflate(layoutInflater)
        // tvUnAuth is shown only when isShowAuth is set, and tvLook only when canLook is set.
        binding.tvUnAuth.visibility = if (isShowAuth) View.VISIBLE else View.GONE
        binding.tvLook.visibility = if (canLook) View.VISIBLE else View.GONE

        // The dialog is created before the listeners are attached, so each click handler can
        // dismiss it.
        val dialog = DialogUtils.showBottomDialog(binding.root)
        binding.apply {
            tvLook.setOnClickListener {
                type.postValue(1)
                dialog.dismiss()
            }
            tvUnAuth.setOnClickListener {
                type.postValue(2)
                dialog.dismiss()
            }
            tvDelete.setOnClickListener {
                type.postValue(3)
                dialog.dismiss()
            }
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * 选图片
     */
    fun openPic(activity: Activity, maxSelectNum: Int) {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isUseCustomCamera(true)//是否使用自定义相机;
            .isAndroidQTransform(true)
            .videoMaxSecond(30)
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .isWithVideoImage(false)
            .isWeChatStyle(true)
            .isCompress(true)// 是否压缩
            .isEnableCrop(true)
            .freeStyleCropEnabled(true)//自由裁剪
            .showCropFrame(true)
            .showCropGrid(true)
            .hideBottomControls(false)
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .maxVideoSelectNum(1)// 最大视频选择数量
            .imageEngine(GlideEngine .createGlideEngine())// 外部传入图片加载引擎，必传项
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // onResult posts the picked list, while onCancel leaves selectList as it was.
                override fun onResult(result: MutableList<LocalMedia>) {
                    selectList.postValue(result)
                }
                override fun onCancel() {

                }
            })

    }

    /**
     * 相机
     */
    fun openCamera(activity: Activity) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .isUseCustomCamera(true)
            .isAndroidQTransform(true)
            .isCameraAroundState(true)
            .isWeChatStyle(true)
            .isCompress(true)// 是否压缩
            .isEnableCrop(true)
            .freeStyleCropEnabled(true)//自由裁剪
            .showCropFrame(true)
            .showCropGrid(true)
            .hideBottomControls(false)
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .forResult(909)
    }

    /**
     * 上传照片
     */
    fun uploadPhoto(data: MutableList<String>) {
        request({
            NetworkService.api.uploadPhoto(toRequestBody2(hashMapOf<String, Any>().apply {
                // The list of paths is converted to an array for the JSON body.
                put("photos", data.toTypedArray())
            }))
        }, {
            uploadPhoto.postValue(it)
            // The request runs without its own dialog, yet success dismisses the shared loading
            // dialog, which closes any dialog the screen opened before uploading.
            this.defUI.dismissDialog.call()
        }, isShowDialog = false)
    }

    /**
     * 上传视频
     */
    fun uploadVideo(param: Map<String, Any?>) {
        request({
            NetworkService.api.uploadVideo(param)
        }, {
            // As with photo uploads, the response is copied into a mutable map and the shared
            // loading dialog is dismissed on success.
            uploadVideo.postValue(it.toMutableMap())
            this.defUI.dismissDialog.call()
        }, isShowDialog = false)
    }


}
