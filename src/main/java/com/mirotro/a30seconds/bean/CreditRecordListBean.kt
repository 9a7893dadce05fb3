/*
 * Pairs a count with a list of CreditRecordBean entries; count is a separate value, not derived
 * from the list's size.
 */
package com.mirotro.a30seconds.bean

data class CreditRecordListBean (
    val count:Int,
    val list:ArrayList<CreditRecordBean>)
