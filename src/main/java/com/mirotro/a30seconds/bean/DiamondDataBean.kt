/*
 * Holds three DiamondBean values (dayCallData, lastCallData, monthCallData) with totalEarnings
 * text.
 */
package com.mirotro.a30seconds.bean

data class DiamondDataBean(
    val dayCallData: DiamondBean,
    val lastCallData: DiamondBean,
    val monthCallData: DiamondBean,
    val totalEarnings: String,
)
