/*
 * Outbound encoder that writes each byte array as is into the outgoing buffer, adding no header or
 * length.
 */
package com.belletor.im.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class MyMessageToByteEncoder extends MessageToByteEncoder<byte[]> {

    @Override
    protected void encode(ChannelHandlerContext ctx, byte[] sendMsg, ByteBuf out)
            throws Exception {
        out.writeBytes(sendMsg);
    }
}
