package com.mirotro.a30seconds.utils

import android.net.ConnectivityManager
import android.net.Network
import com.mirotro.a30seconds.bean.NetWorkChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts NetWorkChangeEvent(true) when a network comes up and (false) when it is lost.
 */
class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        EventBus.getDefault().post(NetWorkChangeEvent(true))
    }

    override fun onLost(network: Network) {
        EventBus.getDefault().post(NetWorkChangeEvent(false))
    }
}
