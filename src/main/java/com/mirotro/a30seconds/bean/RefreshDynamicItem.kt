package com.mirotro.a30seconds.bean

//刷新动态页面指定Item
data class RefreshDynamicItem(var index: Int, var data: DynamicData)
