package com.mirotro.a30seconds.view.gift

import com.google.gson.annotations.SerializedName

/**
 * 礼物数据类
 */
data class GiftModel(
    @SerializedName("id")
    var giftId: String? = null,
    @SerializedName("type")
    var giftType: Int? = null,
    @SerializedName("name")
    var giftName: String? = null,
    @SerializedName("imgUrl")
    var giftPic: Any? = null,
    @SerializedName("price")
    var giftPrice: String? = null,
    var sound: String? = null,
    var dynamicEffect: String? = null,
    @SerializedName("giftNum")
    var giftCount:Int = 1,
    var sendUserId: String? = null,
    var sendUserName: String? = null,
    var sendUserPic: Any? = null,
    var hitCombo: Int = 0,//连击数
    var sendGiftTime: Long? = null,
    var isCurrentStart: Boolean = false,//是否是当前登陆用户发的礼物
    var selected: Boolean = false//选中
)
