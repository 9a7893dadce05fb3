/*
 * Serializable holder of verification details: media IDs, capture flags, payout binding, real-name
 * and anchor fields, mostly mutable.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

//认证信息
data class  Ext(
    var mediaPhotoId: String,//审核的图片ID
    var mediaVideoId: String,//视频的id
    var mediaVoiceId: String,//声音的id
    var realAtes: Int,
    var takePhoto: Int,
    var takeVideo: Int,
    var takeVoice: Int,
    val type: Int,
    var isBindAliPay: Int,
    var realName: String,
    var idCard: String,

    var isAnchor: Int,
    var anchorType: Int
) : Serializable {
    /**
     * JvmName is required because the isBindAliPay property already compiles to a JVM getter
     * isBindAliPay(); this returns the same Int.
     */
    @JvmName("isBindAliPayOf") fun isBindAliPay() = isBindAliPay
}
