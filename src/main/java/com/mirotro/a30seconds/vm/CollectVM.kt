/*
 * Wraps five backend calls for chat and call screens. Each method runs `request` with a block that
 * calls `NetworkService.api`, and its success lambda publishes the result into one of five
 * LiveData fields the UI observes. Callers trigger a method, then read the matching LiveData.
 * `getChatRecord`, `getConfig` and `getChatUserInfo` assign `value`, which LiveData requires on
 * the main thread; the others use `postValue`.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.CallConfigBean
import com.mirotro.a30seconds.bean.CallUserInfo
import com.mirotro.a30seconds.bean.ChatRecordListBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService

class CollectVM: BaseViewModel() {
    val chatRecord = MutableLiveData<ChatRecordListBean>()
    val sendInviteMsg = MutableLiveData<String>()
    val configData = MutableLiveData<CallConfigBean>()
    val chatInfo = MutableLiveData<CallUserInfo>()
    val unLockInfo = MutableLiveData<Boolean>()
    /**
     * `param` is passed through unchanged, and on failure `chatRecord` keeps whatever it last
     * held.
     */
    fun getChatRecord(param:Map<String, Any?>){
        request(
            block = {
                NetworkService.api.getChatRecord(param)
            },
            success = {
                chatRecord.value = it
            },
            error = {
                // failures are ignored
            },
            isShowDialog = false
        )
    }
    /**
     * Only `userId` varies: `chatType` is always "4", and `appointId` and `appointType` are empty.
     * Observers of `sendInviteMsg` receive the response's "chatId" entry, not the whole response.
     */
    fun sendInvitMsg(userId: String){
        request(
            block = {
                val param = HashMap<String,String>()
                param["oppoUserId"] = userId
                param["appointId"] = ""
                param["appointType"] = ""
                param["chatType"] = 4.toString()
                NetworkService.api.sendInvitMsg(param)
            },
            success = {
                sendInviteMsg.postValue(it["chatId"])
            },
            error = {
                // failures are ignored
            }
        )
    }

    /**
     * Only the `deductConfig` part of the response is kept.
     */
    fun getConfig(){
        request(
            block = {
                NetworkService.api.getCallConfig()
            },
            success = {
                configData.value = it.deductConfig
            },
            isShowDialog = false
        )
    }

    fun getChatUserInfo(userId: String){
        request(
            block = {
                NetworkService.api.getChatUserInfo(userId)
            },
            success = {
                chatInfo.value = it
            },
            isShowDialog = false
        )
    }

    /**
     * Only true is ever posted, so each successful unlock re-emits true; a failure posts nothing.
     */
    fun unlockInfo(param: Map<String, Any?>){
        request(
            block = {
                NetworkService.api.unlockInfo(param)
            },
            success = {
                unLockInfo.postValue(true)
            }
        )
    }

}
