/*
 * Holds one prepaid package's fields, with a selection flag readable and writable under two names.
 */
package com.mirotro.a30seconds.bean

data class PrepaidBean(var id: Int,
                       var type: Int,
                       var title: String,
                       var price: Double,
                       var coin: Int,
                       var givingGold: Int,
                       var createTime: String,
                       var updateTime: String,
                       var isChecked:Boolean,
                       var vipDay: String,
                       var msg: String,
                       var label: String //促销标签
) {
    /**
     * Reads and writes isChecked directly, so both names share one flag; the setter is renamed
     * because isChecked already compiles to a JVM setter named setChecked, which this property
     * would otherwise also produce.
     */
    @set:JvmName("checkedAlias") var checked: Boolean
        get() = isChecked
        set(value) { isChecked = value }
}
