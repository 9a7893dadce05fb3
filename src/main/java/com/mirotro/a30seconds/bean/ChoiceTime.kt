/*
 * Immutable data class that groups an id, a timing string and an integer isFull.
 */
package com.mirotro.a30seconds.bean

data class ChoiceTime(
    val id: String,
    val isFull: Int,
    val timing: String
)
