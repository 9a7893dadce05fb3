/*
 * Builds the ApiService once, on first access, choosing the dev base URL in debug builds and the
 * release URL otherwise.
 */
package com.mirotro.a30seconds.net

import com.mirotro.a30seconds.App

object NetworkService {
    //生产环境
    private const val RELEASE_BASE_URL = "https://api.service.example/"

    //开发环境
    private const val DEV_BASE_URL = "http://api.dev.service.example/"

    @JvmStatic
    val api: ApiService by lazy {
        ApiFactory.createService(
            if (App.instance.isApkInDebug()) DEV_BASE_URL else RELEASE_BASE_URL,
            ApiService::class.java
        )
    }
    @JvmName("apiOf") fun getApi() = api
}
