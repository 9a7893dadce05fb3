/*
 * Backs gift screens with LiveData fed by network calls, each made through request with its
 * loading indicator turned off. Every success callback delivers its result with postValue, so
 * observers get it on the main thread. The gift-count list is fetched only from inside the panel's
 * success callback. Meet and chat sends both post into sendGiftResult, so one observer receives
 * both kinds of result.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.view.gift.GiftModel

open class GiftSendVM : BaseViewModel() {

    val userInfo = MutableLiveData<LoginBean>()
    val giftPanel = MutableLiveData<MutableList<GiftModel>>()
    val giftNumList = MutableLiveData<MutableList<MutableMap<String, String>>>()
    val sendGiftResult = MutableLiveData<MutableMap<String, String>>()
    val sendGift = MutableLiveData<GiftModel>()

    // Loads the gift panel, then the selectable gift counts.
    fun giftPanel(type: String = "1") {
        request(
            { NetworkService.api.giftPanel(type) },
            {
                giftNumList()
                giftPanel.postValue(it.toMutableList())
            },
            isNeedShowLoading = false)
    }

    fun sendMeetGift(param: Map<String, Any?>) {
        request(
            { NetworkService.api.sendMeetGift(param) },
            {
                sendGiftResult.postValue(it.toMutableMap())
            },
            isNeedShowLoading = false)
    }

    fun sendChatGift(param: Map<String, Any?>) {
        request(
            { NetworkService.api.sendChatGift(param) },
            {
                sendGiftResult.postValue(it.toMutableMap())
            },
            isNeedShowLoading = false)
    }

    private fun giftNumList() {
        request(
            { NetworkService.api.giftNumList() },
            {
                // Each response map is copied into a new mutable map, so the posted list does not
                // share maps with the response.
                giftNumList.postValue(it.map { m -> m.toMutableMap() }.toMutableList())
            },
            isNeedShowLoading = false)
    }

    fun getUserInfo_2() {
        request(
            { NetworkService.api.getUserInfo(hashMapOf()) },
            {
                userInfo.postValue(it)
                // The saved bean takes the tokens held in Constant, replacing what the response
                // carried; if either constant is null, !! throws and saveUserInfo is never
                // reached.
                it.token = Constant.TOKEN!!
                it.refreshToken = Constant.REFRESH_TOKEN!!
                LoginHelper.saveUserInfo(it)
            },
            isNeedShowLoading = false)
    }

}
