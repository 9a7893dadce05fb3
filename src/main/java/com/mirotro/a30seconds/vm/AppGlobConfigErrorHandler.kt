/*
 * An error handler that accepts any Throwable and discards it without logging or rethrowing.
 */
package com.mirotro.a30seconds.vm

object AppGlobConfigErrorHandler :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
