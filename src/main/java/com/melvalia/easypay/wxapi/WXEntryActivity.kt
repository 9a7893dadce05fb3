/*
 * Activity that receives WeChat SDK callbacks as an IWXAPIEventHandler but ignores every request
 * and response.
 */
package com.melvalia.easypay.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onReq(baseReq: BaseReq) = Unit
    override fun onResp(baseResp: BaseResp) = Unit
}
