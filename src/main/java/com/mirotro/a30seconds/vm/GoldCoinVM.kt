/*
 * Gold coin screen logic: each method sends one request through NetworkService and puts the reply
 * into a LiveData field that observers read. List queries go through launch, with failures shown
 * as a short toast. Order and task calls go through request, whose success callback fills the
 * field.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.OrderBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.TaskListBean
import com.mirotro.a30seconds.bean.UserTransRecordListBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.ToastUtil

class GoldCoinVM : BaseViewModel() {
    /**
     * Plain fields rather than LiveData, so changing them notifies no observer.
     */
    var prepaidBean: PrepaidBean? = null
    val prepaidList = MutableLiveData<MutableList<PrepaidBean>>()
    val coinRecord = MutableLiveData<UserTransRecordListBean>()
    val orderDetail = MutableLiveData<OrderBean>()
    val taskList = MutableLiveData<TaskListBean>()
    val getGold = MutableLiveData<Boolean>()
    var payType = 2
        /*
        * 查询充值选项列表
        * */
    fun getPrepaidList_2() {

        // The list query always sends "type" 1; preprocessData unwraps the reply, and the nullable
        // cast lets null data set a null list.
        launch(
            { prepaidList.value = Repository.preprocessData(NetworkService.api.getPrepaidList(hashMapOf("type" to 1)))
                .data as ArrayList<PrepaidBean>? },
            { ToastUtil.showShort(it.message) }
        )
    }
    /*
       * 查询金币记录(明细)
       * */
    fun getCoinRecord(param:Map<String, Any?>) {

        launch(
            { coinRecord.value = Repository.preprocessData(NetworkService.api.getCoinRecord(param))
                .data as UserTransRecordListBean? },
            { ToastUtil.showShort(it.message) }
        )
    }
    /*查询支付订单*/
    fun payQueryOrder(order:String) {
        request(
            { NetworkService.api.payQueryOrder(hashMapOf("order" to order)) },
            { },
            isShowDialog = false
        )
    }
    /*创建订单*/
    fun createOrder(param:Map<String, Any?>) {
        // postValue can be called from any thread and applies the order on the main thread later,
        // unlike the direct value assignment used by goldTaskList.
        request(
            { NetworkService.api.createOrder(param) },
            { orderDetail.postValue(it) }
        )
    }
    /*查询金币任务列表*/
    fun goldTaskList() {
        request(
            { NetworkService.api.goldTaskList() },
            { taskList.value = it }
        )
    }
    /*领取任务奖励*/
    fun receiveGoldTask(id:Int) {
        // Success posts only true, so observers see a claim but not which task id it was for.
        request(
            { NetworkService.api.receiveGoldTask(hashMapOf("id" to id)) },
            { getGold.postValue(true) }
        )
    }
}
