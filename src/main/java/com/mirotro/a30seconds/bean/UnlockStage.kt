package com.mirotro.a30seconds.bean

/**
 * One call stage: its countdown in seconds and its price in coins (also the element of
 * CallActivityVM's per-stage list).
 */
data class UnlockStage(var phase: String? = null, var countdown: String = "0", var coinprice: Int = 0, var stoneprice: String = "0")
