package com.belletor.im.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * ByteToMessageDecoder keeps per-channel state, so each channel needs its own instance; it cannot
 * be shared.
 */
public class MyByteToBubbleMessagegDecoder extends ByteToMessageDecoder {

    private String rsa;
    public MyByteToBubbleMessagegDecoder(String rsa){
        this.rsa = rsa;
    }
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out)
            throws Exception {
    }
}
