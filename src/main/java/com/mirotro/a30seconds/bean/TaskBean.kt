/*
 * Mutable task record; every field must be given at construction except label, which defaults to
 * empty.
 */
package com.mirotro.a30seconds.bean

data class TaskBean(
    var id: Int,
    var type: Int,
    var title: String,
    var tag: String,
    var reward: Int,
    var createTime: String,
    var updateTime: String,
    var viewController: String,
    var state: Int,
    var label: String = ""
)
