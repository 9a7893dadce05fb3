/*
 * Wraps the app's network calls for star tags, match filters, connections, invites and star marks,
 * each run through request with a call lambda and a success callback. Each callback publishes its
 * result to one of the LiveData fields, which observers read. setMatchFilter sends the filter as a
 * JSON body and then reloads the tag list through starList. getStarMarkList uses the last posted
 * page's lastId as the cursor for the next page.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.MatchBean
import com.mirotro.a30seconds.bean.MatchFilterInfo
import com.mirotro.a30seconds.bean.StarTagListBean
import com.mirotro.a30seconds.bean.UserListBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.utils.ToastUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class StarMarkVM : BaseViewModel() {

    /**
     * Set with value rather than postValue in starList, and LiveData's setValue must run on the
     * main thread.
     */
    val data = MutableLiveData<ArrayList<StarTagListBean>>()

    val addStar = MutableLiveData<Boolean>()
    val filterData = MutableLiveData<MatchFilterInfo>()
    val matchBean = MutableLiveData<MatchBean>()
    val sendInviteMsg = MutableLiveData<String>()
    val starMarkNum = MutableLiveData<Map<String, String>>()
    val starMarkList = MutableLiveData<UserListBean>()

    fun starList(){
        request({ NetworkService.api.getStarTagList() },{
            data.value = it
        })
    }

    fun addStarTag(id: String,type:Int){
        request({NetworkService.api.setStarTag(id, type)},{
            // Posts true only when type is 1, so type 0 or any other value posts false.
            addStar.postValue(type==1)
        })
    }

    fun getMatchFilter(){
        request({ NetworkService.api.getMatchFilter() },{
            filterData.postValue(it)
        })
    }

    fun setMatchFilter(body: MatchFilterInfo){
        request({
                NetworkService.api.setMatchFilter(
                        Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
        },{
            if(body.reset == 1) ToastUtil.showShort("已重置")
            // After the filter is saved, the tag list is fetched again so it reflects the new
            // filter.
            starList()
        })
    }

    fun converseConnect(param: Map<String, Any?>){
        request({ NetworkService.api.converseConnect(param) },{
            matchBean.postValue(it)
        })
    }

    fun sendInviteMsg(userId: String){
        request({
            val body = HashMap<String, String>()
            body["oppoUserId"] = userId
            body["appointId"] = ""
            body["appointType"] = ""
            body["chatType"] = "1"
            NetworkService.api.sendInvitMsg(body)
        },{
            sendInviteMsg.postValue(it["chatId"])
        },{

        })
    }

    // JVM name differs from the starMarkNum property getter to avoid a signature clash
    @JvmName("getStarMarkNum_2")
    fun getStarMarkNum_2() {
        request({NetworkService.api.getStarMarkNum()},{
            starMarkNum.postValue(it)
        })
    }

    fun getStarMarkList(refresh: Boolean = false) {
        request({
            val body = HashMap<String, Any>()
            // Pages hold 20 items.
            body["pageSize"] = 20
            // continue after the last loaded item unless refreshing
            body["lastId"] = if (refresh || starMarkList.value == null) 0 else starMarkList.value!!.lastId
            NetworkService.api.getStarMarkList(body)
        },{
            // Each page replaces the stored value instead of appending, so observers get one page
            // at a time, and the next call reads lastId from this page.
            starMarkList.postValue(it)
        })
    }

}
