/*
 * Converts a checkInviting response map into a boolean for the listener's onSuccess.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.OnResponseListener

class CheckInvitingResponse(private val responseListener: OnResponseListener<Boolean>) : (HashMap<String, String>) -> Unit {
        override fun invoke(p1: HashMap<String, String>) {
            // Only status "1" gives true, and a missing key or any other value gives false.
            val isInviting = p1["status"] == "1"
            responseListener.onSuccess(isInviting)
        }
    }
