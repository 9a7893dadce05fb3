/*
 * Implements the WeChat Open SDK event handler with empty onReq and onResp, so anything passed to
 * them is ignored.
 */
package com.mirotro.a30seconds.utils.pay.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调入口
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onReq(baseReq: BaseReq) {}
    override fun onResp(baseResp: BaseResp) {}
}
