/*
 * Launches a suspend block in viewModelScope, passing uncaught throwables, converted to
 * AppException, to error.
 */
package com.mirotro.a30seconds.comm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.ExceptionHandle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 启动协程
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,//协程体
    onError: (error: AppException) -> Unit = {},//错误回调
    onComplete: () -> Unit = {},//完成回调
    error: (error: AppException) -> Unit = onError
) {
    // error defaults to onError, so passing error overrides onError; cancellation never reaches
    // this handler.
    viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            error(ExceptionHandle.handleException(throwable))
        }
    ) {
        try {
            block()
        } finally {
            // Being in finally, onComplete runs on success, failure or cancellation.
            onComplete()
        }
    }
}
