/*
 * Carries one greeting record, mostly as strings; receive mirrors isReceive, and the explicit
 * getters are renamed on the JVM.
 */
package com.mirotro.a30seconds.bean

data class GreetingData(
    val createTime: String,
    val credit: String,
    val dynamicEffect: String,
    val epithet: String,
    val giftId: String,
    val giftNum: String,
    val giftType: String,
    val headimg: String,
    val id: String,
    val imgUrl: String,
    var isReceive: String,
    val name: String,
    val nickName: String,
    val age: String,
    val sex: String,
    val price: String,
    val reward: String,
    val sound: String,
    val title: String,
    val type: String,
    val userId: String,
    val onlyOnline: Int,
    val isAnchor: Int//是否主播
) {
    /**
     * Reads and writes isReceive; its setter is renamed because isReceive already generates a
     * setter named setReceive.
     */
    @set:JvmName("receiveAlias") var receive: String
        get() = isReceive
        set(value) { isReceive = value }
    @JvmName("nameOf") fun getName() = name
    @JvmName("imgUrlOf") fun getImgUrl() = imgUrl
    @JvmName("priceOf") fun getPrice() = price
    @JvmName("soundOf") fun getSound() = sound
    @JvmName("dynamicEffectOf") fun getDynamicEffect() = dynamicEffect
}
