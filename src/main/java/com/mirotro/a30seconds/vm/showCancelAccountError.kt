/*
 * Shows the AppException's message through ToastUtil.showShort and does nothing else.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.utils.ToastUtil

fun showCancelAccountError(it: AppException) {
    ToastUtil.showShort(it.message)
}
