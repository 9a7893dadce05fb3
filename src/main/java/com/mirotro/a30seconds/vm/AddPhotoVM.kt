/*
 * Lets a screen take or pick images and then upload a list of strings to the server. Permissions
 * are requested first. showDialog offers camera, gallery or cancel, and each choice starts the
 * picture selector with cropping and compression. The picker's result returns to the activity
 * under request code 909 for the camera or 188 for the gallery. The caller then passes strings to
 * uploadPhoto, which posts the reply's data to the uploadPhoto LiveData; on failure only the
 * loading dialog is dismissed.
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
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.databinding.BottomlistLayoutBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.glide.GlideEngine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddPhotoVM : BaseViewModel() {
    /**
     * Set with postValue, so it can be updated from any thread.
     */
    val uploadPhoto = MutableLiveData<Any>()

    /**
     * The request callback ignores the outcome, so nothing here reacts to a denied permission.
     */
    fun requestPermission(activity: FragmentActivity) {
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { _, _, _ -> }
    }

    fun showDialog(activity: Activity, layoutInflater: LayoutInflater, maxSelectNum: Int) {
        //弹框 打开相册||打开相机
        var bottomBinding = BottomlistLayoutBinding.inflate(layoutInflater)

        // Each picker option starts the picker and then dismisses the dialog, while cancel only
        // dismisses it.
        var dialog = DialogUtils.showBottomDialog(bottomBinding.root)

        bottomBinding.tvCamera.setOnClickListener {
            openCamera(activity)
            dialog.dismiss()
        }
        bottomBinding.tvPhoto.setOnClickListener {
            openPic(activity, maxSelectNum)
            dialog.dismiss()
        }
        bottomBinding.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * The activity must match request code 909 to read the camera result.
     */
    private fun openCamera(activity: Activity) {
        //打开相机
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage()) //图片还是视频
            .isCompress(true).isEnableCrop(true).freeStyleCropEnabled(true).showCropFrame(true) //是否显示裁剪框的边框
            .showCropGrid(true) //是否显示裁剪框里的网格（九宫格样式）
            .hideBottomControls(false) //是否显示底部的显示按钮
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(909)
    }

    /**
     * Uses the same crop and compression settings as the camera, but caps the selection at
     * maxSelectNum and returns under request code 188.
     */
    private fun openPic(activity: Activity, maxSelectNum: Int) {
        //打开相册
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage()) //图片还是视频
            .isCompress(true).isEnableCrop(true).freeStyleCropEnabled(true).showCropFrame(true) //是否显示裁剪框的边框
            .showCropGrid(true) //是否显示裁剪框里的网格（九宫格样式）
            .hideBottomControls(false) //是否显示底部的显示按钮
            .maxSelectNum(maxSelectNum)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    fun openPreview(activity: Activity, position: Int, data: List<LocalMedia>) {
        // Entries with a null path are removed before preview, so position indexes the filtered
        // list. For example, with data [null-path, b, c] and position 1, the preview opens at c,
        // not b.
        PictureSelector.create(activity)
            .themeStyle(R.style.picture_default_style) // xml设置
            .isNotPreviewDownload(true) // 预览图片长按是否可以下载
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, data.filter { it.path != null })
    }

    fun uploadPhoto(data: List<String>) {
        launch({
            // With data ["a", "b"], the body is {"photos":["a","b"]}, a JSON array under the
            // photos key.
            val extMap: MutableMap<String, Any> = HashMap()
            extMap["photos"] = data.toTypedArray()
            val ext = GsonUtils.toJson(extMap)
            val body =
                ext.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val request = NetworkService.api.uploadPhoto(body)
            // Only the data field of the processed reply is passed on.
            var getdata = Repository.preprocessData(request)
            uploadPhoto.postValue(getdata.data)
        }, {
            // On failure the loading dialog is dismissed and uploadPhoto receives no value, so
            // observers are not notified.
            defUI.dismissDialog.call()
        })
    }

}
