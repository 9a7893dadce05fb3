/*
 * Gson fills orderDetails from the key order_details; because it is typed Any, its shape is
 * unconstrained.
 */
package com.mirotro.a30seconds.bean

import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("order_details")
    val orderDetails: Any,
    val order_id: String
)
