/*
 * NettyTcpClient implements it: init starts connecting with the listeners and first decoder, the
 * send methods frame a serialized message under the given action id, setAppStatus picks the
 * heartbeat interval and close2 stops the connection and retries.
 */
package com.belletor.im.interf;

import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.listener.OnEventListener;
import com.belletor.im.netty.MyByteToMessagegDecoder;
import com.belletor.im.protobuf.Probufbubblemessage;
import com.belletor.im.protobuf.Probufxinleimmessage;

import java.io.IOException;
import java.util.Vector;

/**
 * Contract for the main-channel client. hosts are "host port" entries.
 */
public interface IMSClientInterface {

    public void init(Vector<String> hosts, String userId, OnEventListener eventListener, IMSConnectStatusCallback connectStatusCallback, MyByteToMessagegDecoder myByteToMessagegDecoder);
    public void sendMsg(Probufxinleimmessage.MessageBase messageBase, int id) throws IOException;
    public void sendBubleMsg(Probufbubblemessage.BCBase messageBase, int id) throws IOException;
    public void setAppStatus(int newAppStatus);
    public void close2();
}
