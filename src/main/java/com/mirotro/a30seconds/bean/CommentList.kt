/*
 * Groups a list of CommentData with hasMore and lastId values; hasMore and lastId can be
 * reassigned, but the list reference cannot.
 */
package com.mirotro.a30seconds.bean

data class CommentList (
    var hasMore:Int,
    var lastId:String,
    val list:ArrayList<CommentData>)
