/*
 * Retries a request once when the server reports an expired token. The first response's body is
 * peeked for code 1003, and a fresh token is fetched synchronously with the refresh token and
 * stored in Constant.TOKEN. The original request is then re-sent with that token.
 */
package com.mirotro.a30seconds.net

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.HashMap

class TokenInterceptor : Interceptor {
    private val TAG: String = "TokenInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        LogUtil.v(TAG, "response.code=" + response.code)
        if (isTokenExpired(response)) {
            val newToken = getNewToken()
            //使用新的Token，创建新的请求
            val newRequest = chain.request()
                .newBuilder()
                .header("access-token", newToken)//添加新的access-token到请求头
                .build()
            //重新请求
            response.close()
            // The first response is closed just above, so its body and connection are released
            // before the chain proceeds a second time.
            response = chain.proceed(newRequest)
        }
        return response
    }


    /**
     * 根据Response，判断Token是否失效
     * 表示token失效
     */
    private fun isTokenExpired(response: Response): Boolean {
        try {
            val original = response.body!!
            val source = response.body!!.source()
            // Loading the whole body into the source buffer and reading a clone leaves the
            // original bytes unconsumed, so later readers still get the full body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val contentType = original.contentType()
            val charset = contentType?.charset() ?: Charsets.UTF_8
            val responseBodyString = buffer.clone().readString(charset)
            val baseResponseBean = GsonUtils.fromJson(responseBodyString, BaseBean::class.java)
            // 1003 表示token失效
            if (baseResponseBean.code == 1003) {
                return true
            }
        } catch (e: Exception) {
        }
        // A missing body, unparseable JSON or any other exception counts as not expired.
        return false
    }


    /**
     * Synchronized so that concurrent expired requests refresh one at a time on this interceptor
     * instance.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun getNewToken(): String {
        return try {
            val map = HashMap<String, Any>()
            map["refreshToken"] = Constant.REFRESH_TOKEN?:""
            val call = NetworkService.api.refreshToken(map)
            val response = call.execute()
            val baseResponseBean = response.body()
            if (baseResponseBean?.code == 0) {
                Constant.TOKEN = baseResponseBean.data?.token
                return baseResponseBean.data?.token ?: ""
            }
            ""
        } catch (t: Throwable) {
            ""
        }
    }
}
