/*
 * Account operations for the UI. Most methods make one API call through the shared request or
 * launch helpers and publish the reply on their own MutableLiveData for screens to observe.
 * openPic instead opens an image picker. bindMobile is the one chain of calls: on success it
 * writes the tokens and user id into global state, then calls getUserInfo_2, which reads those
 * tokens back and saves the merged profile.
 */
package com.mirotro.a30seconds.vm

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.talmetec.android.sdk.Comm
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.FaceAuthBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.UserVideoPhotoBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.comm.toRequestBody2
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.utils.glide.GlideEngine

class AccountVM : BaseViewModel() {
    val register = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<LoginBean>()
    val bindThird = MutableLiveData<Boolean>()
    val idAuth = MutableLiveData<Boolean>()
    val changeMobile = MutableLiveData<Boolean>()
    val authResult = MutableLiveData<Any>()
    val bindAlipay = MutableLiveData<Any>()
    val requestFaceAuth = MutableLiveData<FaceAuthBean>()
    val faceAuthResult = MutableLiveData<Map<String, Any>>()
    val anchorAuthResult = MutableLiveData<Any>()
    val authCheckResult = MutableLiveData<Map<String, String>>()
    val verifyResult = MutableLiveData<Boolean>()
    /**
     * Filled only by getVoice, from the getVideoPhoto reply.
     */
    val userVoice = MutableLiveData<UserVideoPhotoBean>()

    fun getVoice() {
        // Sends an empty map and passes false for both the dialog and toast flags, unlike most
        // calls here, which keep request's defaults.
        request({ NetworkService.api.getVideoPhoto(HashMap()) }, {
            userVoice.value = it // 成功回调
        }, isShowDialog = false, isShowToast = false)
    }

    /*
   * 获取验证码
   * */
    fun getSmsCode(param: Map<String, Any?>) {
        request({ NetworkService.api.getSmsCode(param) }, {
            ToastUtil.showShort(App.app!!.getString(R.string.app_login_send_success))
        })
    }

    /*
       * 手机绑定
       * */
    fun bindMobile(param: HashMap<String, Any>) {
        request({
            // The sources entry is written into the caller's own HashMap inside the request block,
            // so the caller sees the change, and it is added before toRequestBody2 serializes the
            // map.
            param["sources"] = Constant.SOURCES
            NetworkService.api.bindMobile(toRequestBody2(param))
        }, {
            ToastUtil.showShort(App.app!!.getString(R.string.app_login_bind_success))
            // Both tokens must be stored before getUserInfo_2 runs, because it reads them back
            // with !! and would throw if either were null.
            Constant.TOKEN = it.token
            Constant.REFRESH_TOKEN = it.refreshToken
            Comm.user_id = it.id
            getUserInfo_2()
        })
    }

    /*
      * 平台账号绑定
      * */
    fun bindThird(param: Map<String, Any?>) {
        request({ NetworkService.api.bindThird(param) }, {
            // bindThird and unbindThird share this LiveData, so observers tell a bind (true) from
            // an unbind (false) only by the value.
            bindThird.postValue(true)
        })
    }

    fun unbindThird(type: String) {
        request({
            val map = HashMap<String, Any>()
                map["type"] = type
            NetworkService.api.unbindThird(map)
        }, {
            bindThird.postValue(false)
        })
    }

    /*
        * 更换手机号码
        * */
    fun changeMobile(param: Map<String, Any?>) {
        request({ NetworkService.api.changeMobile(param) }, {
            // postValue can be called from any thread, and the change reaches observers later on
            // the main thread.
            changeMobile.postValue(true)
        })
    }

    /*
       * 实名认证
       * */
    fun idAuth(param: Map<String, Any?>) {
        request({ NetworkService.api.idAuth(param) }, {
            idAuth.postValue(true)
        })
    }

    /*
       * 支付宝授权信息
      * */
    fun aliAuth() {
        request({ NetworkService.api.aliAuth() }, {
            // Unlike the postValue calls, this assigns value directly, which LiveData only allows
            // on the main thread.
            authResult.value = it
        }, isShowDialog = false)
    }

    /*
       * 绑定支付宝授权
       * */
    fun bindAlipay(param: Map<String, Any?>) {
        request({ NetworkService.api.bindAlipay(param) }, {
            bindAlipay.value = it
        })
    }

    /*
        * 人脸认证
        * */
    fun faceAuthentication(metaInfo: String) {
        request({
            val param = HashMap<String, Any>()
                // The metaInfo string is forwarded unchanged as the only request field.
                param["metaInfo"] = metaInfo
            NetworkService.api.faceAuthentication(param)
        }, {
            requestFaceAuth.value = it
        }, isShowDialog = false)
    }

    /*
       * 达人认证
       * */
    fun anchorAuth(param: Map<String, Any?>) {
        request({ NetworkService.api.anchorAuth(param) }, {
            anchorAuthResult.value = it
        })
    }

    /*
       * 达人认证状态查询
       * */
    fun anchorAuthCheck() {
        request({ NetworkService.api.anchorAuthCheck() }, {
            authCheckResult.value = it
        })
    }

    /*
     * 获取人脸识别结果
     * */
    fun getFaceAuthResult(param: Map<String, Any?>) {
        request({ NetworkService.api.getFaceAuthResult(param) }, {
            faceAuthResult.value = it
        })
    }

    /*
    * 获取当前用户信息
    * */
    fun getUserInfo_2() {
        // Uses launch rather than request, so the reply is unwrapped here with
        // Repository.preprocessData, and any error message is shown in a toast.
        launch({
            val map = HashMap<String, Any>()
            userInfo.value = Repository.preprocessData(NetworkService.api.getUserInfo(map)).data
            // The fetched profile gets the current session's token and refresh token copied onto
            // it before saving. If Constant.TOKEN or REFRESH_TOKEN is unset, the !! throws at this
            // point.
            userInfo.value!!.token = Constant.TOKEN!!
            userInfo.value!!.refreshToken = Constant.REFRESH_TOKEN!!
            // Persists the merged profile, tokens included, through LoginHelper.
            LoginHelper.saveUserInfo(userInfo.value)
        }, {
            ToastUtil.showShort(it.message)
        })
    }

    /*
      * 更换手机获取原手机的验证码
      * */
    fun getOldSmsCode() {
        request({ NetworkService.api.verifyOldMobile("86") }, {
            ToastUtil.showShort(App.app!!.getString(R.string.app_login_send_success))
        })
    }

    /*
       * 更换手机的时候，校验旧手机的验证码，成功功能更换新手机
       * */
    fun verifyOldMobile(code: String) {
        // Sends only the code. On success, verifyResult becomes true, which the existing comment
        // ties to moving on to the new number.
        request({ NetworkService.api.verifyOldMobileCode(code) }, {
            verifyResult.postValue(true)
        })
    }

    /*
     * 自定义相册
     * */
    fun openPic(activity: Activity) {
        // Configures single-image selection with cropping and compression, loading previews
        // through the Glide engine.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isUseCustomCamera(true)
            .isAndroidQTransform(true)
            .isWeChatStyle(true) // 是否开启微信图片选择风格
            .isCompress(true) // 是否压缩
            .isEnableCrop(true) // 裁剪功能
            .freeStyleCropEnabled(true)  //裁剪框是否可拖拽
            .showCropFrame(true)  // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .hideBottomControls(false)
            .selectionMode(PictureConfig.SINGLE) // 单选
            .isSingleDirectReturn(true)
            .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .forResult(188)
    }
}
