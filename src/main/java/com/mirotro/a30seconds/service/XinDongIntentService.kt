package com.mirotro.a30seconds.service

import android.content.Context
import android.content.Intent
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage
import com.mirotro.a30seconds.activity.HomeActivity
import com.mirotro.a30seconds.bean.PushBindMessageEvent
import com.mirotro.a30seconds.bean.PushMessageBean
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.NotificationUtil
import org.greenrobot.eventbus.EventBus

/**
 * Receives the push events: the client id goes to HomeActivity to be bound, a pass-through message
 * becomes a notification that opens HomeActivity with the message type.
 */
class XinDongIntentService : GTIntentService() {

    override fun onReceiveClientId(context: Context, clientId: String) {
        EventBus.getDefault().post(PushBindMessageEvent(clientId))
    }

    override fun onReceiveMessageData(context: Context, message: GTTransmitMessage) {
        val payload = message.payload ?: return
        val bean = GsonUtils.fromJson(String(payload), PushMessageBean::class.java)
        val intent = Intent(context, HomeActivity::class.java).putExtra("type", bean.type.toString())
        NotificationUtil.send(bean.title, bean.content, context, intent)
    }
}
