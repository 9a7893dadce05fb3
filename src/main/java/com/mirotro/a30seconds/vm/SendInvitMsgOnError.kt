/*
 * Holds an error handler that accepts any Throwable and does nothing with it.
 */
package com.mirotro.a30seconds.vm

val sendInvitMsgOnError: (Throwable) -> Unit = {

}
