/*
 * Fetches recommended and nearby user pages and keyword search results, publishing each through
 * LiveData, and sends a chat invite whose returned chat id is also published. Recommended and
 * nearby lists both post to userListData, so the last page posted by either supplies the lastId
 * cursor for the next non-refresh call. Anchors, as reported by LoginHelper, get the certified
 * endpoints and other users get the ordinary ones.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.bean.UserListBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.LoginHelper

class UserListVM : GiftSendVM() {

    val userListData = MutableLiveData<UserListBean>()

    val searchResult = MutableLiveData<UserListBean>()

    val sendInviteMsg = MutableLiveData<String>()

    /**
     * searchUser sends this cursor as it is, while the list methods read lastId from the posted
     * page.
     */
    var lastId = "0"

    fun recommendList(refresh: Boolean = false) {
        request({
            val map = HashMap<String, Any>()
            map["first"] = if (refresh) 1 else 0
            map["pageSize"] = 20
            // A refresh, or no page posted yet, restarts from 0; otherwise paging continues after
            // the last posted page.
            map["lastId"] = if (!refresh && userListData.value != null) {userListData.value!!.lastId} else 0

            if (LoginHelper.isAnchor()){
                NetworkService.api.certifiedRecommendList(map)
            }else{
                NetworkService.api.ordinaryRecommendList(map)
            }
        }, {
            userListData.postValue(it)
        }, isShowDialog = false)
    }

    fun nearList(refresh: Boolean = false){
        request({
            val map = HashMap<String, Any>()
            map["pageSize"] = 20
            map["lastId"] = if (!refresh && userListData.value != null) {userListData.value!!.lastId} else 0

            if (LoginHelper.isAnchor()){
                NetworkService.api.certifiedNearList(map)
            }else{
                NetworkService.api.ordinaryNearList(map)
            }
        },{
            userListData.postValue(it)
        }, isShowDialog = false)
    }

    /**
     * Results go to searchResult, apart from userListData, and this call keeps request's default
     * dialog setting.
     */
    fun searchUser(keyWords: String){
        request({
            val map = HashMap<String, Any>()
            map["pageSize"] = 20
            map["keyWords"] = keyWords
            map["lastId"] = lastId

            NetworkService.api.searchUser(map)
        },{
            searchResult.postValue(it)
        })
    }

    fun sendInviteMsg(userId: String){
        request({
            val map = HashMap<String, Any>()
            map["oppoUserId"] = userId
            map["appointId"] = ""
            map["appointType"] = ""
            map["chatType"] = "4"

            NetworkService.api.sendInvitMsg(map)
        },{
            // Publishes the response's chatId entry; on failure the empty handler runs and nothing
            // is posted.
            sendInviteMsg.postValue(it["chatId"])
        },{
            // errors are ignored here
        })
    }
}
