/*
 * Binds an IM client id on the server under the "cid" key.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.net.NetworkService

suspend fun imBind(cid: String): BaseBean<Any> {
    // Set before the call, so it persists even if binding fails.
    ImManager.imCid = cid
    val hashMap = hashMapOf<String, Any>().apply {
        this["cid"] = cid
    }
    return NetworkService.api.imBind(hashMap)
}
