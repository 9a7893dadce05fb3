/*
 * Forwards the caller-built parameter map unchanged, so unlike the other request helpers here, the
 * caller picks every key.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.CreditRecordListBean
import com.mirotro.a30seconds.net.NetworkService

//信用记录
suspend fun getCreditRecord(param: HashMap<String, Any>): BaseBean<CreditRecordListBean> {
    return NetworkService.api.getCreditRecord(param)
}
