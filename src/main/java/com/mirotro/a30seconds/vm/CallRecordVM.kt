/*
 * Holds the call-record screen's state as LiveData and fills it through the request helper, which
 * takes a network block, a success callback and an optional failure callback. Call records are
 * paged by lastId: a value of zero replaces the held data, and any other value appends to the list
 * already loaded, so a nonzero page must come after a first load. The optional binding lets
 * callbacks stop the refresh layout's indicators.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.CallRecordData
import com.mirotro.a30seconds.bean.ChatRecordListBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.databinding.FragmentNotifiFinishedBinding
import com.mirotro.a30seconds.net.NetworkService

/**
 * 通话记录VM
 */
class CallRecordVM : BaseViewModel() {
    val callRecordData =
        MutableLiveData<CallRecordData>()

    var binding: FragmentNotifiFinishedBinding? = null
    val callResult = MutableLiveData<String>()
    val delResult = MutableLiveData<Boolean>()
    val collectRecord = MutableLiveData<ChatRecordListBean>()
    /**
     * Fetches page 1 of chat records with a page size of five into collectRecord and ignores
     * failures.
     */
    fun getCollectRecord_2() {
        request({
            val p = HashMap<String, Any>()
            p["page"] = 1
            p["pageSize"] = 5
            NetworkService.api.getChatRecord(p)
        }, {
            collectRecord.value = it
        }, {}, false)
    }

    fun callRecordList(lastId: Long) {
        request(
            {
                val p = HashMap<String, Any>()
                p["lastId"] = lastId
                p["pageSize"] = 20
                NetworkService.api.callRecord(p)
            },
            {
                if (lastId == 0L) {
                    callRecordData.value = it
                } else {
                    // Appends in place, then reassigns the same object so that observers fire.
                    // This needs an earlier lastId 0 load, or the value is null and !! throws.
                    callRecordData.value!!.list.addAll(it.list)
                    callRecordData.value = callRecordData.value
                }
                // Copies the cursor from the newest page, so the next call should pass
                // callRecordData's lastId.
                callRecordData.value!!.hasMore = it.hasMore
                callRecordData.value!!.lastId = it.lastId
                binding?.refreshLayout?.finishLoadMore()
                binding?.refreshLayout?.finishRefresh()
            },
            {
                // On failure both indicators are still stopped, so the list does not stay
                // spinning.
                binding?.refreshLayout?.finishLoadMore()
                binding?.refreshLayout?.finishRefresh()
            },
            false
        )
    }


    /**
     * 发送邀请消息 ("oppoUserId", "appointId", "appointType", "chatType")
     */
    fun sendInvitMsg(userId: String) {
        request({
            val m = HashMap<String, String>()
            m["oppoUserId"] = userId
            // Sends empty appointment fields and chat type "3", unlike sendInvitMsgBlock, which
            // sends "2".
            m["appointId"] = ""
            m["appointType"] = ""
            m["chatType"] = "3"
            NetworkService.api.sendInvitMsg(m)
        }, {
            // Posts the response's chatId to callResult.
            callResult.postValue(it["chatId"])
        }, {})
    }

    fun delRecord(recordId: String) {
        request({
            val map = HashMap<String, String>()
            map["id"] = recordId
            NetworkService.api.delRecord(map)
        }, {
            // Only true is ever posted, because this call passes no failure callback.
            delResult.postValue(true)
        })
    }
}
