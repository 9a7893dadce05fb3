/*
 * Runs the matching screen's network calls through the `launch` and `request` helpers and
 * publishes results in LiveData fields. Starting and leaving a match share state: `startMatch`
 * saves its request's coroutine scope, and `exitMatch` cancels that scope before calling the exit
 * endpoint. Both methods also flip the `startMatch` flag. On the payment path, `createOrder` posts
 * the order, and a later `payQueryOrder` success refreshes the user through `getUserInfo_2`. A
 * call notification goes through `getAgoraToken`, whose success opens a call screen picked by the
 * token's role.
 */
package com.mirotro.a30seconds.vm

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mirotro.a30seconds.activity.MatchingActivity
import com.mirotro.a30seconds.activity.call.CallPayerActivity
import com.mirotro.a30seconds.activity.call.CallProfitableUserActivity
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.ActiveData
import com.mirotro.a30seconds.bean.AgoraToken
import com.mirotro.a30seconds.bean.BannerData
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.bean.MatchFilterInfo
import com.mirotro.a30seconds.bean.OrderBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.UserListBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.Serializable

open class MatchFragmentVM : BaseViewModel() {
    /**
     * Holds the scope of the latest `startMatch` request so `exitMatch` can cancel it. It is null
     * until `startMatch` has run once.
     */
    var matchStartScope: CoroutineScope? = null
    val userInfo = MutableLiveData<LoginBean>()
    val filterData = MutableLiveData<MatchFilterInfo>()
    val vipPriceList = MutableLiveData<List<PrepaidBean>>()
    var prepaidList = MutableLiveData<List<PrepaidBean>>()
    val orderDetail = MutableLiveData<OrderBean>()
    val bannerData = MutableLiveData<List<BannerData>>()
    val activeData = MutableLiveData<List<ActiveData>>()
    val beginResult = MutableLiveData<Boolean>()
    val headImgList = MutableLiveData<List<Map<String, String>>>()
    val planetData = MutableLiveData<UserListBean>()

    var showIndex = 0
    var payType = 0
    var prepaidBean: PrepaidBean? = null
    @JvmName("showIndexGet") fun getShowIndex() = showIndex
    @JvmName("showIndexSet") fun setShowIndex(index: Int) { showIndex = index }
    @JvmName("payTypeSet") fun setPayType(type: Int) { payType = type }
    @JvmName("prepaidBeanGet") fun getPrepaidBean() = prepaidBean
    @JvmName("prepaidBeanSet") fun setPrepaidBean(bean: PrepaidBean?) { prepaidBean = bean }

    var visible = false
    /**
     * Set to true just before the start request is sent. Only `exitMatch` sets it back to false; a
     * failed start leaves it true.
     */
    var startMatch = false
    @JvmName("startMatchGet") fun getStartMatch() = startMatch
    var isListCall = false

    /**
     * Asks for a random count of head images, from 20 to 30 inclusive. The data is cast to a list
     * of maps without a type check. `value` is used rather than `postValue`, and LiveData accepts
     * that only on the main thread.
     */
    fun getMappHeadimg() {
        launch({
            val param = hashMapOf<String, Any>(
               "much" to (20..30).random()
            )
            val result = NetworkService.api.getMappHeadimg(param)
            headImgList.value = Repository.preprocessData(result).data as List<Map<String, String>>?
        }, {
            ToastUtil.showShort(it.message)
        })
    }

    /**
     * When `continuousDelay` is true, the request waits 3000 ms before sending. During that wait,
     * `exitMatch` can cancel the saved scope and the start call never goes out. On failure the
     * message is shown and `MatchingActivity` is closed.
     */
    fun startMatch(continuousDelay: Boolean) {
        request({
            matchStartScope = this
            if (continuousDelay) {
                delay(3000)
            }
            startMatch = true
            val param = HashMap<String, Any>()
            NetworkService.api.startMatch(param)
        }, {
            beginResult.postValue(true)
        }, {
            ToastUtil.showShort(it.message)
            AppManager.getAppManager().finishActivity(MatchingActivity::class.java)
        }, false)
    }

    /**
     * The order matters here. The pending start is cancelled first, then the flag is cleared, then
     * the exit call is sent. Failures produce no dialog and no toast.
     */
    fun exitMatch() {
        request({
            matchStartScope?.cancel()
            startMatch = false
            NetworkService.api.exitMatch()
        }, { }, isShowDialog = false, isShowErrorToast = false)
    }

    fun getMatchFilter() {
        request({
            NetworkService.api.getMatchFilter()
        }, {
            filterData.postValue(it)
        }, isShowDialog = false)
    }

    /**
     * Sends the filter as a JSON request body. When `reset` is 1, a reset confirmation toast
     * appears after success.
     */
    fun setMatchFilter(body: MatchFilterInfo) {
        request({
            val bodyStr = Gson().toJson(body)
            val requestBody =
                bodyStr.toRequestBody("application/json; charset=utf-8".toMediaType())
            NetworkService.api.setMatchFilter(requestBody)
        }, {
            if (body.reset == 1) {
                ToastUtil.showShort("已重置")
            }
        })
    }

    /**
     * Uses the same endpoint as `getPrepaidList_2`, but with type 2 instead of 1, and posts into
     * `vipPriceList`.
     */
    fun getVipList() {
        request({
            val param = hashMapOf<String, Any>(
               "type" to 2
            )
            NetworkService.api.getPrepaidList(param)
        }, {
            vipPriceList.postValue(it)
        })
    }

    fun createOrder(param: Map<String, Any?>) {
        request({
            NetworkService.api.createOrder(param)
        }, {
            orderDetail.postValue(it)
        })
    }

    /**
     * The query result itself is not used. Any success triggers a refresh of the user profile.
     */
    fun payQueryOrder(order: String) {
        request({
            val param = hashMapOf<String, Any>(
                "order" to order
            )
            NetworkService.api.payQueryOrder(param)
        }, {
            getUserInfo_2()
        }, isShowDialog = false)
    }

    fun getPrepaidList_2() {
        launch({
            val param = hashMapOf<String, Any>(
                "type" to 1
            )
            val result = NetworkService.api.getPrepaidList(param)
            val list = Repository.preprocessData(result).data as ArrayList<PrepaidBean>
            prepaidList.postValue(list)
        }, {
            ToastUtil.showShort(it.message)
        })
    }

    /**
     * Before saving, the tokens held in `Constant` overwrite those on the fetched bean, so the
     * stored login keeps the current tokens. The `!!` throws if either constant is null.
     */
    fun getUserInfo_2() {
        request({
            val param = HashMap<String, Any>()
            NetworkService.api.getUserInfo(param)
        }, {
            userInfo.postValue(it)
            it.token = Constant.TOKEN!!
            it.refreshToken = Constant.REFRESH_TOKEN!!
            LoginHelper.saveUserInfo(it)
        }, isShowDialog = false)
    }

    /**
     * An empty list leaves the previous banner value in place. The value is assigned with `value`,
     * so it must run on the main thread.
     */
    fun getBannerData(type: Int) {
        request({
            val param = hashMapOf<String, Any>(
                "type" to type
            )
            NetworkService.api.getBanner(param)
        }, {
            if (it.isNotEmpty()) {
                bannerData.value = it
            }
        }, isShowErrorToast = false)
    }

    fun queryFloatingIconList() {
        request({
            val param = HashMap<String, Any>()
            NetworkService.api.queryFloatingIconList()
        }, {
            // As with banners, an empty list does not clear what `activeData` already holds.
            if (it.isNotEmpty()) {
                activeData.value = it
            }
        }, isShowErrorToast = false)
    }

    /**
     * Works as a paging cursor. With `refresh` true, or with no page loaded yet, it sends first 1
     * or 0 and lastId 0. Otherwise it continues from the last posted page. Example: if the
     * previous page had lastId 57 and refresh is false, it sends first 0, pageSize 20, lastId 57.
     * Anchors use the certified endpoint; everyone else uses the ordinary one.
     */
    fun recommendList(refresh:Boolean = false) {
        request({
            val param = HashMap<String, Any>()
            param.apply {
                put("first", if (refresh) 1 else 0)
                put("pageSize", 20)
                put("lastId", if (refresh || planetData.value == null) 0 else planetData.value!!.lastId)
            }
            if (LoginHelper.isAnchor()) {
                NetworkService.api.certifiedRecommendList(param)
            } else {
                NetworkService.api.ordinaryRecommendList(param)
            }
        }, {
            planetData.postValue(it)
        }, isShowDialog = false)
    }


    /**
     * Fetches the call token for the notification's chatId and opens the call only on success. The
     * error handler is empty and no dialog or toast is shown, so a failure is silent.
     */
    fun getAgoraToken(context: Context, message: ImNotifiMessage) {
        request({
            val param = HashMap<String, Any>()
            param["chatId"] = message.data.obj.chatId
            NetworkService.api.getAgoraToken(param)
        }, {
            startCall(context, message, it)
        }, {
        }, false, false)
    }

    /**
     * Only a success reaches the listener. Failures are swallowed without calling it.
     */
    fun checkChatRoomStatus(chatId: String, listensr: OnResponseListener<Map<String, String>>) {
        request({
            NetworkService.api.checkChatRoomStatus(chatId)
        }, {
            listensr.onSuccess(it)
        }, isShowDialog = false, isShowErrorToast = false)

    }

    /**
     * Builds a `MatchBean` from the notification, with an empty third field. It parses
     * `message.data.ext` as a map of ints. Role 1 adds the price extra and targets
     * `CallPayerActivity`. Role 2 adds the reward extra and targets `CallProfitableUserActivity`.
     * In both branches, `adata!!` throws if `ext` parses to null.
     */
    private fun startCall(context: Context, message: ImNotifiMessage, agoraToken: AgoraToken) {

        val obj = message.data.obj
        val data =
            MatchBean(obj.icon, obj.name, "", obj.cid, obj.chatId, obj.chatType, obj.oppoUserId)
        val adata = GsonUtils.fromJson<Map<String, Int>>(
            message.data.ext,
            object : TypeToken<Map<String, Int>>() {}.type
        )
        // `start_mute` is the inverse of `Constant.MIC_OPEN`, so the call starts muted when the
        // mic setting is off.
        val intent = Intent().putExtra("start_mute", !Constant.MIC_OPEN)
            .putExtra("match_bean", data)
            .putExtra("agora_bean", agoraToken)
        // role 1: paying side, role 2: earning side
        when (agoraToken.role) {
            1 -> {
                intent.putExtra("appointment_price", adata!!["price"] as Serializable?)
                intent.setClass(context, CallPayerActivity::class.java)
            }
            2 -> {
                intent.putExtra("appointment_reward", adata!!["reward"] as Serializable?)
                intent.setClass(context, CallProfitableUserActivity::class.java)

            }

        }
        //加入音视频房间
        context.startActivity(intent)
        // `joinCall` is set only for message type 4, and only after the activity has been started.
        if (message.type == 4) Constant.joinCall = true
    }

}
