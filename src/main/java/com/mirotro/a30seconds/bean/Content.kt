/*
 * Immutable data holder for a titled item with content, an image URL and a target URL.
 */
package com.mirotro.a30seconds.bean

data class Content (
        val content:String,
        val imageUrl:String,
        val targetUrl:String,
        val title:String
)
