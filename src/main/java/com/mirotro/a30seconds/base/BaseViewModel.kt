/*
 * Base view model that lazily builds a UIChange holder of one-shot events for dialogs, toasts and
 * layout state, and checks for updates by sending a version number through request into
 * updateResult.
 */
package com.mirotro.a30seconds.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirotro.a30seconds.bean.VersionUpdateData
import com.mirotro.a30seconds.comm.SingleLiveEvent
import com.mirotro.a30seconds.comm.request
import com.mirotro.a30seconds.net.NetworkService

open class BaseViewModel : ViewModel(), LifecycleObserver {
    //公用UI事件
    inner class UIChange {
        //弹窗
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Void>() }

        //Toast
        val toastEvent by lazy { SingleLiveEvent<String>() }

        //多状态布局。
        val multiState by lazy { SingleLiveEvent<String>() }
    }

    val defUI: UIChange by lazy { UIChange() }


    /**
     * 升级检测
     */
    val updateResult=MutableLiveData<VersionUpdateData>()
    fun checkUpdate(versionNumber:Int){
        request({
            val map= HashMap<String, Any>()
            map["versionNumber"]= versionNumber
            NetworkService.api.versionUpdate(map)
        },{
            // setValue is used here, so this callback must run on the main thread; observers of
            // updateResult get the latest reply.
            updateResult.value=it

        }, isShowDialog = false, isShowError = false)
    }
}
