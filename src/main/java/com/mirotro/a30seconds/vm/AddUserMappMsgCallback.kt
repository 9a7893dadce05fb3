/*
 * A callback that accepts a value of any type and ignores it.
 */
package com.mirotro.a30seconds.vm

object AddUserMappMsgCallback :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
    }

}
