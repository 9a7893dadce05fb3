/*
 * Error callback that forwards the Throwable to the listener only when it is an AppException. Any
 * other Throwable, or a null listener, means nothing is reported.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener

class DynamicDetailError(private val listener: OnResponseListener<AppException>?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (it is AppException) {
            listener?.onError(it)
        }
    }
}
