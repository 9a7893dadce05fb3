/*
 * Serializable media record in which only type is required; every other field defaults to null or
 * false.
 */
package com.mirotro.a30seconds.bean

import java.io.Serializable

data class UserMediaBean(
    var id: String? = null,
    val type: Int,
    var userId: String? = null,
    var isAuth: String? = null,
    var isAudit: String? = null,
    var linkUrl: String? = null,
    var path: String? = null,
    var compressPath: String? = null,
    var unlockNum: String? = null,
    var unlock: Boolean = false,
    var income: String? = null,
    var parameter: String? = null,
    var modifyFlag: String? = null
) : Serializable {
    /**
     * JvmName keeps this setter from clashing with the setUnlock the compiler generates for var
     * unlock.
     */
    @JvmName("unlockSet") fun setUnlock(value: Boolean) { unlock = value }
    /**
     * Renamed because the getter for isAuth already has the JVM name isAuth; returns that nullable
     * string.
     */
    @JvmName("isAuthOf") fun isAuth() = isAuth
}
