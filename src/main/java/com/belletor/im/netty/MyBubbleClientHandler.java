/*
 * Inbound handler for the bubble connection. It logs raw byte arrays read from the server. On any
 * pipeline exception it closes the channel and posts a MyBMessageEvent named chatdkb to the
 * default EventBus.
 */
package com.belletor.im.netty;

import com.belletor.im.utils.Outim;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import org.greenrobot.eventbus.EventBus;

public class MyBubbleClientHandler extends SimpleChannelInboundHandler<byte[]> {


    private NettyBubbleTcpClient imsClient;

    public MyBubbleClientHandler(NettyBubbleTcpClient imsClient){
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
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {

        final String errLog = cause.getMessage();
        Outim.out("气泡从服务端读到的数据：关闭:" + errLog);

        ctx.close();
        // Subscribers tell events apart by their name string, and chatdkb is the one posted after
        // a failure.
        MyBMessageEvent event = new MyBMessageEvent("chatdkb");
        EventBus.getDefault().post(event);
    }
}
