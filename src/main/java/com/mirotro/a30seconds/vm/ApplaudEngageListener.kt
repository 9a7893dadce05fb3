/*
 * Success callback that ignores the response and posts true to vm.engageResult when type is 1, and
 * false for any other type.
 */
package com.mirotro.a30seconds.vm

class ApplaudEngageListener(private val type: Int, private val vm: AppointmentVM2) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (type == 1) {
            vm.engageResult.postValue(true)
        } else {
            vm.engageResult.postValue(false)
        }


    }
}
