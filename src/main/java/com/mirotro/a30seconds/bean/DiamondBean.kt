/*
 * Immutable holder of five String figures: duration, valid call time, and media, present and total
 * income.
 */
package com.mirotro.a30seconds.bean

data class DiamondBean (
    val duration:String,
    val mediaIncome:String,
    val presentIncome:String,
    val totalIncome:String,
    val validCallTime:String)
