package com.mirotro.a30seconds.bean

//网络变化 通知事件
data class NetWorkChangeEvent(var connect:Boolean ) {
}
