/*
 * Extension on UserInfoVM that posts true to engageResult when type is 1, and false for any other
 * type.
 */
package com.mirotro.a30seconds.vm

fun UserInfoVM.onApplaudEngage(type: Int, it: Any) {
    if (type == 1) {
        engageResult.postValue(true)
    } else {
        engageResult.postValue(false)
    }
}
