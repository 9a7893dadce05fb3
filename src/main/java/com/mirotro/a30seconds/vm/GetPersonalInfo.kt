/*
 * Fetches one user's personal info by passing the given uid to the network API and returning its
 * response unchanged.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.PersonalInfoBean
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description: 获取个人用户信息
 */
suspend fun getPersonalInfo(uid: String): BaseBean<PersonalInfoBean> {
    return NetworkService.api.personalInfo(uid)
}
