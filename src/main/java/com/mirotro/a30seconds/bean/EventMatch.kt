/*
 * Mutable single-flag object; start is false unless set when constructing.
 */
package com.mirotro.a30seconds.bean

data class EventMatch(
    var start:Boolean = false,
)
