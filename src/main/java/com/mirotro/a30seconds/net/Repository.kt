/*
 * Unwraps server replies: any BaseBean whose code is not 0 becomes an AppException whose message
 * comes from AppException.STATE_CODE, falling back to "unknown error".
 */
package com.mirotro.a30seconds.net

import com.mirotro.a30seconds.bean.BaseBean

object Repository {
    fun <T> preprocessData(baseBean: BaseBean<T>): BaseBean<T> {
        if (baseBean.code != 0)
            throw AppException(
                baseBean.code,
                AppException.STATE_CODE[baseBean.code] ?: "unknown error"
            )
        return baseBean
    }
}
