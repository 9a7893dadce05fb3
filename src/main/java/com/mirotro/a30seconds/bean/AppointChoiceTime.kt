/*
 * Holds ChoiceTime entries with an integer price and a mutable headimg.
 */
package com.mirotro.a30seconds.bean

import java.util.ArrayList

data class AppointChoiceTime(
        val list: ArrayList<ChoiceTime>,
        val price: Int,
        var headimg:String
)
