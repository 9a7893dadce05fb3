/*
 * Pairs an order number with details that Gson reads from the JSON key orderDetails.
 */
package com.mirotro.a30seconds.bean

import com.google.gson.annotations.SerializedName

data class OrderBean(
    @SerializedName("orderDetails")
    val order: OrderDetails,
    val orderNumber: String
)
