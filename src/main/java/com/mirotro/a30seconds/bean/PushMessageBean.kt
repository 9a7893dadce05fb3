/*
 * Holds a push message's title, content, project id and integer type, all read-only.
 */
package com.mirotro.a30seconds.bean

data class PushMessageBean(val content: String, val projectId: String, val title: String, val type: Int)
