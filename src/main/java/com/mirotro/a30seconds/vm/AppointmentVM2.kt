/*
 * Loads appointment engagements, dynamics, comments, skills, titles, timing slots and price config
 * through `request` calls, and publishes each result to a `MutableLiveData` field that screens
 * observe. The paged loaders `getEngageList`, `dynamicList` and `commentsList` share one pattern.
 * A first page or refresh replaces the stored value. A later page appends its items, `hasMore` and
 * `lastId` to the stored object and then reassigns it. Three optional view bindings are kept so
 * that any load, whether it succeeds or fails, can stop the refresh and load-more indicators
 * through `finishReFreshAndLoadMore`.
 */
package com.mirotro.a30seconds.vm

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.WebViewActivity
import com.mirotro.a30seconds.bean.AppointChoiceTime
import com.mirotro.a30seconds.bean.AppointTimeData
import com.mirotro.a30seconds.bean.AppointmentBean
import com.mirotro.a30seconds.bean.CommentList
import com.mirotro.a30seconds.bean.DynamicData
import com.mirotro.a30seconds.bean.DynamicList
import com.mirotro.a30seconds.bean.OrderBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.databinding.ActivityDynamicDetailLayoutBinding
import com.mirotro.a30seconds.databinding.Fragment2AppointmentManBinding
import com.mirotro.a30seconds.databinding.Fragment2AppointmentWomanBinding
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.toast.ToastUtils

class AppointmentVM2 : GiftSendVM() {
    val appointList = MutableLiveData<AppointmentBean>()
    val dynamicList = MutableLiveData<DynamicList>()
    val dynamicDetail = MutableLiveData<DynamicData>()
    val vipPriceList = MutableLiveData<List<PrepaidBean>>()
    val commentList = MutableLiveData<CommentList>()
    val commentResult = MutableLiveData<Boolean>()
    val appointResult = MutableLiveData<Boolean>()
    var prepaidList = MutableLiveData<List<PrepaidBean>>()
    val callResult = MutableLiveData<String>()
    val skillList = MutableLiveData<MutableList<SkillData>>()
    val userTitleList = MutableLiveData<MutableList<SkillData>>()
    val pubResult = MutableLiveData<Boolean>()
    val engageTiming = MutableLiveData<MutableList<AppointTimeData>>()
    val engageResult = MutableLiveData<Boolean>()
    val choiceTimeResult = MutableLiveData<AppointChoiceTime>()
    var payType = 2
    val orderDetail = MutableLiveData<OrderBean>()
    val addStar = MutableLiveData<Boolean>()
    val deletePublish = MutableLiveData<Boolean>()


    /**
     * Any of these bindings may be null; the safe calls in `finishReFreshAndLoadMore` skip
     * whichever ones are not attached.
     */
    var mBinding: Fragment2AppointmentManBinding? = null
    var wBinding: Fragment2AppointmentWomanBinding? = null
    var dBinding: ActivityDynamicDetailLayoutBinding? = null
    var prepaidBean: PrepaidBean? = null

    fun getEngageList(type: Int, refresh: Boolean) {
        request({
            AppointmentVM2GetEngageList(type, refresh, this@AppointmentVM2).load()
        }, {
            // Indicators are stopped before the result is examined, so they end even when the page
            // turns out empty after filtering.
            finishReFreshAndLoadMore()
            // drop entries without a video
            if (it.list != null && it.list.size > 0) {
                // An explicit iterator lets items be removed during traversal without a
                // concurrent-modification error; for example, a page of three entries with an
                // empty `video` in the second leaves two.
                val iterator = it.list.iterator()
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next().video)) {
                        iterator.remove()
                    }
                }
            }
            if (refresh) {
                appointList.postValue(it)
            } else {
                // Appending requires that a refresh has already stored a value, because `value!!`
                // throws when none exists; the added items are the filtered page.
                appointList.value!!.list.addAll(it.list)
                appointList.value!!.hasMore = it.hasMore
                appointList.value!!.lastId = it.lastId
                // The list was mutated in place, so setting the same instance again is what
                // notifies observers.
                appointList.value = appointList.value
            }
        }, {
            finishReFreshAndLoadMore()
        }, false)
    }

    fun applaudEngage(type: Int, id: String) {
        request({
            ApplaudEngageRequest(type, id)()
        }, ApplaudEngageListener(type, this))
    }

    fun choiceTime(id: String) {
        request({
            ChoiceTimeRequest(id)()
        }, {
            choiceTimeResult.value = it
        })
    }

    fun invitAppoint(engageId: String, choiceId: String) {
        request({
            AppointmentVM2InvitAppoint(engageId, choiceId).load()
        }, {
            appointResult.postValue(true)
        }, {
            // The failure is always reported as false, but only an `AppException` also produces a
            // toast.
            appointResult.value = false
            if (it is AppException) {
                // 3903: balance not enough
                if (it.errCode == 3903) {
                    ToastUtils.show(R.string.app_balance_not_enough)
                    // After the balance message is shown, the recharge page opens so the user can
                    // top up.
                    goRecharge()
                } else {
                    ToastUtils.show(it.errorMsg)
                }
            }
        })
    }

    fun goRecharge() {
        val manRechargeUrl = Constant.agreements["manRechargeUrl"]
        // With no current activity the method returns before starting the page or logging the
        // event.
        val activity = AppManager.appManager.currentActivity() ?: return
        val intent = Intent(activity, WebViewActivity::class.java)
            .putExtra("url", manRechargeUrl + "?token=" + Constant.TOKEN)
        activity.startActivity(intent)
        CustomBuriedPoint.event("App_Into_PayView")
    }

    fun sendInvitMsg(userId: String, appointId: String) {
        request({
            sendInvitMsgBlock(userId, appointId)
        }, {
            // Observers receive the `chatId` entry of the response map, or null if the map lacks
            // that key.
            callResult.postValue(it["chatId"])
        }, sendInvitMsgOnError)
    }

    fun querySkillList() {
        request({
            AppointmentVM2QuerySkillList().load()
        }, {
            skillList.value = it
        })
    }

    fun queryUserTitle() {
        request({
            AppointmentVM2QueryUserTitle().load()
        }, {
            userTitleList.value = it
        })
    }

    fun getEngageTiming_2() {
        request({
            AppointmentVM2GetEngageTiming().load()
        }, {
            // A mutable copy is stored so the field's `MutableList` type is met.
            engageTiming.value = it.toMutableList()
        })
    }

    fun pubEngage(param: HashMap<String, Any>) {
        request({
            AppointmentVM2PubEngage(param).load()
        }, {
            pubResult.postValue(true)
        })
    }

    fun dynamicList(type: Int, page: Int) {
        request({
            AppointmentVM2DynamicList(type, page, this@AppointmentVM2).load()
        }, {
            finishReFreshAndLoadMore()
            // Page 1 replaces the stored list and any later page appends to it; as in
            // `getEngageList`, appending needs a page-1 result to be stored first.
            if (page == 1) {
                dynamicList.value = it
            } else {
                dynamicList.value!!.list.addAll(it.list)
                dynamicList.value!!.hasMore = it.hasMore
                dynamicList.value!!.lastId = it.lastId
                dynamicList.value = dynamicList.value
            }
        }, {
            finishReFreshAndLoadMore()
        }, false)
    }

    fun dynamicDetail(id: String, listener: OnResponseListener<AppException>?) {
        request({
            DynamicDetailRequest(id)()
        }, {
            // Failures are handed to `DynamicDetailError` together with the caller's listener, so
            // the caller learns of the error.
            dynamicDetail.postValue(it)
        }, DynamicDetailError(listener))
    }

    fun commentsList(engageId: String, refresh: Boolean) {
        request({
            CommentsListRequest(engageId, refresh, this@AppointmentVM2)()
        }, {
            finishReFreshAndLoadMore()
            // A refresh replaces the comments, and otherwise the new page is merged into the
            // existing object and reassigned to notify observers.
            if (refresh) {
                commentList.value = it
            } else {
                commentList.value!!.list.addAll(it.list)
                commentList.value!!.hasMore = it.hasMore
                commentList.value!!.lastId = it.lastId
                commentList.value = commentList.value
            }
        }, {
            finishReFreshAndLoadMore()
        }, false)
    }

    /**
     * Every indicator on every attached binding is stopped because the method does not know which
     * screen or gesture started the load.
     */
    private fun finishReFreshAndLoadMore() {
        wBinding?.refreshLayout?.finishLoadMore()
        wBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()
        mBinding?.refreshLayout?.finishRefresh()
        dBinding?.refreshLayout?.finishLoadMore()
        dBinding?.refreshLayout?.finishRefresh()
    }

    fun comments(engageId: String, content: String, replyUserId: String, replyDissId: String?) {
        request({
            CommentsRequest(engageId, content, replyUserId, replyDissId)()
        }, {
            // Only success is published; a failed comment leaves `commentResult` unchanged.
            commentResult.postValue(true)
        })
    }

    fun addStarTag(id: String, type: Int, listener: OnResponseListener<Boolean>?) {
        request({
            // The caller's listener goes to both the success and error handlers, and the success
            // handler also gets this view model and `type`.
            AddStarTagRequest(id, type)()
        }, AddStarTagListener(listener, this, type), AddStarTagError(listener))
    }

    fun getConfig() {
        request({
            AppointmentVM2GetConfig().load()
        }, {
            // The price config is published to `vipPriceList`, not to `prepaidList`.
            vipPriceList.postValue(it)
        })
    }

    fun deletePublish(id: String) {
        request({
            DeletePublishRequest(id)()
        }, {
            // Only success is signalled; observers see no value when the delete fails.
            deletePublish.postValue(true)
        })
    }
}
