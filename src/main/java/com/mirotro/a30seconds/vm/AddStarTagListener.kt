/*
 * Success callback that ignores the response and turns the type into a Boolean that is true only
 * when type is 1. It hands that Boolean to the listener, or posts it to vm.addStar when there is
 * no listener.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.OnResponseListener

class AddStarTagListener(
    private val listener: OnResponseListener<Boolean>?,
    private val vm: AppointmentVM2,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (listener == null) {
            vm.addStar.postValue(type == 1)
        } else {
            listener.onSuccess(type == 1)
        }
    }
}
