/*
 * Holds an error handler that shows the AppException's message in a short toast.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.utils.ToastUtil

val setLabelOnError: (AppException) -> Unit = {
    ToastUtil.showShort(it.message)
}
