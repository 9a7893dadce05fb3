/*
 * Holds the state of a call screen: each method sends one call-related request through the shared
 * request or launch helpers and publishes the result into its own LiveData field for the screen to
 * observe. Stage unlocks build up the data list step by step, and charging and closing are both
 * routed through upCallState. Methods built on launch run Repository.preprocessData on the raw
 * response themselves and show the error message as a toast. Methods built on request pass a
 * success lambda and set flags for the progress display and the error toast.
 */
package com.mirotro.a30seconds.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.bean.AgoraToken
import com.mirotro.a30seconds.bean.CallBalance
import com.mirotro.a30seconds.bean.CallCloseBean
import com.mirotro.a30seconds.bean.CallConfigBean
import com.mirotro.a30seconds.bean.CallConfigWrapper
import com.mirotro.a30seconds.bean.CallUserInfo
import com.mirotro.a30seconds.bean.OrderBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.UnlockStage
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.ToastUtil
import kotlinx.coroutines.delay

class CallActivityVM : UserInfoVM() {
    var payType: Int = 0
    var prepaidBean: PrepaidBean? = null

    val configData = MutableLiveData<CallConfigWrapper>()
    val unlockPriceData = MutableLiveData<CallConfigBean>()
    val unLockInfo = MutableLiveData<Boolean>()
    val balance = MutableLiveData<CallBalance>()
    val oppoUserInfo = MutableLiveData<CallUserInfo>()
    val agoraToken = MutableLiveData<AgoraToken>()
    val chatTopic = MutableLiveData<List<String>>()
    val joinChatRoom = MutableLiveData<Boolean>()
    val chatRoomStatus = MutableLiveData<Map<String, String>>()
    val callFinish = MutableLiveData<Any>()

    val callClose = MutableLiveData<CallCloseBean>()

    val dailySign = MutableLiveData<Map<String, String>>()
    val dailySigned = MutableLiveData<Boolean>()

    /** Stage configs of the old call screens, index = stage - 1, filled as each stage unlocks. */
    override val data = MutableLiveData<List<UnlockStage>>()
    val unLockBean = MutableLiveData<Boolean>()
    val prepaidList = MutableLiveData<List<PrepaidBean>>()
    val orderDetail = MutableLiveData<OrderBean>()

    /**
     * phase is 1-based and must be at least 1. Stages may unlock out of order, so the list is
     * padded with empty UnlockStage entries up to phase. For example, phase 3 on an empty list
     * adds three placeholders and then replaces the one at index 2.
     */
    fun unlockState(phase: Int, chatId: String) {
        request({ NetworkService.api.stageUnlock(phase.toString(), chatId) }, {
            // A fresh list is built and assigned, rather than the current one being changed in
            // place, so observers get a new value.
            val list = data.value.orEmpty().toMutableList()
            while (list.size < phase) list.add(UnlockStage())
            list[phase - 1] = it
            data.value = list
            // Set only after data is updated, so an observer of unLockBean can already read the
            // new stage. A failure posts false.
            unLockBean.value = true
        }, { unLockBean.postValue(false) }, false, false)
    }

    /** Reports the running call for charging, or closes it when nothing is left. */
    fun upCallState(chatId: String, isEnd: Boolean = false) = if (isEnd) closeConverse(chatId) else startDeduction(chatId)

    fun getPrepaidList_2() {
        request({ NetworkService.api.getPrepaidList(hashMapOf("type" to 1)) }, { prepaidList.postValue(it) })
    }

    /**
     * The response is discarded, and no dialog is shown.
     */
    fun payQueryOrder(order: String) {
        request({ NetworkService.api.payQueryOrder(hashMapOf("order" to order)) }, { }, isShowDialog = false)
    }


    /**
     * unlockPriceData is set before configData, so an observer reacting to configData finds the
     * deduction config already in place. data must be non-null, or the !! throws.
     */
    fun getConfig() {
        launch(
            {
                val ret = Repository.preprocessData(NetworkService.api.getCallConfig())
                unlockPriceData.value = ret.data!!.deductConfig
                configData.value = ret.data
            },
            {
                ToastUtil.showShort(it.message)
            },
        )
    }

    fun startDeduction(chatId: String) {
        launch(
            {
                val ret = Repository.preprocessData(
                    NetworkService.api.startDeduction(
                        chatId
                    )
                )
                // Each charging report replaces the observed balance with the server's latest one.
                balance.postValue(ret.data!!)
            },
            {
                ToastUtil.showShort(it.message)
            },
        )
    }

    /**
     * Only success is signalled. A failure leaves unLockInfo unchanged.
     */
    fun unlockInfo(param: Map<String, Any?>) {
        request(
            {
                NetworkService.api.unlockInfo(param)
            },
            {
                unLockInfo.postValue(true)
            }
        )
    }

    /**
     * Runs silently, with no progress display and no error toast. A failure leaves joinChatRoom
     * untouched.
     */
    fun joinChatRoom(
        chatId: String,
    ) {
        request(
            {
                NetworkService.api.joinChatRoom(chatId)
            },
            {
                joinChatRoom.postValue(true)
            },
            isShowProgressHUD = false,
            isShowErrorToast = false
        )
    }

    fun checkChatRoomStatus(
        chatId: String,
    ) {
        request(
            {
                NetworkService.api.checkChatRoomStatus(chatId)
            },
            {
                // The status map is posted as received, so observers read its keys themselves.
                chatRoomStatus.postValue(it)
            },
            isShowProgressHUD = false,
            isShowErrorToast = false
        )
    }

    /**
     * The server's close result goes to callClose. Errors produce no toast.
     */
    fun closeConverse(chatId: String) {
        request(
            {
                NetworkService.api.closeConverse(chatId)
            },
            {
                callClose.value = it
            },
            isShowErrorToast = false
        )
    }


    fun getChatUserInfo(userId: String) {
        request(
            {
                NetworkService.api.getChatUserInfo(userId)
            },
            {
                oppoUserInfo.value = it
            },
            isShowProgressHUD = false
        )
    }

    /**
     * callFinish holds the server data on success but false on failure. Observers must check the
     * type of the value, not just whether it is present.
     */
    fun callFinishPF(
        starNum: String,
        chatId: String,
        userId: String,
        talkTime: String,
    ) {
        launch(
            {
                val ret = Repository.preprocessData(NetworkService.api.callFinishPF(starNum, chatId, userId, talkTime))
                callFinish.value = ret.data!!
            },
            {
                callFinish.value = false
                ToastUtil.showShort(it.message)
            },
        )
    }

    /**
     * The token is requested with a map holding only chatId. The empty failure lambda and disabled
     * toast mean a failure shows nothing at all.
     */
    fun getAgoraToken(chatId: String) {
        request(
            {
                val hashMap = HashMap<String, Any>()
                hashMap["chatId"] = chatId
                NetworkService.api.getAgoraToken(hashMap)
            },
            {
                agoraToken.postValue(it)
            },
            { },
            isShowProgressHUD = false,
            isShowErrorToast = false
        )
    }

    fun getChatTopic_2() {
        request(
            {
                NetworkService.api.getChatTopic()
            },
            {
                chatTopic.value = it
            },
            isShowProgressHUD = false
        )
    }

    fun dailySign(oppoUserId: String) {
        request(
            {
                NetworkService.api.dailySign(oppoUserId)
            },
            {
                dailySign.postValue(it)
            }
        )
    }

    fun checkDailySign() {
        request(
            {
                // The two-second wait happens inside the request block, so the check runs that
                // long after the call.
                delay(2000)
                NetworkService.api.checkDailySign()
            },
            {
                // Only the exact string "1" counts as signed. A missing key or any other value
                // gives false.
                dailySigned.postValue(it["dailySignIn"] == "1")
            },
            isShowProgressHUD = false
        )
    }

    /**
     * Opens the recharge web page on the current activity, with the session token appended as a
     * query parameter. If there is no current activity, nothing opens, but the analytics event is
     * still sent.
     */
    fun goRecharge() {
        val rechargeUrl = Constant.agreements["manRechargeUrl"]
        AppManager.appManager.currentActivity()?.let {
            it.startActivity(Intent(it, WebViewActivity::class.java).putExtra("url", rechargeUrl + "?token=${Constant.TOKEN}"))
        }
        CustomBuriedPoint.event("App_Into_PayView")
    }

}
