/*
 * Loads gift-wall entries and paged gift records, and sends an invitation message, through
 * NetworkService.api, publishing results to LiveData fields. Each call goes through request: the
 * first lambda builds the call, the second handles success. Gift records page by lastId, with the
 * stored GiftRecord both supplying the next cursor and accumulating pages. When bind is set, its
 * refreshLayout is stopped after each record load.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.GiftRecord
import com.mirotro.a30seconds.bean.GiftWallData
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.databinding.ActivityGiftInfoBinding
import com.mirotro.a30seconds.net.NetworkService

class GiftWallVM : BaseViewModel() {
    var bind: ActivityGiftInfoBinding? = null
    val giftWallData = MutableLiveData<ArrayList<GiftWallData>>()
    val callResult = MutableLiveData<String>()
    val giftRecord = MutableLiveData<GiftRecord>()

    fun giftWall(uid: String = "") {
        request({
            NetworkService.api.giftWall(uid)
        }, {
            giftWallData.postValue(it)
        }, isShowDialog = false)
    }

    fun giftRecord(giftId: String, refresh: Boolean) {
        request({
            val map = HashMap<String, Any?>()
            map["giftId"] = giftId
            map["pageSize"] = 20
            // A refresh, or no stored page, starts at cursor 0; otherwise the stored lastId is
            // sent, so a stored lastId of 57 makes the next load send 57.
            map["lastId"] = if (refresh || giftRecord.value == null) 0 else giftRecord.value!!.lastId
            NetworkService.api.giftRecord(map)
        }, {
            if (refresh) {
                bind?.refreshLayout?.finishRefresh()
                giftRecord.value = it
            } else {
                bind?.refreshLayout?.finishLoadMore()
                val current = giftRecord.value
                if (current == null) {
                    // No page is stored yet, so this page is taken as the first one.
                    giftRecord.value = it
                } else {
                    // Merges into the stored object, then reassigns that same instance so
                    // observers are notified.
                    current.list.addAll(it.list)
                    current.hasMore = it.hasMore
                    current.lastId = it.lastId
                    giftRecord.value = current
                }
            }
        }, {
            // On failure the matching indicator is still stopped, so the layout does not stay
            // busy.
            if (refresh)
                bind?.refreshLayout?.finishRefresh()
            else
                bind?.refreshLayout?.finishLoadMore()
        }, false)
    }

    fun sendInvitMsg(userId: String) {
        request({
            val map = HashMap<String, String>()
            map["oppoUserId"] = userId
            map["appointId"] = ""
            map["appointType"] = ""
            map["chatType"] = "3"
            NetworkService.api.sendInvitMsg(map)
        }, {
            callResult.postValue(it["chatId"])
        }, {
        }
        )
    }
}
