/*
 * Backs the home screen by turning user and system actions into backend calls and exposing their
 * results through LiveData fields. Almost every public method hands `request` a block that makes
 * the call plus a handler that posts to a LiveData, stores a value or delegates to a helper
 * object. Some state is shared between calls: `pushBind` records `pushCid`, which `pushMsg` later
 * sends. `getAgreement` always goes on to `appGlobConfig` from either of its handlers. `download`
 * walks a gift list one SVGA file at a time, and `postEvent` logs tab enter and leave analytics.
 */
package com.mirotro.a30seconds.vm

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.VipShowStatus
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityHomeBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.view.gift.GiftModel
import java.net.URL

class HomeVM : BaseViewModel() {
    var mBinding: ActivityHomeBinding? = null
    val pushBindResult = MutableLiveData<Boolean>()
    val imBindResult = MutableLiveData<Boolean>()
    val callInvitStatus = MutableLiveData<Boolean>()
    val appintReject = MutableLiveData<Boolean>()
    val appintAccpet = MutableLiveData<Boolean>()
    val vipShowStatus = MutableLiveData<VipShowStatus>()

    val giveVip = MutableLiveData<Boolean>()
    val vipPriceList = MutableLiveData<List<PrepaidBean>?>()
    val callResult = MutableLiveData<String?>()

    val unreadNum = MutableLiveData<Map<String, String>>()
    /**
     * Assigned at the start of the request block, before the bind call is made, so it changes even
     * when the bind result is never posted.
     */
    var pushCid: String = ""
    fun pushBind(cid: String) {
        request({
            pushCid = cid
            val map = HashMap<String, Any?>()
            map["cid"] = cid
            NetworkService.api.pushBind(map)
        }, { pushBindResult.postValue(true) }, isShowDialog = false)
    }

    fun imBind(cid: String) {
        // The fully qualified name calls the package-level `imBind` rather than this member, which
        // inside the class would resolve to itself and recurse; the other qualified calls below
        // work the same way.
        request({ com.mirotro.a30seconds.vm.imBind(cid) }, { imBindResult.postValue(true) }, isShowDialog = false)
    }

    fun pushMsg(title: String, content: String, type: String) {
        request({
            val map = HashMap<String, Any?>()
            // Only shows a toast: the message is still sent with whatever `pushCid` currently
            // holds.
            if (pushBindResult.value != true) {
                ToastUtil.showShort("推送未绑定")
            }
            map["cid"] = pushCid
            map["type"] = type
            map["content"] = content
            map["title"] = title
            map["projectId"] = 0
            NetworkService.api.pushMsg(map)
        }, { }, isShowDialog = false)
    }

    fun connectAppoint(appointId: String, appointType: String) {
        // Builds the request object and then invokes it through its invoke operator.
        request({ ConnectAppointRequest(appointId, appointType)() }, { appintAccpet.postValue(true) }, isShowDialog = false)
    }

    fun rejectAppoint(recordId: String) {
        request({ com.mirotro.a30seconds.vm.rejectAppoint(recordId) }, { appintReject.postValue(true) }, isShowDialog = false)
    }


    fun addUserMappMsg() {
        request({ NetworkService.api.addUserMappMsg() }, { }, isShowDialog = false)
    }

    fun getUserInfo() {
        request({ com.mirotro.a30seconds.vm.getUserInfo() }, GetUserInfoSaver, isShowDialog = false)
    }

    /**
     *当前进入的fragment,进入fragment 和退出fragment
     */
    fun postEvent(index: Int, lastIndex: Int) {
        //进入fragment事件
        when (index) {
            // Indices outside 0 to 3 log nothing; for example, switching from tab 2 to tab 0 logs
            // App_Into_MatchView and then App_Leave_NotificationView, and both fire even when
            // index equals lastIndex.
            0 -> CustomBuriedPoint.event("App_Into_MatchView")
            1 -> CustomBuriedPoint.event("App_Into_OrderView")
            2 -> CustomBuriedPoint.event("App_Into_NotificationView")
            3 -> CustomBuriedPoint.event("App_Into_UserInfoView")
        }
        //退出 fragment事件
        when (lastIndex) {
            0 -> CustomBuriedPoint.event("App_Leave_MatchView")
            1 -> CustomBuriedPoint.event("App_Leave_OrderView")
            2 -> CustomBuriedPoint.event("App_Leave_NotificationView")
            3 -> CustomBuriedPoint.event("App_Leave_UserInfoView")
        }
    }

    /**
     * 更新经纬度
     */
    fun locationUpdates(lon: Double, lat: Double) {
        request({ uploadLocation(lon, lat) }, LocationRefreshNotifier, isShowDialog = false)
    }

    /**
     * 更新通话邀请
     */
    fun callInvitStatus(
        status: String,
        uid: String,
        appointId: String?,
        appointType: String?,
        isSystem: String,
        chatType: String,
        chatId: String?
    ) {
        // The constructor takes isSystem before appointId, an order that differs from this
        // method's parameters; true is posted from the second handler and false from the third,
        // and isShowDialog is left at its default.
        request({
            CallInvitStatusRequest(status, uid, isSystem, appointId, appointType, chatType, chatId)()
        }, { callInvitStatus.postValue(true) }, { callInvitStatus.postValue(false) })
    }

    fun queryNoticeStatus() {
        request({ com.mirotro.a30seconds.vm.queryNoticeStatus() }, NoticeStatusSaver, isShowDialog = false)
    }

    fun queryVipStatus() {
        request({ NetworkService.api.queryVipStatus() }, { vipShowStatus.postValue(it) }, isShowDialog = false)
    }

    fun getPrepaidList() {
        request({ PrepaidListRequest() }, { vipPriceList.postValue(it) })
    }

    fun giveVip() {
        request({ NetworkService.api.giveVip() }, { giveVip.postValue(true) }, { giveVip.postValue(false) }, false)
    }
    fun clientAutoOrder() {
        request({ NetworkService.api.clientAutoOrder() }, { }, isShowDialog = false, isShowToast = false)
    }
    fun sendInvitMsg(userId: String, appointId: String) {
        request(
            { com.mirotro.a30seconds.vm.sendInvitMsg(userId, appointId) },
            { callResult.postValue(it["chatId"]) },
            { }
        )
    }

    /**
     * 检测当前是否正在建立通话
     */
    fun checkInviting(id: String, responseListener: OnResponseListener<Boolean>) {
        // The outcome goes to the caller's listener through the wrapper rather than to a LiveData
        // field.
        request({ CheckInvitingRequest(id)() }, CheckInvitingResponse(responseListener), isShowDialog = false)
    }

    /**
     * 获取协议
     */
    fun getAgreement() {
        // Agreements are stored before the config request starts, and the third handler also calls
        // `appGlobConfig`, so the config is requested whichever handler runs.
        request({ NetworkService.api.getAgreement() }, {
            Constant.agreements = it
            appGlobConfig()
        }, { appGlobConfig() }, false, false)
    }

    private fun appGlobConfig() {
        request({ NetworkService.api.appGlobConfig() }, ::storeAppGlobConfig, ::ignoreAppGlobConfigError, false, false)
    }

    fun giftPanel(context: Context) {
        // The handler receives both the context and this view model.
        request({ com.mirotro.a30seconds.vm.giftPanel() }, GiftPanelDownload(context, this), isShowDialog = false, isShowToast = false)
    }


    /**
     * Consumes the caller's list front to back, and the next decode starts only after the previous
     * one completes or fails, so the list is empty once the chain ends. For example, [a.svga,
     * b.png, c.svga] decodes a, skips b, decodes c, then returns.
     */
    fun download(context: Context, giftList: ArrayList<GiftModel>) {
        if (giftList.isEmpty())
            return
        val item: GiftModel = giftList[0]
        // The item is removed before decoding so that both callbacks continue with the remaining
        // entries.
        giftList.removeAt(0)
        val effect = item.dynamicEffect
        if (effect.isNullOrEmpty() || !effect.endsWith("svga")) {
            download(context, giftList)
            return
        }
        // The decoded entity is not kept; either callback simply moves on to the next gift.
        SVGAParser(context).decodeFromURL(URL(effect), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                download(context, giftList)
            }

            override fun onError() {
                download(context, giftList)
            }
        })
    }

    fun openingPage(activity: Activity) {
        // The splash handler is given the activity that the result is applied to.
        request({ com.mirotro.a30seconds.vm.openingPage() }, OpeningPageSplashHandler(activity), isShowDialog = false)
    }

}
