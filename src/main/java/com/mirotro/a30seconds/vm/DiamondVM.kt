/*
 * Fetches diamond, task and user data through NetworkService.api and publishes each result to its
 * own MutableLiveData for observers. Each public method starts one independent call. getUserInfo_2
 * also copies the stored tokens onto the fetched user and saves it through LoginHelper. Most calls
 * go through request, while getUserTaskProgress uses launch with Repository.preprocessData.
 */
package com.mirotro.a30seconds.vm

import androidx.lifecycle.MutableLiveData
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.DiamondWithDrawList
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.TaskListBean
import com.mirotro.a30seconds.bean.TaskProgressBean
import com.mirotro.a30seconds.bean.UserTransRecordListBean
import com.mirotro.a30seconds.comm.launch
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil

class DiamondVM : BaseViewModel() {
    val taskList = MutableLiveData<TaskListBean>()
    val diamondRecord = MutableLiveData<UserTransRecordListBean>()
    val taskProgress = MutableLiveData<TaskProgressBean>()
    val diamondWithdrawList = MutableLiveData<List<DiamondWithDrawList>>()
    val diamondWithdrawal = MutableLiveData<Map<String, String>>()
    val freezeDiamond = MutableLiveData<Map<String, String>>()
    val userInfo = MutableLiveData<LoginBean>()

    fun getMisdiaList() {
        request({ NetworkService.api.getMisdiaList() }, {
            taskList.value = it
        }, isShowDialog = false)
    }

    fun getDiamondRecord(param: Map<String, Any?>) {
        request({ NetworkService.api.getDiamondRecord(param) }) {
            diamondRecord.value = it
        }
    }

    fun getFreezeDiamond_2() {
        request({ NetworkService.api.getFreezeDiamond() }, {
            freezeDiamond.value = it
        }, isShowDialog = false)
    }

    fun getUserTaskProgress() {
        launch({
            // Only the data field of the preprocessed response reaches taskProgress; any failure
            // goes to the handler below, which toasts the exception message.
            taskProgress.value = Repository.preprocessData(NetworkService.api.getUserTaskProgress()).data
        }, {
            ToastUtil.showShort(it.message)
        })
    }


    fun diamondWithdrawList() {
        request({ NetworkService.api.diamondWithdrawList() }) {
            diamondWithdrawList.value = it
        }
    }

    fun diamondWithdrawal(param: Map<String, Any?>) {
        request({ NetworkService.api.diamondWithdrawal(param) }) {
            // postValue queues the update, so observers get it after this callback returns, unlike
            // the direct value assignments elsewhere.
            diamondWithdrawal.postValue(it)
        }
    }

    fun getUserInfo_2() {
        request({ NetworkService.api.getUserInfo(hashMapOf()) }, {
            userInfo.postValue(it)
            //保存token
            it.token = Constant.TOKEN!!
            it.refreshToken = Constant.REFRESH_TOKEN!!
            //保存用户信息
            LoginHelper.saveUserInfo(it)
        }, isShowDialog = false)
    }
}
