/*
 * Fetches the skill list from the network API and hands back the wrapped response without changing
 * it.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.BaseBean
import com.mirotro.a30seconds.bean.SkillData
import com.mirotro.a30seconds.net.NetworkService

/**
 * Description:技能
 */
suspend fun getSpeciality(): BaseBean<ArrayList<SkillData>> {
    return NetworkService.api.getSpeciality()
}
