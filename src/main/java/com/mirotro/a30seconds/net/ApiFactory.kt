/*
 * Builds Retrofit service proxies that share one lazily created OkHttpClient and a Gson converter
 * backed by MGson.getInstance(). The shared client is built on first use through newClient, which
 * sets the timeouts and adds the header, token and logging interceptors in that order. The logging
 * level is chosen when a client is built, from the app's debug flag, and is applied to a single
 * logger instance that every built client shares.
 */
package com.mirotro.a30seconds.net

import android.util.Log
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.comm.gson.MGson
import com.mirotro.a30seconds.utils.LogUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object ApiFactory {
    /**
     * 创建网络api接口
     */
    fun <T> createService(baseUrl: String,clazz: Class<T>): T {
        // Each call builds a new Retrofit, but all of them reuse mClient, so connections and
        // interceptors are shared across services. Retrofit's baseUrl throws
        // IllegalArgumentException for a URL it cannot parse.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mClient)
            .addConverterFactory(GsonConverterFactory.create(MGson.getInstance()))
            .build()
        // Retrofit.create throws IllegalArgumentException when clazz is not an interface.
        return retrofit.create(clazz)
    }

    /**
     * Seconds, applied separately to connect, read and write, so one slow request can run longer
     * than 30 seconds in total.
     */
    private const val TIMEOUT = 30



    /**
     * One instance is shared by every client newClient builds, so the level set by the latest
     * newClient call applies to all of them; output goes to Log.v under the tag "http".
     */
    private val mLoggingInterceptor by lazy {
        HttpLoggingInterceptor {
            Log.v("http", it)
        }
    }


    internal fun newClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        with(builder) {
            connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            // Application interceptors run in the order they are added, so the logger, added last,
            // sees the request after the header and token interceptors have changed it.
            addInterceptor(HeaderInterceptor())
            addInterceptor(TokenInterceptor())
            // BODY logs headers and full bodies of requests and responses; NONE logs nothing.
            mLoggingInterceptor.level = if (App.instance.isApkInDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            addInterceptor(mLoggingInterceptor)
        }
        return builder.build()
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create only one
     * client.
     */
    private val mClient: OkHttpClient by lazy { newClient() }

    private class LoggingInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val strBuilder = StringBuilder()
            val t1 = System.nanoTime()
            val request = chain.request()
            strBuilder.append(request.method + "\n")
            strBuilder.append("Sending request\n" + request.url)
            if (request.method == "POST") {
                strBuilder.append("?")
                val requestBody = request.body
                if (requestBody is FormBody) {
                    val builder = StringBuilder()
                    for (i in 0 until requestBody.size) {
                        builder.append(requestBody.name(i) + "=" + requestBody.value(i))
                        if (i != requestBody.size - 1) {
                            builder.append("&")
                        }
                    }
                    strBuilder.append(builder.toString())
                }
            }
            strBuilder.append("\n")
            strBuilder.append(request.headers)
            LogUtil.v(strBuilder.toString())

            val response = chain.proceed(request)
            val t2 = System.nanoTime()
            strBuilder.clear()
            strBuilder.append("Received response in " + (t2 - t1) / 1e6 + "ms\n")
                    .append("code${response.code}\n")
            LogUtil.v(strBuilder.toString())
            return response
        }
    }
}
