/*
 * Shows a one-to-one text chat with a single fixed IM user id, titled as customer service.
 * initData loads that user's stored messages from ImManager.imUtils into the adapter, marks the
 * user as the current chat partner and appends a local greeting bubble. The send button echoes the
 * typed text into the list, then sends it through ImManager with a JSON payload built from the
 * logged-in user's profile. notifyRefresh is also an EventBus subscriber, so any ChatMsgData
 * posted on the bus is appended here. onDestroy clears the current chat partner.
 */
package com.mirotro.a30seconds.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.mirotro.a30seconds.R
import com.mirotro.a30seconds.adapter.ChatMsgAdapter
import com.mirotro.a30seconds.base.BaseActivity
import com.mirotro.a30seconds.bean.ChatMsgData
import com.mirotro.a30seconds.bean.ChatUserInfo
import com.mirotro.a30seconds.bean.CustomServiceMsg
import com.mirotro.a30seconds.bean.ImNotifiMessage
import com.mirotro.a30seconds.databinding.ActivityChatLayoutBinding
import com.mirotro.a30seconds.im.ImManager
import com.mirotro.a30seconds.utils.GsonUtils
import com.mirotro.a30seconds.utils.LoginHelper
import com.mirotro.a30seconds.utils.ToastUtil
import com.mirotro.a30seconds.vm.NotifiVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sdk.xinleim.netutil.OnSendMessageSucessLister
import sdk.xinleim.roomdata.ConversationData
import sdk.xinleim.roomdata.MessageContentData

/**
 * 聊天记录消息
 */
class ChatMsgActivity : BaseActivity<NotifiVM, ActivityChatLayoutBinding>() {

    /**
     * Created in initWidget; notifyRefresh and loadData both use it, so calling either before
     * initWidget throws for an uninitialized lateinit property.
     */
    private lateinit var mAdapter: ChatMsgAdapter

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        mAdapter = ChatMsgAdapter(ArrayList<ChatMsgData>())
        viewBinding.rvNotification.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvNotification.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding.ntb.setTitleText("客服")
        loadData()
        // Tells ImManager which conversation is open; onDestroy resets it to an empty string.
        ImManager.imUtils.setCurrentChatUserId("939620db128ae5cce6092a85179a47205a740f6713a1d21c927787def4943fe4")
        // Runs after loadData, so the greeting sits below any history; it is only added locally
        // and is never sent.
        notifyRefresh(
            ChatMsgData(
                "亲爱的30秒用户，人工客服的在线时 间是10:00-18:30,欢迎您在工作时间 来咨询哦，非在线时间请留言~",
                false,
                System.currentTimeMillis()
            )
        )
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)

        mBinding.msgSend.setOnClickListener {
            val msg = mBinding.content.text.toString().trim()
            // Input is trimmed first, so whitespace-only text shows a toast and nothing is sent.
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showShort("请输入内容")
                return@setOnClickListener
            }
            val serverUser = ChatUserInfo(
                LoginHelper.getLoginInfo()!!.idCode,
                LoginHelper.getLoginInfo()!!.age,
                LoginHelper.getLoginInfo()!!.headimg,
                LoginHelper.getLoginInfo()!!.epithet,
                if (LoginHelper.isVip()) 1 else 0,
                LoginHelper.getLoginInfo()!!.nickName,
                LoginHelper.getLoginInfo()!!.sex!!.toInt(),
                LoginHelper.getLoginInfo()!!.ext.anchorType,
                LoginHelper.getLoginInfo()!!.id
            )
            // Wraps the profile built above; GsonUtils serializes it as the extra payload passed
            // to sendTextMessage.
            val message = CustomServiceMsg(0, serverUser, 1, null)
            // The bubble is added right away, without waiting for the send callback.
            notifyRefresh(
                ChatMsgData(
                    msg,
                    true,
                    System.currentTimeMillis()
                )
            )
            ImManager.imUtils.sendTextMessage(
                msg, "939620db128ae5cce6092a85179a47205a740f6713a1d21c927787def4943fe4", GsonUtils.toJson(message),
                object : OnSendMessageSucessLister() {

                    override fun onSendSucess(messageContentData: MessageContentData?) {
                        super.onSendSucess(messageContentData)
                    }

                }
            )
            mBinding.content.setText("")
            KeyboardUtils.hideSoftInput(window)
        }
    }

    /**
     * Called directly by this class and also delivered by EventBus, because registerEventBus
     * returns true; MAIN keeps adapter changes on the UI thread. With 3 items, the add makes 4 and
     * the list scrolls to index 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyRefresh(msgData: ChatMsgData) {
        mAdapter.data.add(msgData)
        mAdapter.notifyDataSetChanged()
        viewBinding.rvNotification.scrollToPosition(mAdapter.data.size - 1)
    }

    /**
     * Returns the first conversation whose ext JSON parses to type 2, skipping entries with empty
     * ext, or null when none match.
     */
    private fun getServiceConversation(): ConversationData? {
        for (data in ImManager.imUtils.interactionConversition) {
            if (TextUtils.isEmpty(data.ext))
                continue
            val ext = GsonUtils.fromJson(data.ext, ImNotifiMessage::class.java)
            if (ext.type == 2) {
                return data
            }
        }
        return null
    }

    /**
     * Maps each stored message to text, sender flag and time, and replaces the adapter list with
     * them; a null or empty result shows the empty layout instead.
     */
    private fun loadData() {
        val data: List<MessageContentData>? =
            ImManager.imUtils.getMessageByChatUserId("939620db128ae5cce6092a85179a47205a740f6713a1d21c927787def4943fe4")
        if (data != null && data.size > 0) {
            val list = ArrayList<ChatMsgData>()
            data.forEach {
                list.add(ChatMsgData(it.textContent, it.isMysend, it.time))
            }
            mAdapter.setList(list)
            viewBinding.rvNotification
                .scrollToPosition(data.size - 1)
        } else {
            showEmpty()
        }
    }

    private fun showEmpty() {
        mAdapter.setEmptyView(R.layout.view_empty)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImManager.imUtils.setCurrentChatUserId("")
    }

    override fun registerEventBus(): Boolean = true

}
