/*
 * Fetches invite code data as a string-keyed map, wrapped in the API response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun queryMyInviteCode(): BaseBean<Map<String, String>> {
    return NetworkService.api.queryMyInviteCode()
}
