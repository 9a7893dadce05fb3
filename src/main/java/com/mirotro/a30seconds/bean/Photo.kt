package com.mirotro.a30seconds.bean

import java.io.Serializable

/**
 * 照片墙
 */
data class Photo(
    var id: String? = null,  //ID
    var isAuth: String? = null,
    var unlockNum: String? = null, //解锁数量
    val linkUrl: String? = null, //照片地址
    var unlock: Boolean = false //是否解锁
) : Serializable {
    /** An avatar shown as a photo. */
    constructor(headimg: String?, headimgAuth: String? = null) : this(isAuth = headimgAuth, linkUrl = headimg)
}
