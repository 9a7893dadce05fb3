/*
 * Immutable record of a level: its id, title, icon and colour, all strings.
 */
package com.mirotro.a30seconds.bean

data class UserLevel(
    val id: String,
    val title: String,
    val icon: String,
    val baseColor: String
)
