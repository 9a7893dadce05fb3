package com.mirotro.a30seconds.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches each field by its exact name, so createTime and CreateTime read separate JSON keys.
 * Java serialization of this class throws unless Ext is also Serializable.
 */
data class LoginBean(
    var nickName: String?,
    var idCode: String,
    var id: String,
    var account: String,
    var token: String,
    var refreshToken: String,
    var sex: String?,
    var headimg: String?,
    var headimgAuth: String?,
    var birthYear: String?,
    var birthMonth: String,
    var birthDay: String,
    var age: String,
    var region: String,
    var diamond: String,
    var goldCoin: Int,
    var credit: Int,
    var vip: String,
    var vipTime: String,
    var createTime: Long,
    var updateTime: Long,
    // Getter renamed so it does not clash with the Long createTime getter
    @get:JvmName("getCreateTime_2")
    var CreateTime: String,
    // Getter renamed so it does not clash with the Long updateTime getter
    @get:JvmName("getUpdateTime_2")
    var UpdateTime: String,
    @SerializedName("build")
    var isBindPhone: Int,
    var isRegister: String,
    var qqAuth: String?,
    var wxAuth: String?,
    var banMatchFlag: Boolean?,
    var epithet: String,
    var faceStatus: String,
    var ext: Ext
) : Serializable {
    @JvmName("idOf") fun getId() = id
}
