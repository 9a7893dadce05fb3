/*
 * Holds the state behind the appointment screens: two paged task lists, results of inviting,
 * publishing and closing tasks, price and top-up options, and order creation. Each public method
 * builds a parameter map and passes a network call to the base helpers launch or request. It then
 * pushes the outcome into a LiveData field that observers read. Paging needs page 1 loaded first,
 * because later pages are appended to the list already held. The two binding fields are used only
 * by error handlers, to stop the refresh and load-more animations.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.AppointmentManBean
import com.mirotro.a30seconds.bean.AppointmentWomanBean
import com.mirotro.a30seconds.bean.OrderBean
import com.mirotro.a30seconds.bean.PrepaidBean
import com.mirotro.a30seconds.bean.PriceConfigData
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.databinding.FragmentAppointmentManBinding
import com.mirotro.a30seconds.databinding.FragmentAppointmentWomanBinding
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil

class AppointmentVM : BaseViewModel() {
    /**
     * getPayerList replaces this on page 1 and appends to its list on later pages.
     */
    val dataMan = MutableLiveData<AppointmentManBean>()
    val dataWoman = MutableLiveData<AppointmentWomanBean>()
    val appointResult = MutableLiveData<Boolean>()//预约
    val payerPubResult = MutableLiveData<Boolean>()//发布任务
    val profitPubResult = MutableLiveData<Boolean>()//发布任务
    var prepaidList = MutableLiveData<List<PrepaidBean>>()//充值项
    val shutDownResult = MutableLiveData<Boolean>()//关闭任务
    val callResult = MutableLiveData<String>()//通话
    val priceConfigResult = MutableLiveData<ArrayList<PriceConfigData>>()//价格设置
    /**
     * Public and nullable; the error handlers reach these through safe calls, so nothing happens
     * while they are null.
     */
    var mBinding: FragmentAppointmentManBinding? = null//刷新
    var wBinding: FragmentAppointmentWomanBinding? = null//刷新

    /**
     * 获取发布列表
     */
    fun getPayerList(page: Int, speechType: Int?) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["page"] = page
            // Page size is fixed at 10 on every request, and speechType is sent only when it is
            // not null.
            params["pageSize"] = 10
            if (speechType != null)
                params["speechType"] = speechType

            val data = Repository.preprocessData(NetworkService.getApi().getPayerList(params)).data
            // Page 1 replaces the whole bean; any other page needs dataMan to already hold a
            // value, or the !! throws.
            if (page == 1) {
                dataMan.value = data!!
            } else {
                // Appends into the list of the current bean, e.g. 10 items after page 1 become 20
                // after page 2. Reassigning the same object makes LiveData dispatch to observers
                // again.
                dataMan.value!!.list.addAll(data!!.list)
                dataMan.value = dataMan.value
            }
        }, onError = {
            ToastUtil.showShort(it.message)
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
            wBinding?.refreshLayout?.finishRefresh()
            wBinding?.refreshLayout?.finishLoadMore()
        })
    }

    /**
     * 获取发布列表
     */
    fun getProfitList(page: Int, speechType: Int?) {
        launch({
            val params: HashMap<String, Any> = HashMap()
            params["page"] = page
            params["pageSize"] = 10
            if (speechType != null)
                params["speechType"] = speechType

            // Same paging rules as getPayerList, but into dataWoman; its error handler stops only
            // the wBinding refresh layout.
            val data = Repository.preprocessData(NetworkService.getApi().getProfitList(params)).data
            if (page == 1) {
                dataWoman.value = data!!
            } else {
                dataWoman.value!!.list.addAll(data!!.list)
                dataWoman.value = dataWoman.value
            }
        }, onError = {
            ToastUtil.showShort(it.message)
            wBinding?.refreshLayout?.finishRefresh()
            wBinding?.refreshLayout?.finishLoadMore()
        })
    }

    /**
     * 发起邀请
     */
    fun invitAppoint(type: Int, appointId: Int) {
        launch({
            val param: HashMap<String, Any> = HashMap()
            param["type"] = type
            param["appointId"] = appointId
            Repository.preprocessData(NetworkService.getApi().invitAppoint(param)).data
            // Success posts true here, while the error handler sets false, so observers get one
            // result per attempt.
            appointResult.postValue(true)
        }, onError = {
            appointResult.value = false

            if (it.errCode == 3903) {
                // For error code 3903 the balance-not-enough message is shown and the top-up
                // options are fetched; any other error shows the server's errorMsg.
                ToastUtil.showShort(App.app!!.getString(R.string.app_balance_not_enough))
                getPrepaidList_2()
            } else {
                ToastUtil.showShort(it.errorMsg)
            }
        })
    }


    /**
     * 与指定用户建立会话
     */
    fun converseConnect(userId: String, type: Int) {
        // Both callbacks are empty, so this method does nothing with the response or the error.
        request({
            val param: HashMap<String, Any> = HashMap()
            param["userId"] = userId
            param["type"] = type
            NetworkService.getApi().converseConnect(param)
        }, onSuccess = {
        }, onError = {
        })
    }

    /**
     * 发送私聊通话邀请消息
     */
    fun sendInvitMsg(userId: String, appointId: Int, appointType: Int) {
        // On success the chatId entry of the response map is posted to callResult; the error
        // callback is empty.
        request({
            val param: HashMap<String, Any> = HashMap()
            param["oppoUserId"] = userId
            param["appointId"] = appointId
            param["appointType"] = appointType
            param["chatType"] = "2"
            NetworkService.getApi().sendInvitMsg(param)
        }, onSuccess = {
            callResult.postValue(it["chatId"])
        }, onError = {

        })
    }

    /**
     * 发布任务
     */
    fun pubAppointPayer(reward: Int, voiceId: String, time: String) {
        // Runs without the loading dialog and reports only success, through payerPubResult; the
        // reward argument is sent under the key price.
        request({
            val param: HashMap<String, Any> = HashMap()
            param["price"] = reward
            param["voiceId"] = voiceId
            param["appointTime"] = time
            NetworkService.getApi().pubAppointPayer(param)
        }, onSuccess = {
            payerPubResult.postValue(true)
        }, isShowDialog = false)
    }

    /**
     * 发布任务
     */
    fun pubAppointProfit(price: Int, voiceId: String, time: String) {
        // Same as pubAppointPayer, but it reports through profitPubResult and sends the price
        // argument under the key reward.
        request({
            val param: HashMap<String, Any> = HashMap()
            param["appointTime"] = time
            param["reward"] = price
            param["voiceId"] = voiceId
            NetworkService.getApi().pubAppointProfit(param)
        }, onSuccess = {
            profitPubResult.postValue(true)
        }, isShowDialog = false)
    }

    /**
     * 获取价格配置
     */
    fun getPriceConfig() {
        // Stores the returned price list in priceConfigResult, without a loading dialog.
        request({
            NetworkService.getApi().getPriceConfig()
        }, onSuccess = {
            priceConfigResult.value = it
        }, isShowDialog = false)
    }

    /**
     * 关闭发布任务
     */
    fun shutDownPub(id: Int) {
        // Only success is signalled; within this class shutDownResult is never set to false.
        request({
            val param: HashMap<String, Any> = HashMap()
            param["appointId"] = id
            NetworkService.getApi().shutDownPub(param)
        }, onSuccess = {
            shutDownResult.postValue(true)
        })
    }

    /**
     * 获取充值项
     */
    fun getPrepaidList_2() {
        launch({
            //女用户不查询充值项
            if (LoginHelper.isWoman())
                return@launch
            val param: HashMap<String, Any> = HashMap()
            param["type"] = 1

            val data = Repository.preprocessData(NetworkService.getApi().getPrepaidList(param)).data
            prepaidList.postValue(data!!)
        }, onError = {
            ToastUtil.showShort(it.message)
        })
    }

    /**
     * Payment type sent by the private createOrder; it starts at 2.
     */
    var payType = 2

    val orderDetail = MutableLiveData<OrderBean>()//订单相关信息
    /**
     * Selected top-up item; the private createOrder refuses to build an order while it is null or
     * its id is 0.
     */
    var prepaidBean: PrepaidBean? = null

    /**
     * 创建订单
     */
    fun createOrder(param: Map<String, Any?>) {
        request({
            NetworkService.getApi().createOrder(param)
        }, onSuccess = {
            orderDetail.postValue(it)
        })
    }

    /**
     * 查询订单
     */
    fun payQueryOrder(order: String) {
        // The response is not stored anywhere, and the call runs without the loading dialog.
        request({
            val param = HashMap<String, Any>()
            param["order"] = order
            NetworkService.getApi().payQueryOrder(param)
        }, onSuccess = {
        }, isShowDialog = false)
    }

    /**
     * 下单支付
     */
    private fun createOrder() {
        // Here a toast asks the user to choose a coin amount first, and no request is made.
        if (prepaidBean == null || prepaidBean?.id == 0) {
            ToastUtil.showShort("请先选择充值的金币数量");
            return
        }
        val params = HashMap<String, Any>()
        // Only the item id and payType are sent; the public overload then posts the created order
        // to orderDetail.
        params["prepaid"] = prepaidBean!!.id
        params["payType"] = payType
        createOrder(params)
    }

    /**
     * Plain state kept on the view model; nothing in this class reads it.
     */
    var tabIndex = 0
}
