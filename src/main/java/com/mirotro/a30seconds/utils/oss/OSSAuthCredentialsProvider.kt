/*
 * Supplies the OSS SDK with temporary credentials fetched from the app server for one upload type.
 * The server call blocks, so it cannot run on the main thread; on success it also stores the
 * returned region and domain in OssUtils.
 */
package com.mirotro.a30seconds.utils.oss

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.OSSBean
import com.mirotro.a30seconds.net.AppException
import com.mirotro.a30seconds.net.NetworkService

class OSSAuthCredentialsProvider(val type: Int): OSSFederationCredentialProvider() {

    override fun getFederationToken(): OSSFederationToken {
        val map = HashMap<String,Any>()
        map["type"] = type
        val ossToken = NetworkService.api.getOssToken(map).execute().body() as BaseBean<OSSBean>
        // A nonzero code or absent data becomes an AppException carrying the server's code and
        // message.
        if (ossToken.code != 0 || ossToken.data == null) {
            throw AppException(ossToken.code,ossToken.msg)
        } else {
            OssUtils.regionId = ossToken.data!!.regionId
            OssUtils.domain = ossToken.data!!.domain
            val accessKey = ossToken.data!!.accessKey
            val accessSecret = ossToken.data!!.accessSecret
            val token = ossToken.data!!.token
            val overtime = ossToken.data!!.overtime
            return OSSFederationToken(accessKey, accessSecret, token, overtime)
        }
    }

}
