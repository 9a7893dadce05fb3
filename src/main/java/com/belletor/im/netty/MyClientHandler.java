/*
 * Inbound handler for the main IM connection that logs raw byte arrays from the server. On an
 * exception it logs the error text and reports the disconnect through CallbackUnconnect on
 * XinleImUitls.
 */
package com.belletor.im.netty;

import com.belletor.im.utils.Outim;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import sdk.xinleim.imconnect.XinleImUitls;

public class MyClientHandler extends SimpleChannelInboundHandler<byte[]> {

	private NettyTcpClient imsClient;

	public MyClientHandler(NettyTcpClient imsClient){
		this.imsClient = imsClient;
	}

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, byte[] msg) throws Exception {
		String str ="MyClientHandler从服务端读到的数据：" + new String(msg);
		Outim.out(str);
	}

	@Override
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception{

		final String errLog = cause.getMessage();
		Outim.out("从服务端读到的数据：关闭="+errLog);
		// Unlike the bubble handler, this method does not close the channel; it only reports
		// through the callback.
		XinleImUitls.getInstance().CallbackUnconnect();
	}
}
