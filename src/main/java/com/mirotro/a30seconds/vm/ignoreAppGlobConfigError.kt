/*
 * Takes a Throwable and returns without acting on it, so the error is dropped.
 */
package com.mirotro.a30seconds.vm

fun ignoreAppGlobConfigError(it: Throwable) {
}
