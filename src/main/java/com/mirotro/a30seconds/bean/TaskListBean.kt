/*
 * Holds a count alongside two separate mutable TaskBean lists, list and vipList.
 */
package com.mirotro.a30seconds.bean

import java.util.ArrayList

data class TaskListBean(
    var count: Int,
    var list: ArrayList<TaskBean>,
    var vipList: ArrayList<TaskBean>
)
