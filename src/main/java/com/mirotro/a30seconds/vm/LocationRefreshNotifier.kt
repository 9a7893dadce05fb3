/*
 * Ignores its argument and posts a new RefreshLoc event on the default EventBus.
 */
package com.mirotro.a30seconds.vm

import com.mirotro.a30seconds.bean.RefreshLoc
import org.greenrobot.eventbus.EventBus

object LocationRefreshNotifier : (Any) -> Unit {
    override fun invoke(any: Any) {
        EventBus.getDefault().post(RefreshLoc())
    }
}
