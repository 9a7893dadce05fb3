/*
 * Loads and saves star tags and match filters through NetworkService.api, and publishes each
 * result in a LiveData field the screen observes. Calls run through the request or launch helpers.
 * Responses from launch blocks pass through Repository.preprocessData before their data is read.
 * Saving a filter reloads the star tag list, so data refreshes after setMatchFilter.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.bean.MatchFilterInfo
import com.mirotro.a30seconds.bean.StarTagListBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.ToastUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class StarTagActivityVM : BaseViewModel() {
    val data = MutableLiveData<ArrayList<StarTagListBean>>()
    val addStar = MutableLiveData<Boolean>()

    fun starList() {
        request({ NetworkService.api.getStarTagList() }, { data.value = it })
    }

    fun addStarTag(id: String) {
        // Posts true once preprocessData returns without throwing. Any error posts false and shows
        // its message as a toast.
        launch(block = {
            Repository.preprocessData(NetworkService.api.setStarTag(id)).data
            addStar.postValue(true)
        }, error = {
            addStar.postValue(false)
            ToastUtil.showShort(it.message)
        })
    }

    val filterData = MutableLiveData<MatchFilterInfo>()
    val matchBean = MutableLiveData<MatchBean>()
    fun getMatchFilter() {
        launch({
            val info = Repository.preprocessData(NetworkService.api.getMatchFilter()).data
            // Clamp the filter values to sane defaults
            info?.run {
                // The order matters because ageMax is checked against the already-clamped ageMin.
                // For example, creditRange 0, ageMin 16 and ageMax 15 become 1, 18 and 100.
                creditRange = if (creditRange > 1) creditRange else 1
                ageMin = if (ageMin >= 18) ageMin else 18
                ageMax = if (ageMax < ageMin) 100 else ageMax
            }
            // A null info is posted as null.
            filterData.postValue(info)
        })

    }

    fun setMatchFilter(body: MatchFilterInfo) {
        launch({
            val requestBody = Gson().toJson(body)
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            Repository.preprocessData(NetworkService.api.setMatchFilter(requestBody)).data
            // Runs only if the save did not throw, which refreshes data.
            starList()
        })

    }

    /**
     * 匹配（会话链接）
     */
    fun converseConnect(param: Map<String, Any?>) {
        request(block = { NetworkService.api.converseConnect(param) },
            success = { matchBean.postValue(it) },
        )
    }

    val sendInviteMsg = MutableLiveData<Boolean?>()

    //发起邀请消息
    fun sendInvitMsg(userId: String) {
        // The error block is empty, so a failed invite leaves sendInviteMsg unchanged.
        request(block = {
            val params = HashMap<String, Any>()
            params["oppoUserId"] = userId
            params["appointId"] = ""
            params["appointType"] = ""
            params["chatType"] = "1"
            NetworkService.api.sendInvitMsg(params)
        }, success = {
            sendInviteMsg.postValue(true)
        }, error = {
        })
    }


}
