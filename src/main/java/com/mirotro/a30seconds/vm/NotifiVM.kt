/*
 * Each method passes a NetworkService call to BaseViewModel's request along with a success lambda,
 * and for most methods a failure lambda too. Results go out through postValue, so they can come
 * from any thread. A page hands in its binding through setBindng so that list loads can stop its
 * refresh and load-more indicators. Cursor paging uses lastId: a refresh sends "0", and a
 * load-more sends the lastId of the previous page.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.GreetingList
import com.mirotro.a30seconds.bean.NoticeStatus
import com.mirotro.a30seconds.bean.NotifiBean
import com.mirotro.a30seconds.bean.NotifiData
import com.mirotro.a30seconds.bean.StarTagHintList
import com.mirotro.a30seconds.bean.SysMessageData
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.databinding.FragmentNotifiNotstartedBinding
import com.mirotro.a30seconds.databinding.FragmentOfficialMessageLayoutBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper

/**
 * View model of the message tab pages, the system notices and the notice settings. Paged lists
 * replace the list on a refresh and append to it otherwise.
 */
class NotifiVM : BaseViewModel() {
    val unreadNum = MutableLiveData<Map<String, String>>()
    val notStartedData = MutableLiveData<NotifiBean>()
    val greetingList = MutableLiveData<GreetingList>()
    val starTagHintList = MutableLiveData<StarTagHintList>()
    val noticeList = MutableLiveData<ArrayList<NotifiData>>()
    val sysMsgList = MutableLiveData<SysMessageData>()
    val agreeResult = MutableLiveData<Boolean>()
    val cancelResult = MutableLiveData<Boolean>()
    val refuseResult = MutableLiveData<Boolean>()
    val receiveResult = MutableLiveData<Boolean>()
    val topOrDelResult = MutableLiveData<Boolean>()
    val callResult = MutableLiveData<String?>()
    private val noticeStatus = MutableLiveData<NoticeStatus>()

    /** The page's binding, so a finished request can stop its refresh and load-more. */
    @JvmField
    var bindng: ViewBinding? = null

    fun setBindng(binding: ViewBinding?) {
        bindng = binding
    }

    private fun finishLoading() {
        // Only these two binding types have their indicators stopped; a null or any other binding
        // is left alone.
        when (val b = bindng) {
            is FragmentOfficialMessageLayoutBinding -> b.refreshLayout.apply { finishRefresh(); finishLoadMore() }
            is FragmentNotifiNotstartedBinding -> b.refreshLayout.apply { finishRefresh(); finishLoadMore() }
        }
    }

    /**
     * Sends {"id": id} and posts true on success or false on failure. agree, cancel and refuse
     * share this path, each with its own LiveData.
     */
    private fun appointAction(id: String, result: MutableLiveData<Boolean>, block: suspend (HashMap<String, Any>) -> BaseBean<Any>) {
        request({ block(hashMapOf<String, Any>("id" to id)) }, { result.postValue(true) }, { result.postValue(false) })
    }

    fun agreeAppoint(id: String) = appointAction(id, agreeResult) { NetworkService.api.agreeAppoint(it) }

    fun cancelAppoint(id: String) = appointAction(id, cancelResult) { NetworkService.api.cancelAppoint(it) }

    fun refuseAppoint(id: String) = appointAction(id, refuseResult) { NetworkService.api.refuseAppoint(it) }

    /** type 1 pins the record, 3 unpins it, 2 deletes it. */
    fun topOrDelAppointRecord(id: String, type: Int) {
        request({ NetworkService.api.delAppointRecord(hashMapOf<String, Any>("id" to id, "type" to type)) },
            { topOrDelResult.postValue(true) }, { topOrDelResult.postValue(false) })
    }

    /**
     * Deleting is type 2 of the same request.
     */
    fun delAppointRecord(id: String) = topOrDelAppointRecord(id, 2)

    fun pubAppointPayer(page: Int, type: Int) {
        request({ NetworkService.api.pubAppointPayer(hashMapOf<String, Any>("page" to page, "pageSize" to 20, "type" to type)) }, {
            finishLoading()
            // The response is written back to JSON with Gson and read again as a NotifiBean.
            notStartedData.postValue(GsonUtils.fromJson(GsonUtils.toJson(it), NotifiBean::class.java))
        }, { finishLoading() }, false)
    }

    fun appointNotice() {
        request({ NetworkService.api.appointNotice() }, {
            finishLoading()
            noticeList.postValue(it)
        }, { finishLoading() }, false)
    }

    fun meetingList(refresh: Boolean) {
        // The current list is captured before the request. On a load-more, the new page is
        // appended into that same object and it is posted again, so observers get the same
        // instance with more items. A refresh, or having no list yet, replaces it.
        val old = greetingList.value
        request({ NetworkService.api.meetingList(pageParam(refresh, old?.lastId)) }, {
            finishLoading()
            if (!refresh && old != null) {
                old.list.addAll(it.list)
                old.hasMore = it.hasMore
                old.lastId = it.lastId
                greetingList.postValue(old)
            } else greetingList.postValue(it)
        }, { finishLoading() }, false)
    }

    fun starTagHintList(refresh: Boolean) {
        val old = starTagHintList.value
        request({ NetworkService.api.starTagHintList(pageParam(refresh, old?.lastId)) }, {
            finishLoading()
            if (!refresh && old != null) {
                old.list.addAll(it.list)
                old.hasMore = it.hasMore
                old.lastId = it.lastId
                starTagHintList.postValue(old)
            } else starTagHintList.postValue(it)
        }, { finishLoading() }, false)
    }

    /**
     * lastId is "0" on a refresh or when no page has loaded yet; otherwise the previous page's
     * lastId is sent. The page size is 20.
     */
    private fun pageParam(refresh: Boolean, lastId: String?): HashMap<String, Any> =
        hashMapOf("pageSize" to 20, "lastId" to if (refresh || lastId == null) "0" else lastId)

    fun receiveMeeting(id: String) {
        // No failure lambda is passed, so receiveResult is only ever set to true.
        request({ NetworkService.api.receiveMeeting(hashMapOf<String, Any>("id" to id)) }, { receiveResult.postValue(true) })
    }

    fun sendInvitMsg(userId: String) {
        // Posts the response's "chatId" entry, or null when the map has no such key.
        request({ com.mirotro.a30seconds.vm.sendInvitMsg(userId) }, { callResult.postValue(it["chatId"]) })
    }

    fun messageList(lastId: String) {
        // Each page replaces sysMsgList, and the caller supplies lastId.
        request({ NetworkService.api.messageList(hashMapOf<String, Any>("lastId" to lastId, "pageSize" to 20)) }, {
            sysMsgList.postValue(it)
        }, isShowDialog = false)
    }

    fun messageUnread() {
        request({ NetworkService.api.messageUnread() }, { unreadNum.postValue(it) }, isShowDialog = false)
    }

    fun queryNoticeStatus() {
        request({ com.mirotro.a30seconds.vm.queryNoticeStatus() }, {
            // The status is stored on LoginHelper as well as in the LiveData that getNoticeStatus
            // exposes read-only.
            LoginHelper.noticeStatus = it
            noticeStatus.postValue(it)
        }, isShowDialog = false)
    }

    fun getNoticeStatus(): LiveData<NoticeStatus> = noticeStatus

    fun changeNoticeStatus(param: Map<String, Any?>) {
        // The response is ignored.
        request({ NetworkService.api.changeNoticeStatus(param) }, { }, isShowDialog = false)
    }
}
