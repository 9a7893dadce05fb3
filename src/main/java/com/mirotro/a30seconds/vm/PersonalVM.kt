/*
 * Runs profile-related network calls through the shared request helper and exposes each result in
 * its own MutableLiveData for observers. Each method builds its parameters, calls one
 * NetworkService.api endpoint, and on success posts either the response or a flag with postValue.
 * The three paged lists keep their cursor inside the LiveData itself: the next lastId is read from
 * the last posted value. Because postValue delivers later, a second call made before the previous
 * page arrives reuses the old lastId.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.bean.DynamicMineData
import com.mirotro.a30seconds.bean.PersonalInfoBean
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService
import java.util.HashMap

class PersonalVM : MatchFragmentVM() {

    val publishList = MutableLiveData<DynamicList>()
    val personInfo = MutableLiveData<PersonalInfoBean>()
    val sendInviteMsg = MutableLiveData<String>()
    val likedMineList = MutableLiveData<DynamicMineData>()
    val discussMineList = MutableLiveData<DynamicMineData>()
    val engageResult = MutableLiveData<Boolean>()
    val addStar = MutableLiveData<Boolean>()
    val deletePublish = MutableLiveData<Boolean>()

    fun getPersonalInfo(uid: String) {
        request({ NetworkService.api.personalInfo(uid) }, { personInfo.postValue(it) }, refresh = false)
    }

    fun sendInviteMsg(userId: String) {
        request({
            val map = HashMap<String, String>()
            map["oppoUserId"] = userId
            map["appointId"] = ""
            map["appointType"] = ""
            map["chatType"] = "4"
            NetworkService.api.sendInvitMsg(map)
        }, { sendInviteMsg.postValue(it["chatId"]) }, {})
    }

    fun getLikedMineList(refresh: Boolean = false) {
        request({
            val map = HashMap<String, Any>()
            map["pageSize"] = 20
            // The cursor is "0" when refreshing or before any page has arrived; otherwise it
            // continues from the last page, e.g. after a page with lastId 57, refresh=false sends
            // lastId 57.
            map["lastId"] = if (refresh || likedMineList.value == null) "0" else likedMineList.value!!.lastId
            NetworkService.api.getLikedMineList(map)
        }, { likedMineList.postValue(it) }, refresh = refresh)
    }

    fun getDiscussMineList(refresh: Boolean = false) {
        request({
            val map = HashMap<String, Any>()
            map["pageSize"] = 20
            map["lastId"] = if (refresh || discussMineList.value == null) "0" else discussMineList.value!!.lastId
            NetworkService.api.getDiscussMineList(map)
        }, { discussMineList.postValue(it) }, refresh = refresh)
    }

    fun myPublish(refresh: Boolean = false, userId: String) {
        request({
            val map = HashMap<String, Any>()
            map["pageSize"] = 20
            map["lastId"] = if (refresh || publishList.value == null) "0" else publishList.value!!.lastId
            map["uid"] = userId
            NetworkService.api.myPublish(map)
        }, { it ->
            it.isRefresh = refresh
            // isRefresh is stamped on the response before posting so observers can tell a reloaded
            // list from an appended page; refresh still picks the cursor, but request always gets
            // refresh = false here.
            publishList.postValue(it)
        }, refresh = false)
    }


    fun applaudEngage(type: Int, id: String) {
        request({
            val map = HashMap<String, Any>()
            map["type"] = type
            map["engageId"] = id
            NetworkService.api.applaudEngage(map)
        }, {
            // The posted value reflects only which type was sent, true for type 1 and false for
            // any other.
            if (type == 1)
                engageResult.postValue(true)
            else
                engageResult.postValue(false)
        }, refresh = false)
    }

    fun addStarTag(id: String, type: Int) {
        request({
            // On success addStar posts whether type was 1.
            NetworkService.api.setStarTag(id, type)
        }, { addStar.postValue(type == 1) })
    }

    fun deletePublish(id: String) {
        request({
            val map = HashMap<String, Any>()
            map["engageId"] = id
            NetworkService.api.deletePublish(map)
        }, {
            // Only true is posted, never the id, so observers must track which item was deleted
            // themselves.
            deletePublish.postValue(true)
        })
    }
}
