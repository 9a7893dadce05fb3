/*
 * Holds an id, title, jump URL and icon, all strings.
 */
package com.mirotro.a30seconds.bean

data class ActiveData(
    val id: String,
    val title: String,
    val jumpUrl: String,
    val icon: String
)
