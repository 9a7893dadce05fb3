/*
 * Attaches the held access and refresh tokens to a user bean, then persists it.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.constant.Constant
import com.mirotro.a30seconds.utils.LoginHelper

object GetUserInfoSaver : (LoginBean) -> Unit {
    override fun invoke(loginBean: LoginBean) {
        // !! throws when either token is unset.
        loginBean.token = Constant.TOKEN!!
        loginBean.refreshToken = Constant.REFRESH_TOKEN!!
        LoginHelper.saveUserInfo(loginBean)
    }
}
