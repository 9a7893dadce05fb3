/*
 * Fetches the skill list from NetworkService without parameters and returns the SkillData list
 * response as received.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.net.NetworkService

import java.util.ArrayList

/**
 * 查询约单技能列表
 */
internal class AppointmentVM2QuerySkillList {

    suspend fun load(): BaseBean<ArrayList<SkillData>> {
        return NetworkService.api.querySkillList()
    }
}
