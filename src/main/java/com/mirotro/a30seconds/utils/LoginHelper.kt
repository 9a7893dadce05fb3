/*
 * Keeps the logged-in user's LoginBean in memory and in the "a30s" SharedPreferences store under
 * "UserInfo", as Base64 text of the Java-serialized bean. getUserInfo restores it when memory is
 * empty, and saveUserInfo writes or clears it. Both copy the token, refresh token and id into
 * Constant and Comm. The role, sex and VIP checks read only the in-memory bean.
 */
package com.mirotro.a30seconds.utils

import android.text.TextUtils
import android.util.Base64
import com.talmetec.android.sdk.Comm
import com.blankj.utilcode.util.SPUtils
import com.mirotro.a30seconds.bean.LoginBean
import com.mirotro.a30seconds.bean.NoticeStatus
import com.mirotro.a30seconds.constant.Constant
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object LoginHelper {

    var loginInfo: LoginBean? = null
    var noticeStatus: NoticeStatus? = null
    /**
     * Renamed on the JVM because the properties already generate getLoginInfo and getNoticeStatus,
     * which these would otherwise clash with.
     */
    @JvmName("loginInfoOf") fun getLoginInfo() = loginInfo
    @JvmName("noticeStatusOf") fun getNoticeStatus() = noticeStatus

    fun getUserInfo() {
        // Skipped when a bean is already cached, so a bean set by saveUserInfo is never replaced
        // by the stored copy.
        if (loginInfo == null) {
            try {
                val objectSp = SPUtils.getInstance("a30s").getString("UserInfo")
                // An empty string, as written by saveUserInfo(null), restores to no user.
                loginInfo = if (objectSp.isEmpty()) {
                    null
                } else {
                    val bytes = Base64.decode(objectSp, Base64.DEFAULT)
                    val bais = ByteArrayInputStream(bytes)
                    val ois = ObjectInputStream(bais)
                    ois.readObject() as LoginBean
                }
                Constant.TOKEN = loginInfo?.token
                Constant.REFRESH_TOKEN = loginInfo?.refreshToken
                Comm.user_id = loginInfo?.id
            } catch (e: Exception) {
                // On a failed read or cast, the stored entry is dropped so later calls do not
                // retry it.
                e.printStackTrace()
                loginInfo = null
                SPUtils.getInstance("a30s").remove("UserInfo")
            }
        }
    }

    /**
     * Needs a loaded user first; a null loginInfo throws here.
     */
    fun isAnchor(): Boolean = loginInfo!!.ext.isAnchor == 1

    /**
     * Both return false when no user is loaded.
     */
    val isWoman: Boolean
        get() = loginInfo?.sex == "2"

    val isMan: Boolean
        get() = loginInfo?.sex == "1"
    @JvmName("isWomanOf") fun isWoman() = isWoman
    @JvmName("isManOf") fun isMan() = isMan

    /**
     * Like isAnchor, this needs a loaded user; any vip value other than "0" counts.
     */
    val isVip: Boolean
        get() = !TextUtils.equals(loginInfo!!.vip, "0")
    @JvmName("isVipOf") fun isVip() = isVip

    fun saveUserInfo(info: LoginBean?): Boolean {
        if (info != null) {
            try {
                // 创建字节输出流
                val baos = ByteArrayOutputStream()
                // 创建对象输出流，并封装字节流
                val oos = ObjectOutputStream(baos)
                // 将对象写入字节流
                oos.writeObject(info)
                // 将字节流转换为字符串
                val objectStr = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                SPUtils.getInstance("a30s").put("UserInfo", objectStr)
                loginInfo = info
                Constant.TOKEN = info.token
                Constant.REFRESH_TOKEN = info.refreshToken
                Comm.user_id = info.id
                return true
            } catch (e: Exception) {
            }
        } else {
            // Blanks the stored entry rather than removing it, and clears only the bean and TOKEN
            // in memory; this branch always returns false.
            SPUtils.getInstance("a30s").put("UserInfo", "")
            loginInfo = null
            Constant.TOKEN = null
            SPUtils.getInstance("a30s").remove("continuous_matching")
        }
        return false
    }
}
