/*
 * Suspending request that sends the id, under the key engageId, to the choiceTime API and returns
 * the response that wraps an AppointChoiceTime.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.AppointChoiceTime
import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

class ChoiceTimeRequest(private val id: String) {
    suspend operator fun invoke(): BaseBean<AppointChoiceTime> {
        val values = HashMap<String, Any>()
        values["engageId"] = id
        return NetworkService.api.choiceTime(values)
    }
}
