package com.mirotro.a30seconds.bean

//新招呼消息通知，num新招呼消息的数量
data class NewGreetingMessageEvent(var num:Int) {
}
