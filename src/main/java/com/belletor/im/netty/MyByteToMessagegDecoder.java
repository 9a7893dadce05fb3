package com.belletor.im.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * Holds per-channel state like every ByteToMessageDecoder, so each pipeline needs a new instance.
 */
public class MyByteToMessagegDecoder extends ByteToMessageDecoder {

    private String rsa;
    public MyByteToMessagegDecoder(String rsa){
        this.rsa = rsa;
    }
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out)
            throws Exception {
    }
}
