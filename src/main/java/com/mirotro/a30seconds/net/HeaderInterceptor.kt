/*
 * Adds fixed client headers to every outgoing request through OkHttp's interceptor chain, then
 * forwards the rebuilt request. The headers are app version, platform, channel, Android ID,
 * language and content type, plus the access token from Constant when one is set.
 */
package com.mirotro.a30seconds.net

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.constant.Constant
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        requestBuilder.addHeader("client-version", AppUtils.getAppVersionName())
        requestBuilder.addHeader("platform", "android")
        requestBuilder.addHeader("utm-source", App.instance.channel())
        requestBuilder.addHeader("device-id", DeviceUtils.getAndroidID())
        requestBuilder.addHeader("lang", "zh-CN") //语言环境
        requestBuilder.addHeader("content_type", "application/json")
        // The token header is left out entirely while Constant.TOKEN is null, so calls made before
        // login go out without it.
        if (null != Constant.TOKEN)
            requestBuilder.addHeader("access-token", Constant.TOKEN.toString())
        return chain.proceed(requestBuilder.build())
    }
}
