/*
 * Callbacks an IM client calls to pass received messages up, check the network, and read its
 * heartbeat, handshake, timeout, reconnect, report and resend settings.
 */
package com.belletor.im.listener;

import com.belletor.im.protobuf.Probufxinleimmessage;

public interface OnEventListener {
	/**
	 * Takes a plain Object, so receivers must cast it to the message type they expect.
	 */
	public void dispatchMsg(Object remoteImsmessage);
	public boolean isNetworkAvailable();// 判断网络是否连接
	public Probufxinleimmessage.MessageHeartBeat getHeartbeatMsg();
	public Probufxinleimmessage.MessageConnect.Builder getHandshakeMsg();
	public int getForegroundHeartbeatInterval();
	public int getBackgroundHeartbeatInterval();
	public int getConnectTimeout();
	public int getReconnectInterval();
	public int getClientReceivedReportMsgType();
	public int getServerSentReportMsgType();

	public int getResendCount();

	public int getResendInterval();
	
}
