/*
 * Calls the API's giveVip endpoint without arguments and returns an untyped response.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.net.NetworkService

suspend fun giveVip(): BaseBean<Any> = NetworkService.api.giveVip()
