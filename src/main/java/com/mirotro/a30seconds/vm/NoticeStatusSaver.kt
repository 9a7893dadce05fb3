/*
 * Stores a fetched notice status on LoginHelper, replacing whatever value it held.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.NoticeStatus
import com.mirotro.a30seconds.utils.LoginHelper

object NoticeStatusSaver : (NoticeStatus) -> Unit {
    override fun invoke(it: NoticeStatus) {
        LoginHelper.noticeStatus = it
    }

}
