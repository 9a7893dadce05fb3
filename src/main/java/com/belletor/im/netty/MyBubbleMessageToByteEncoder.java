/*
 * Outbound encoder that copies each byte array unchanged into the outgoing buffer, so any framing
 * must already be in the array.
 */
package com.belletor.im.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class MyBubbleMessageToByteEncoder extends MessageToByteEncoder<byte[]> {

    @Override
    protected void encode(ChannelHandlerContext ctx, byte[] sendMsg, ByteBuf out)
            throws Exception {
        out.writeBytes(sendMsg);
    }
}
