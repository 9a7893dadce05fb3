/*
 * Connects the app to the Xinle IM SDK and turns its callbacks into app actions. The one shared
 * client is created on first need from the logged-in user's id, and a single listener is attached
 * to it. Connect and disconnect callbacks update the public state flags and send analytics events
 * with the session length. Every incoming payload, live or offline, goes through dispenseMsg,
 * which parses its JSON ext by type and subType. The parsed message becomes EventBus posts, system
 * notifications or closing the floating window. exitIm must set the exit flag before the SDK
 * disconnects so that the disconnect counts as voluntary.
 */
package com.mirotro.a30seconds.im

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.talmetec.android.sdk.utils.CustomBuriedPoint
import com.mirotro.a30seconds.App
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.activity.HomeActivity
import com.mirotro.a30seconds.bean.CallBackMessageEvent
import com.mirotro.a30seconds.bean.CallPopMessageEvent
import com.mirotro.a30seconds.bean.CallStateEvent
import com.mirotro.a30seconds.bean.ChatMsgData
import com.mirotro.a30seconds.bean.DisplayNotStartMessageEvent
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.bean.MatchMessageEvent
import com.mirotro.a30seconds.bean.NewInvitationEvent
import com.mirotro.a30seconds.bean.NotifiMessageEvent
import com.mirotro.a30seconds.bean.ReFreshAppointMessageEvent
import com.mirotro.a30seconds.bean.SingleChatMessageEvent
import com.mirotro.a30seconds.databinding.LayoutDialogKickoutBinding
import com.mirotro.a30seconds.net.ExceptionHandle
import com.mirotro.a30seconds.utils.AppManager
import com.mirotro.a30seconds.utils.DialogUtils
import com.mirotro.a30seconds.utils.FloatingWindowHelper
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LogUtil
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.NotificationUtil
import com.mirotro.a30seconds.vm.HomeVM

import org.greenrobot.eventbus.EventBus

import sdk.xinleim.imconnect.XinleImUitls
import sdk.xinleim.netutil.OnReviceveMessageLister
import sdk.xinleim.roomdata.MessageContentData

object ImManager {

    /**
     * Set to true by exitIm just before the SDK exits and cleared on each new connection, so
     * onImDisConnect can tell a requested exit from a dropped link.
     */
    var isVoluntaryExit: Boolean = false
    /**
     * True only after a disconnect that exitIm did not start; the next successful connect resets
     * it to false.
     */
    var imDisConnect: Boolean = false
    /**
     * Wall-clock milliseconds of the latest connect; while it is 0, no connection has been made
     * and disconnects send no duration event.
     */
    var connectTime: Long = 0
    var imCid = "";
    private var imUitls: XinleImUitls? = null

    fun init(appId: String, userId: String) {
        // Replaces any earlier client; the last argument is 1 for non-debug builds and 0 for debug
        // builds.
        imUitls = XinleImUitls(
            App.instance,
            appId,
            userId,
            if (!App.instance.isApkInDebug()) 1 else 0
        )
        // Must run after the assignment above, because the listener setup dereferences imUitls
        // with !!.
        reciveMeesageListener()
    }

    fun defaultInit() {
        // If there is no login info, the !! on getLoginInfo throws inside runCatching and is
        // swallowed, so imUitls keeps its old value (null on first use).
        runCatching {
            init(
                appId = if (App.instance.isApkInDebug()) "YOUR_DEBUG_IM_APP_ID" else "YOUR_RELEASE_IM_APP_ID",
                userId = LoginHelper.getLoginInfo()!!.getId()
            )
        }
    }

    /**
     * JvmName makes Java callers see imUtils(), so this getter does not clash on the JVM with the
     * explicit getImUtils() method below.
     */
    @get:JvmName("imUtils") val imUtils: XinleImUitls get() = getImUtils()

    /**
     * Creates the client lazily through defaultInit on first access; later calls return the same
     * instance until init is called again.
     */
    fun getImUtils(): XinleImUitls {
        if (imUitls == null) {
            defaultInit()
        }
        return imUitls!!
    }

    private fun reciveMeesageListener() {
        imUitls!!.setOnReciveMeesageListener(object : OnReviceveMessageLister() {
            override fun onConectCommlete(cid: String) {
                super.onConectCommlete(cid)
                Log.i("linkConnect", "连接完成$cid")
                imDisConnect = false
                isVoluntaryExit = false
                // A new HomeVM is created just to pass the connection id to imBind on each
                // connect, including reconnects.
                HomeVM().imBind(cid)
                connectTime = System.currentTimeMillis()
                // Gender is read at connect time, so the analytics event follows whoever is logged
                // in then.
                if (LoginHelper.isWoman()) {
                    CustomBuriedPoint.event("Socket_WomanConnect")
                    Log.i("connect", "女性连接")
                } else {
                    CustomBuriedPoint.event("Socket_ManConnect")
                    Log.i("connect", "男性连接")
                }
            }

            override fun onReciveMessage(messageContentData: MessageContentData?) {
                super.onReciveMessage(messageContentData)
                LogUtil.i("im","onReciveMessage" + messageContentData?.getExt())
                dispenseMsg(messageContentData,false)
            }

            override fun onSendMessageSucess(messageContentData: MessageContentData?) {
                super.onSendMessageSucess(messageContentData)
            }

            // After a kick-out the session is closed first, so the disconnect that follows is
            // treated as voluntary and does not set imDisConnect.
            override fun onKickOut(code: Long) {
                super.onKickOut(code)
                Log.i("linkConnect", "被踢下线")
                exitIm()
                // When there is no current activity, no dialog appears and the account is not
                // logged out here.
                AppManager.getAppManager().currentActivity()?.let { mCurrentActivity ->
                    mCurrentActivity.runOnUiThread {
                        val binding: LayoutDialogKickoutBinding = LayoutDialogKickoutBinding.inflate(
                            LayoutInflater.from(mCurrentActivity)
                        )
                        val dialog =
                            DialogUtils.showNormalDialog(binding.root, false)
                        // The account is logged out only when the user presses OK, after the
                        // dialog is dismissed.
                        binding.ok.setOnClickListener { v: View? ->
                            dialog.dismiss()
                            ExceptionHandle.exitAccount()
                        }

                    }
                }
            }

            override fun onReciveInteraction(messageContentData: MessageContentData?) {
                super.onReciveInteraction(messageContentData)
                Log.i("im", "互动" + messageContentData?.getExt())
                dispenseMsg(messageContentData,false)
            }

            // Each of the three offline callbacks passes true, which stops the system notification
            // for subType 5 and CallPopMessageEvent, and is forwarded in some event objects.
            override fun onReciveOffLineMessage(messageContentData: MessageContentData?) {
                super.onReciveOffLineMessage(messageContentData)
                dispenseMsg(messageContentData,true)
            }

            override fun onReciveOffLineInteraction(messageContentData: MessageContentData?) {
                super.onReciveOffLineInteraction(messageContentData)
                dispenseMsg(messageContentData,true)
            }

            override fun onReciveOffLineInteractionForSystem(messageContentData: MessageContentData?) {
                super.onReciveOffLineInteractionForSystem(messageContentData)
                Log.i("im","离线互动" + messageContentData?.getExt())
                dispenseMsg(messageContentData,true)
            }

            override fun onImDisConnect(code: Long) {
                super.onImDisConnect(code)
                if (!isVoluntaryExit) {
                    imDisConnect = true
                }
                // Skips the duration event when no connection was ever made.
                if (connectTime != 0L) {
                    // Integer division truncates: connecting at 1,000,000 ms and dropping at
                    // 1,125,900 ms reports 125 seconds.
                    val disconnectTime = (System.currentTimeMillis() - connectTime) / 1000
                    if (LoginHelper.isWoman()) {
                        CustomBuriedPoint.event(
                            "Socket_WomanDisconnect",
                            mapOf("seconds" to disconnectTime)
                        )
                    } else {
                        CustomBuriedPoint.event(
                            "Socket_ManDisconnect",
                            mapOf("seconds" to disconnectTime)
                        )
                    }
                }
                Log.i("linkConnect", "长连接断开")
            }
        })
    }

    fun exitIm() {
        // Must come before the SDK exit, because that exit can fire onImDisConnect, which checks
        // this flag.
        isVoluntaryExit = true
        getImUtils().exitIm()
    }

    /**
     * 消息分发
     */
    private fun dispenseMsg(messageContentData:MessageContentData?,offLine:Boolean){
        messageContentData?.ext?.let {
            // An empty obj array is rewritten as an empty object so Gson can bind obj to an object
            // field. Only one spacing variant is handled per message: "\"obj\": []" is tried
            // first, then "\"obj\":[]".
            if (messageContentData!!.getExt().contains("\"obj\": []")){
                messageContentData!!.setExt(messageContentData!!.getExt().replace("\"obj\": []","\"obj\":{}"))
            }else if (messageContentData!!.getExt().contains("\"obj\":[]")){
                messageContentData!!.setExt(messageContentData!!.getExt().replace("\"obj\":[]","\"obj\":{}"))
            }
            if(offLine){
                Log.i("offline_msg",messageContentData!!.getExt().toString())
            }
            // Messages from this sender id skip JSON parsing and are posted as ChatMsgData built
            // from the plain text content and the time.
            if (messageContentData!!.fromid == "939620db128ae5cce6092a85179a47205a740f6713a1d21c927787def4943fe4") {
                EventBus.getDefault().post(
                    ChatMsgData(
                        messageContentData.textContent,
                        false,
                        messageContentData.time
                    )
                )
                return
            }
            val message: ImNotifiMessage = GsonUtils.fromJson(messageContentData.getExt(), ImNotifiMessage::class.java)
            // Types and subTypes with no branch here are parsed and then ignored.
            when(message.type){
                1 ->{
                    when(message.data.subType){
                        1 ->{
                            refreshNotifi(message)
                        }
                        2 ->{
                            refreshNotifi(message)
                            // Posted sticky so that a subscriber that registers later still gets
                            // the latest refresh request.
                            EventBus.getDefault().postSticky(ReFreshAppointMessageEvent(""))
                            // Both checks run independently; if neither isWoman nor isMan is true,
                            // no order event is sent.
                            if (LoginHelper.isWoman()){
                                CustomBuriedPoint.event("App_Female_Order_Success")
                            }
                            if (LoginHelper.isMan()){
                                CustomBuriedPoint.event("App_Male_Order_Success")
                            }
                        }
                        3 ->{
                            refreshNotifi(message)
                        }
                        4 ->{
                            refreshNotifi(message)
                        }
                        5 ->{
                            // A system notification is shown only for live messages; an offline
                            // subType 5 message causes no action at all.
                            if (!offLine){
                                NotificationUtil.send(
                                    App.instance.getString(R.string.app_name),
                                    message.data.content,
                                    App.instance,
                                    Intent(App.instance, HomeActivity::class.java)
                                )
                            }

                        }
                        6 ->{
                            EventBus.getDefault().post(CallBackMessageEvent(message,offLine))
                        }
                    }
                }
                2 ->{
                    EventBus.getDefault().post(DisplayNotStartMessageEvent(message))
                }
                3 ->{
                    EventBus.getDefault().post(SingleChatMessageEvent(message))
                }
                // For both match types, any floating window is destroyed before the match event is
                // posted.
                4,
                6 ->{
                    FloatingWindowHelper.newInstance().destroy()
                    EventBus.getDefault().post(MatchMessageEvent(message,offLine))
                }
                5 ->{
                    EventBus.getDefault().post(CallStateEvent(message))
                }
                7 ->{
                    when(message.data.subType){
                        // subTypes 0 to 6 all mean a new invitation; subType 7 reuses the same
                        // CallStateEvent as type 5.
                        0,1,2,3,4,5,6 ->{
                            //收到新的邀约
                            EventBus.getDefault().post(NewInvitationEvent(message,offLine))
                        }
                        7 ->{
                            EventBus.getDefault().post(CallStateEvent(message))
                        }
                    }
                }
                8 ->{
                    // The pop-up event is suppressed for offline messages, but the subType
                    // branches below still run for both live and offline messages.
                    if (!offLine){
                        EventBus.getDefault().post(CallPopMessageEvent(message))
                    }
                    when(message.data.subType){
                        6 ->{
                            val intent = Intent(App.instance, HomeActivity::class.java)
                            // The "22" extra tells HomeActivity what to do when the notification
                            // is tapped; the notification has an empty title.
                            intent.putExtra("type", "22")
                            NotificationUtil.send(
                                "",
                                message.data.content,
                                App.instance,
                                intent
                            )
                            // NotifiMessageEvent carries -1 and a code, 1 for subType 6 and 2 for
                            // subType 7.
                            EventBus.getDefault().post(NotifiMessageEvent(-1,1))
                        }
                        7 ->{
                            EventBus.getDefault().post(NotifiMessageEvent(-1,2))
                        }
                    }
                }
            }
        }
    }

    private fun refreshNotifi(imNotifiMessage: ImNotifiMessage) {
    }



}
