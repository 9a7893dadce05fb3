/*
 * Reuses NettyTcpClient's connection logic through its hooks: handlers installs the bubble codec,
 * onConnected resends pending messages, and received reads acknowledgements before passing every
 * message on. FPMessages sent with b true go to a MsgTimeoutTimerManagerBubble, which calls back
 * into sendMsg and the timing getters; those getters read the OnEventListener given to init, so
 * they work only after init.
 */
package com.belletor.im.netty;

import com.belletor.im.MsgTimeoutTimerManagerBubble;
import com.belletor.im.interf.IMSClientInterfaceBubble;
import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.listener.OnEventListener;
import com.belletor.im.protobuf.Probufbubblemessage;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.Outim;

import java.util.Vector;

import io.netty.channel.ChannelHandler;

/**
 * TCP client of the bubble channel: the main client's framing, login, heartbeat and reconnect,
 * with BCBase frames, the bubble handlers and resending of FPMessages until acknowledged.
 */
public class NettyBubbleTcpClient extends NettyTcpClient implements IMSClientInterfaceBubble {

    private MsgTimeoutTimerManagerBubble msgTimeoutTimerManager;

    @Override
    public void init(Vector<String> xxIps, String xinleRsaPrivateKey, OnEventListener eventListener, IMSConnectStatusCallback eventListenerThird, MyByteToBubbleMessagegDecoder myByteToBubbleMessagegDecoder) {
        // Re-init drops the previous manager's pending messages and stops its timer, so they are
        // not resent on the new connection.
        if (msgTimeoutTimerManager != null) {
            msgTimeoutTimerManager.clear();
        }
        msgTimeoutTimerManager = new MsgTimeoutTimerManagerBubble(this);
        start(xxIps, xinleRsaPrivateKey, eventListener, eventListenerThird, myByteToBubbleMessagegDecoder);
    }

    @Override
    protected ChannelHandler[] handlers(ChannelHandler decoder) {
        // A decoder given to init serves only the first connection; later ones build a new bubble
        // decoder from rsa, the key string passed to init.
        return new ChannelHandler[]{decoder != null ? decoder : new MyByteToBubbleMessagegDecoder(rsa),
                new MyBubbleMessageToByteEncoder(), new MyBubbleClientHandler(this), receiver()};
    }

    @Override
    protected void onConnected() {
        // Called after the login is queued, so pending messages go out again right away on the new
        // link.
        msgTimeoutTimerManager.onResetConnected();
    }

    @Override
    protected void received(Object msg) {
        // A sent report's content is an FPMessage whose msg id ends that message's resends; a
        // report that fails to parse is only logged and still dispatched below.
        if (msg instanceof Probufbubblemessage.BCBase && ((Probufbubblemessage.BCBase) msg).getAction() == getServerSentReportMsgType()) {
            try {
                msgTimeoutTimerManager.remove(Probufxinleimmessage.FPMessage.parseFrom(((Probufbubblemessage.BCBase) msg).getContent()).getMsgId());
            } catch (Exception e) {
                Outim.out("bad sent report: " + e);
            }
        }
        super.received(msg);
    }

    /**
     * b: keep resending until the server's sent report arrives.
     */
    @Override
    public void sendMsg(Probufxinleimmessage.FPMessage messageBase, boolean b) {
        // With b false the message goes out once untracked, which is how the resend timer calls
        // this, so resends do not re-register.
        if (b) {
            msgTimeoutTimerManager.add(messageBase);
        }
        // A failed send is only logged; a tracked message stays in the manager and goes out again
        // on its next tick.
        send(ACTION_CHAT, messageBase.toByteArray());
    }

    @Override
    public int getForegroundHeartbeatInterval() {
        return listener.getForegroundHeartbeatInterval();
    }

    @Override
    public int getBackgroundHeartbeatInterval() {
        return listener.getBackgroundHeartbeatInterval();
    }

    @Override
    public int getConnectTimeout() {
        return listener.getConnectTimeout();
    }

    @Override
    public int getResendCount() {
        return listener.getResendCount();
    }

    @Override
    public int getReconnectInterval() {
        return listener.getReconnectInterval();
    }

    @Override
    public int getResendInterval() {
        return listener.getResendInterval();
    }

    @Override
    public int getClientReceivedReportMsgType() {
        return listener.getClientReceivedReportMsgType();
    }

    @Override
    public int getServerSentReportMsgType() {
        return listener.getServerSentReportMsgType();
    }

    @Override
    public Probufxinleimmessage.MessageHeartBeat getHeartbeatMsg() {
        return listener.getHeartbeatMsg();
    }

    @Override
    public Probufxinleimmessage.MessageConnect.Builder getHandshakeMsg() {
        return listener.getHandshakeMsg();
    }

    @Override
    public MsgTimeoutTimerManagerBubble getMsgTimeoutTimerManager() {
        return msgTimeoutTimerManager;
    }
}
