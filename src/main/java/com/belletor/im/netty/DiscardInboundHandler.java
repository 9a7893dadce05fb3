/*
 * Netty inbound handler that consumes every read message and drops it, passing nothing on.
 */
package com.belletor.im.netty;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class DiscardInboundHandler extends SimpleChannelInboundHandler {
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Discard the received data silently.
    }
}
