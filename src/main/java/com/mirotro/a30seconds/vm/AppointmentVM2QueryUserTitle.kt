/*
 * Fetches user titles through the userTitle endpoint with no parameters, returned as a SkillData
 * list wrapped in BaseBean.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.net.NetworkService

import java.util.ArrayList

/**
 * 查询用户称号
 */
internal class AppointmentVM2QueryUserTitle {

    suspend fun load(): BaseBean<ArrayList<SkillData>> {
        return NetworkService.api.userTitle()
    }
}
