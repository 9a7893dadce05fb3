/*
 * Backs the user profile and account screens. Almost every public method passes a suspending call
 * and a success callback to the shared request helper, and the callback publishes the result into
 * one of the LiveData fields below, which views observe. Some callbacks use value, which Android
 * only allows on the main thread; others use postValue, which can be called from any thread. The
 * class also launches the permission prompt, confirm and bottom dialogs, and the image picker.
 * Picker results return to the activity's onActivityResult, not to this class. getUserInfo_2
 * refreshes the cached user after a profile save or when the confirm dialog's OK is pressed.
 */
package com.mirotro.a30seconds.vm

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.ActiveData
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.CreditRecordListBean
import com.mirotro.a30seconds.bean.DiamondDataBean
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.bean.LabelBean
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.bean.PersonalInfoBean
import com.mirotro.a30seconds.bean.PriceConfigData
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.bean.UserLevel
import com.mirotro.a30seconds.bean.UserVideoPhotoBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.BottomlistLayoutBinding
import com.mirotro.a30seconds.databinding.LayoutDialogConfirmBinding
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.glide.GlideEngine

/**
 * The class and its data field are open, so a subclass can override data with a more specific
 * LiveData.
 */
open class UserInfoVM : BaseViewModel() {
    /**
     * Typed with a star projection, so it cannot be assigned directly; setUserInfo casts it to
     * MutableLiveData<Any> before writing.
     */
    open val data: MutableLiveData<*> = MutableLiveData<Any>()
    /**
     * Only setUserInfo posts here, and only the value true, when the failure is an AppException
     * with errCode 1603; nothing here resets it to false.
     */
    val uploadFail: MutableLiveData<Boolean> = MutableLiveData()
    val userInfo: MutableLiveData<LoginBean> = MutableLiveData()

    //userVoice:音频数据
    val userVoice: MutableLiveData<UserVideoPhotoBean> = MutableLiveData()
    val labelList: MutableLiveData<MutableList<LabelBean>> = MutableLiveData()
    val setLabel: MutableLiveData<Map<String, String>> =
        MutableLiveData<Map<String, String>>()
    val creditRecord: MutableLiveData<CreditRecordListBean> = MutableLiveData()
    val cancelAccount: MutableLiveData<Any> = MutableLiveData()
    val matchBean: MutableLiveData<MatchBean> = MutableLiveData()
    val publishList: MutableLiveData<DynamicList> = MutableLiveData()
    val bannerData: MutableLiveData<List<BannerData>> = MutableLiveData()
    val activeData: MutableLiveData<List<ActiveData>> = MutableLiveData()
    val sendInviteMsg: MutableLiveData<String> = MutableLiveData()
    val bindInviteCode: MutableLiveData<Boolean> = MutableLiveData()
    val priceConfigResult: MutableLiveData<ArrayList<PriceConfigData>> =
        MutableLiveData<ArrayList<PriceConfigData>>()
    val setPriceConfig: MutableLiveData<Boolean> = MutableLiveData()
    val personReward: MutableLiveData<String> = MutableLiveData()
    val myInviteCode: MutableLiveData<Map<String, String>> =
        MutableLiveData<Map<String, String>>()
    val deletePublish: MutableLiveData<Boolean> = MutableLiveData()
    val engageResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the combined result of the three-permission request in requestPermission, not a
     * per-permission answer.
     */
    val allGranted: MutableLiveData<Boolean> = MutableLiveData()
    val mySkillList: MutableLiveData<MutableList<SkillData>> = MutableLiveData()
    val skillList: MutableLiveData<MutableList<SkillData>> = MutableLiveData()
    val setSpeciality: MutableLiveData<Boolean> = MutableLiveData()
    val diamondDataBean: MutableLiveData<DiamondDataBean> = MutableLiveData()
    /**
     * Holds display text rather than a number, capped at "99+" by getCommentMsgCount_2.
     */
    val commentMsgCount: MutableLiveData<String> = MutableLiveData()
    val anchorLevelInfo: MutableLiveData<UserLevel> = MutableLiveData()
    val personInfo: MutableLiveData<PersonalInfoBean> = MutableLiveData()
    /**
     * 设置我的偏好
     */
    fun setSpeciality(param: Map<String, Any?>) {
        // Fully qualified because the member has the same name; an unqualified call with this
        // signature would resolve to this method and recurse instead of reaching the package-level
        // request function.
        request({ com.mirotro.a30seconds.vm.setSpeciality(param) }, {
            setSpeciality.postValue(true)
        })
    }

    /**
     * 获取我的偏好
     */
    fun getSpeciality() {
        request({ NetworkService.api.getSpeciality() }, {
            // Assigns with value, so this relies on request invoking the success callback on the
            // main thread.
            mySkillList.value = it
        })
    }

    /**
     * 获取所有技能
     */
    fun querySkillList() {
        request({ NetworkService.api.querySkillList() }, {
            skillList.value = it
        })
    }

    /**
     * 主播资料配置
     */
    fun setUserInfo(
        param: Map<String, Any?>
    ) {
        request({ NetworkService.api.setUserInfo(param) }, {
            // Publishes the raw save response through the cast data field, then reloads the user
            // so the locally saved copy matches the server.
            @Suppress("UNCHECKED_CAST") (data as MutableLiveData<Any>).value = it
            getUserInfo_2()
        }, onError = {
            if (it is AppException) {
                // Other error codes and non-AppException failures are left to request's default
                // handling; they do not touch uploadFail.
                if (it.errCode == 1603) {
                    uploadFail.postValue(true)
                }
            }
        })
    }

    /**
     * 查询用户信息
     */
    fun getUserInfo_2() {
        // getUserInfo resolves outside this class, since no member of that name exists here.
        request({ getUserInfo() }, {
            userInfo.postValue(it)
            // The fetched bean's tokens are replaced with the ones held in Constant before saving,
            // so the stored user keeps the current session tokens; the !! operators throw a
            // NullPointerException if either token is null.
            it.token = Constant.TOKEN!!
            it.refreshToken = Constant.REFRESH_TOKEN!!
            LoginHelper.saveUserInfo(it)
        }, isShowDialog = false)
    }

    fun getPersonalInfo(uid: String) {
        // Qualified for the same reason as in setSpeciality, because the member shares the package
        // function's name.
        request({ com.mirotro.a30seconds.vm.getPersonalInfo(uid) }, {
            personInfo.postValue(it)
        }, isShowDialog = false)
    }

    /**
     * 查询音频资料
     */
    fun getVoice() {
        request({ com.mirotro.a30seconds.vm.getVoice() }, {
            userVoice.value = it
        }, isShowDialog = false, isShowToast = false)
    }

    /**
     * 获取标签
     */
    fun getLabelList_2() {
        request({ NetworkService.api.getLabelList() }, {
            // Copied into a mutable list so observers can edit it.
            labelList.value = it.toMutableList()
        }, isShowDialog = false)
    }

    /**
     * 设置标签
     */
    fun setLabel(param: Map<String, Any?>) {
        request({ NetworkService.api.setLabel(param) }, {
            setLabel.value = it
        })
    }

    /**
     * 获取积分记录
     */
    fun getCreditRecord(param: Map<String, Any?>) {
        request({ NetworkService.api.getCreditRecord(param) }, {
            creditRecord.postValue(it)
        }, isShowDialog = false)
    }

    /**
     * 发起会话
     */
    fun sendInvitMsg(
        userId: String
    ) {
        request({ com.mirotro.a30seconds.vm.sendInvitMsg(userId) }, {
            // Posts the response's chatId entry, which is null if the key is missing; the empty
            // lambda replaces the error callback.
            sendInviteMsg.postValue(it["chatId"])
        }, {
        })
    }

    /**
     * 注销账号
     */
    fun cancelAccount() {
        // No error callback is given, so a failed call leaves cancelAccount unchanged.
        request({ NetworkService.api.cancelAccount() }, {
            // cancelAccount is only set on success.
            cancelAccount.value = it
        })
    }

    /**
     * 关于我的动态
     */
    fun myPublish(
        refresh: Boolean = false
    ) {
        // The two-argument call resolves to a different myPublish than this one-argument member.
        // The result goes to a MyPublishResultHandler built with the same refresh flag and this
        // view model.
        request({ myPublish(refresh, this@UserInfoVM) }, MyPublishResultHandler(refresh, this), isShowDialog = false)
    }

    /**
     * 删除我的动态
     */
    fun deletePublish(id: String) {
        request({ com.mirotro.a30seconds.vm.deletePublish(id) }, {
            deletePublish.postValue(true)
        })
    }

    /**
     *  解绑推送别名
     */
    fun pushCancelBind() {
        // Unlike the other calls, this bypasses request. The call is executed in place, on
        // whichever thread calls this method, and its response is ignored.
        NetworkService.api.pushCancelBind().execute()
    }

    /**
     *  解绑IM
     */
    fun imCancelBind() {
        NetworkService.api.imCancelBind().execute()
    }

    /**
     * 请求存储权限
     */
    fun requestPermission(activity: FragmentActivity) {
        // All three permissions are requested together. Only the overall granted flag is posted;
        // the granted and denied lists are dropped.
        PermissionX.init(activity).permissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).request { allGranted, _, _ ->
            this.allGranted.postValue(allGranted)

        }
    }

    /**
     * 显示权限提示弹框
     */
    fun showConfirmDialog(
        activity: FragmentActivity,
        param: Map<String, Any?>
    ) {
        // Cancel only dismisses the dialog. OK reloads the user through getUserInfo_2 before
        // dismissing, and the param map is not read.
        val binding = LayoutDialogConfirmBinding.inflate(activity.layoutInflater)
        val dialog = DialogUtils.showNormalDialog(binding.root, true)
        binding.apply {
            message.text = "相关权限被拒绝，是否跳过？"
            cancel.setOnClickListener {
                dialog.dismiss()
            }
            ok.setOnClickListener {
                getUserInfo_2()
                dialog.dismiss()
            }
        }
    }

    /**
     * 显示选择类型的底部弹框
     */
    fun showDialog(activity: Activity, layoutInflater: LayoutInflater, maxSelectNum: Int) {
        // Each option dismisses the bottom sheet after acting. Camera and gallery launch the
        // picker, which reports back to the activity.
        val binding = BottomlistLayoutBinding.inflate(layoutInflater)
        val dialog = DialogUtils.showBottomDialog(binding.root)
        binding.apply {
            tvCamera.setOnClickListener {
                openCamera(activity)
                dialog.dismiss()
            }
            tvPhoto.setOnClickListener {
                openPic(activity, maxSelectNum)
                dialog.dismiss()
            }
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    private fun openCamera(
        activity: Activity,
    ) {
        // The photo is compressed and offered for free-form cropping. The result reaches the
        // activity under PictureConfig.REQUEST_CAMERA.
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .isUseCustomCamera(true)
            .isAndroidQTransform(true)
            .isWeChatStyle(true)
            .isCompress(true)
            .isEnableCrop(true)
            .freeStyleCropEnabled(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .hideBottomControls(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.REQUEST_CAMERA)
    }

    /**
     * 打开图片文件的Intent
     */
    fun openPic(
        activity: Activity,
        maxSelectNum: Int
    ) {
        // maxSelectNum only chooses the mode. For example, 1 gives single mode with direct return,
        // so one tap finishes the selection, while 3 gives multiple mode. Callers must match the
        // literal result code 188.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isUseCustomCamera(true)
            .isAndroidQTransform(true)
            .isWeChatStyle(true)
            .isCompress(true)
            .isEnableCrop(true)
            .freeStyleCropEnabled(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .hideBottomControls(false)
            .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .isSingleDirectReturn(maxSelectNum == 1)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)
    }

    /**
     * 首页数据（banner）
     */
    fun getBannerData(type: Int) {
        request({ com.mirotro.a30seconds.vm.getBannerData(type) }, {
            // An empty list is ignored, so observers keep the last banners shown instead of being
            // cleared.
            if (it.isNotEmpty()) {
                bannerData.value = it
            }
        }, isShowDialog = false, isShowToast = false)
    }

    /**
     * 获取右侧浮动按钮信息
     */
    fun queryFloatingIconList() {
        request({ NetworkService.api.queryFloatingIconList() }, {
            if (it.isNotEmpty()) {
                // Same rule as getBannerData: an empty response leaves the previous buttons in
                // place.
                activeData.value = it
            }
        }, isShowToast = false)
    }

    /**
     * 获取应用全局配置
     */
    fun appGlobConfig() {
        // Both callbacks are empty, so the response is discarded; the two false flags are passed
        // positionally.
        request({ NetworkService.api.appGlobConfig() }, { }, { }, false, false)
    }

    /**
     * 获取我的邀请码
     */
    fun queryMyInviteCode() {
        // The method reference posts the response map unchanged.
        request({ NetworkService.api.queryMyInviteCode() }, myInviteCode::postValue, isShowDialog = false)
    }

    /**
     * 绑定邀请码
     */
    fun bindInviteCode(inviteCode: String) {
        request({ com.mirotro.a30seconds.vm.bindInviteCode(inviteCode) }, {
            bindInviteCode.postValue(true)
        })
    }

    /**
     * 获取价格配置
     */
    fun getPriceConfig() {
        request({ NetworkService.api.getPriceConfig() }, { priceConfigResult.value = it })
    }

    /**
     * 切换配置
     */
    fun setPersonReward(verifiedId: String) {
        // Posts on both success and failure, so observers get a true or false answer. It writes
        // setPriceConfig, not personReward.
        request({ NetworkService.api.setPersonReward(verifiedId) }, {
            setPriceConfig.postValue(true)
        }, {
            setPriceConfig.postValue(false)
        })
    }

    /**
     * 获取主播等级信息
     */
    fun getAnchorInfo(uid:String="") {
        // The default empty uid is passed to the API as is.
        request({ NetworkService.api.getAnchorInfo(uid) }, anchorLevelInfo::postValue)
    }


    /**
     * 获取个人奖励
     */
    fun getPersonReward_2() {
        // Posts the reward entry, which is null if the response lacks that key.
        request({ NetworkService.api.getPersonReward() }, { personReward.postValue(it["reward"]) }, isShowDialog = false)
    }

    /**
     * 点赞或者取消点赞
     */
    fun applaudEngage(type: Int, id: String) {
        request({ com.mirotro.a30seconds.vm.applaudEngage(type, id) }, {
            // Passes both the type and the response to onApplaudEngage; nothing in this method
            // sets engageResult.
            onApplaudEngage(type, it)
        }, isShowDialog = false)
    }

    /**
     * 获取钻石列表
     */
    fun getDiamondData(selectDay: String, selectMonth: String) {
        request({ NetworkService.api.getDiamondData(selectDay, selectMonth) }, {
            diamondDataBean.postValue(it)
        })
    }

    /**
     * 获取未读消息数
     */
    fun getCommentMsgCount_2() {
        request({ NetworkService.api.getCommentMsgCount() }, {
            // The !! throws if unreadComments is absent. Counts above 99 collapse to text, so 150
            // becomes "99+", while 99 stays "99" and 0 stays "0".
            val int = it["unreadComments"]!!
            if (int > 99) {
                commentMsgCount.postValue("99+")
            } else {
                commentMsgCount.postValue("$int")
            }
        }, isShowDialog = false)
    }

}
