/*
 * Sends the label parameters, runs the reply through Repository.preprocessData, and posts its data
 * to vm.setLabel.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.net.NetworkService
import com.mirotro.a30seconds.net.Repository

import java.util.HashMap

suspend fun setLabel(param: HashMap<String, Any>, vm: UserInfoVM) {
    // If the processed reply has null data, the !! throws and nothing is posted.
    Repository.preprocessData(NetworkService.api.setLabel(param))
        .data!!.let {
            vm.setLabel.postValue(it)
        }
}
