/*
 * Groups access key, secret, token, domain, region and overtime as immutable strings.
 */
package com.mirotro.a30seconds.bean

data class OSSBean(
    val accessKey: String,
    val accessSecret: String,
    val domain: String,
    val overtime: String,
    val token: String,
    val regionId: String
)
