/*
 * Error callback that ignores the Throwable it receives and reports a fixed AppException with code
 * 100 to the listener, if one is set.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.OnResponseListener

class AddStarTagError(private val listener: OnResponseListener<Boolean>?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        listener?.onError(AppException(100, ""))
    }
}
