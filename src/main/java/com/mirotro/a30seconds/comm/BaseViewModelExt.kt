/*
 * Runs view-model work in viewModelScope and turns its outcome into UI events. request optionally
 * shows a loading dialog and runs a suspend call that returns a BaseBean. It passes data to the
 * success callback only when the code is 0, and sends every failure through ExceptionHandle to an
 * optional toast, a timeout state and the error callback. launcher runs a plain block on the IO
 * dispatcher, and the two toRequestBody helpers serialize a map to a JSON body with Gson.
 */
package com.mirotro.a30seconds.comm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.base.BaseViewModel
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.Error
import com.mirotro.a30seconds.net.ExceptionHandle
import com.mirotro.a30seconds.utils.GsonUtils
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 网络请求 简易封装
 */
fun <T> BaseViewModel.request(
    block: suspend CoroutineScope.() -> BaseBean<T>,//请求体
    success: (T) -> Unit = {},//成功回调
    error: (Throwable) -> Unit = {},//失败回调 可不给
    isShowDialog: Boolean = true,//是否显示加载框
    isShowErr: Boolean = true,//是否显示错误Toast 不显示可自己根据错误码处理
    loadingMessage: String = App.app!!.getString(R.string.app_networking),//加载框提示内容
    // Other names the callers give the same options; onSuccess comes last so a trailing lambda is the success callback.
    isShowError: Boolean = isShowErr, isShowToast: Boolean = isShowError, isShowErrorToast: Boolean = isShowToast,
    isShowProgressHUD: Boolean = isShowDialog, isNeedShowLoading: Boolean = isShowProgressHUD,
    showLoading: Boolean = isNeedShowLoading, refresh: Boolean = showLoading, tipMsg: String = loadingMessage,
    onError: (AppException) -> Unit = error, onSuccess: (T) -> Unit = success
) {
    viewModelScope.launch {
        runCatching {
            // refresh is the end of the chain of aliases that starts at isShowDialog, so setting
            // any one of them controls the dialog; for example, isShowDialog = false with no other
            // alias given makes refresh false.
            if (refresh) defUI.showDialog.postValue(tipMsg)
            block()//请求体
        }.onSuccess { response ->
            defUI.dismissDialog.call()
            // Unwrapping has its own runCatching, so a non-zero code, a null data or an exception
            // thrown by onSuccess is handled the same way as a failed call.
            runCatching {
                executeResponse(response) {//请求成功
                    onSuccess(it)//脱壳
                }
            }.onFailure { e ->
                val exp = ExceptionHandle.handleException(e)//错误转译
                if (isShowErrorToast) defUI.toastEvent.postValue(exp.errorMsg)
                // Only a timeout also posts the timeout value to multiState; any other error
                // leaves that state unchanged.
                if (Error.TIMEOUT_ERROR.key == exp.errCode)
                    defUI.multiState.postValue(Error.TIMEOUT_ERROR.value)
                onError.invoke(exp)//错误回调
            }
        }.onFailure { e ->
            defUI.dismissDialog.call()
            //请求失败
            val exp = ExceptionHandle.handleException(e)//错误转译
            if (isShowErrorToast) defUI.toastEvent.postValue(exp.errorMsg)
            if (Error.TIMEOUT_ERROR.key == exp.errCode)
                defUI.multiState.postValue(Error.TIMEOUT_ERROR.value)
            onError.invoke(exp)//错误回调
        }
    }

}

/**
 *  请求结果过滤  脱壳判断
 */
private fun <T> executeResponse(response: BaseBean<T>, success: (T) -> Unit) {//请求结果过滤
    LogUtils.i("executeResponse", response)
    // Code 0 is the only success, and data must then be non-null, or the !! throws into the
    // caller's failure branch.
    if (response.code == 0) success(response.data!!)
    else {
        // Any other code becomes an AppException whose message comes from STATE_CODE, or the
        // unknown-error string when the code has no entry.
        throw AppException(
            response.code,
            AppException.STATE_CODE[response.code]
                ?: App.app!!.getString(R.string.common_error_unknown)
        )
    }
}


/**
 * 启动协程
 */
fun <T> BaseViewModel.launcher(
    block: () -> T,//接口内部错误捕获
    success: (T) -> Unit,//成功回调
    error: (Throwable) -> Unit = {}//失败回调
) {
    viewModelScope.launch {
        runCatching {//会自动捕获异常信息
            // block is not a suspend function, so withContext moves it off the scope's dispatcher;
            // success and error then run back on viewModelScope's dispatcher.
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess { success(it) }
            .onFailure { error(it) }
    }
}


/**
 * 转化请求体
 */
fun BaseViewModel.toRequestBody(param: HashMap<String, Any>): RequestBody {
    val json = GsonUtils.toJson(param)
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

/**
 * 转化请求体
 */
fun BaseViewModel.toRequestBody2(param: HashMap<String, Any>): RequestBody {
    // Produces the same UTF-8 JSON body as toRequestBody.
    val json = GsonUtils.toJson(param)
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
