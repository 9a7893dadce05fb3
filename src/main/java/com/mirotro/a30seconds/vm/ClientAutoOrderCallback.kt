/*
 * Accepts a result of any type and does nothing with it.
 */
package com.mirotro.a30seconds.vm

object ClientAutoOrderCallback :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
