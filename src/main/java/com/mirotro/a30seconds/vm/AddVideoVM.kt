/*
 * Lets the user pick one gallery video between 5 and 30 seconds long, then uploads a caller-built
 * parameter map. The picker's result returns to the activity under request code 188, and the
 * caller must turn it into the map passed to uploadVideo. A successful reply's data map is posted
 * to uploadVideo; on failure only the loading dialog is dismissed.
 */
package com.mirotro.a30seconds.vm

import android.Manifest
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.glide.GlideEngine

class AddVideoVM : BaseViewModel() {
    val uploadVideo = MutableLiveData<Map<String, String>?>()

    /**
     * The outcome is ignored, so a denied permission is not handled here.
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

    fun openGallery(activity: Activity) {
        // Single selection mode together with maxSelectNum(1) yields at most one video, and only
        // videos within the 5 to 30 second limits can be chosen.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .isAndroidQTransform(true)
            .videoMaxSecond(30)
            .videoMinSecond(5)
            .maxSelectNum(1)
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188);
    }

    fun uploadVideo(param: Map<String, Any?>) {
        // The failure lambda receives an AppException but does not use it; uploadVideo is left
        // unchanged.
        launch({
            val request: BaseBean<Map<String, String>> =
                NetworkService.api.uploadVideo(param)
            val data = Repository.preprocessData(request).data
            uploadVideo.postValue(data)
        }, { e: AppException ->
            defUI.dismissDialog.call()
        })
    }

}
