/*
 * Contract for an IM client that keeps a connection alive with heartbeats, handshakes, resends and
 * reconnects, and sends protobuf messages over it. init supplies the server address list, a key
 * string, the event listener and the bubble decoder. The timing and message getters match the ones
 * on OnEventListener, so an implementation can take them from the listener it was given.
 */
package com.belletor.im.interf;

import com.belletor.im.MsgDispatcher;
import com.belletor.im.MsgTimeoutTimerManagerBubble;
import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.listener.OnEventListener;
import com.belletor.im.netty.MyByteToBubbleMessagegDecoder;
import com.belletor.im.protobuf.Probufbubblemessage;
import com.belletor.im.protobuf.Probufxinleimmessage;

import java.io.IOException;
import java.util.Vector;

public interface IMSClientInterfaceBubble {

    /**
     * Takes the addresses as a Vector of strings; the decoder passed in holds its own key string,
     * given to it through its constructor.
     */
    public void init(Vector<String> xxIps, String xinleRsaPrivateKey, OnEventListener eventListener, IMSConnectStatusCallback eventListenerThird, MyByteToBubbleMessagegDecoder myByteToBubbleMessagegDecoder);
    public void resetConnect(boolean resetImgXinle);
    public void resetConnect();
    public int getForegroundHeartbeatInterval();
    public int getBackgroundHeartbeatInterval();
    public int getConnectTimeout();
    public int getResendCount();
    public int getReconnectInterval();
    public int getResendInterval();
    public int getClientReceivedReportMsgType();
    public int getServerSentReportMsgType();
    public Probufxinleimmessage.MessageHeartBeat getHeartbeatMsg();
    public Probufxinleimmessage.MessageConnect.Builder getHandshakeMsg();
    public void sendHeartMsg(Probufxinleimmessage.MessageHeartBeat messageHeartBeat, boolean b);
    public void sendMyMsg(Probufxinleimmessage.MessageConnect messageConnect);
    public void sendMsg(Probufxinleimmessage.FPMessage messageBase, boolean b);
    /**
     * Two sendMsg overloads exist: the one with a boolean takes a prepared FPMessage, and this one
     * takes a MessageBase with an int id and may throw IOException.
     */
    public void sendMsg(Probufxinleimmessage.MessageBase messageBase, int id) throws IOException;
    public void sendBubleMsg(Probufbubblemessage.BCBase messageBase, int id) throws IOException;
    public void setAppStatus(int newAppStatus);
    boolean isClosed();
    public void close2();

    public MsgDispatcher getMsgDispatcher();
    public MsgTimeoutTimerManagerBubble getMsgTimeoutTimerManager();
}
