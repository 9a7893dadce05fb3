/*
 * Data class of four nullable strings, each defaulting to empty.
 */
package com.mirotro.a30seconds.bean

import com.google.gson.annotations.SerializedName

data class LabelBean(
        var title:String? = "",
        var key:String? = "",
        @SerializedName("val")
        var value:String ? = "",
        var color:String? = ""
) {
}
