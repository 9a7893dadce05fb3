/*
 * Carries a single cid string as a mutable event payload.
 */
package com.mirotro.a30seconds.bean

data class PushBindMessageEvent(var cid: String)
