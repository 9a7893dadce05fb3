package com.mirotro.a30seconds.bean

import java.io.Serializable

/**
 *
 * 文件名：VideoBean.kt
 */
data class VideoBean(
    var id: String? = null,
    var isAudit: String? = null,
    var images: String? = null,
    var linkUrl: String? = null,
    var path: String? = null,
    var parameter: String? = null,
    var unlockNum: String? = null,
    var income: String? = null,
) : Serializable {
    /** A local video not uploaded yet. */
    constructor(videoPath: String?, isAudit: String?) : this(path = videoPath, isAudit = isAudit)
}
