package com.belletor.im.netty;

import com.belletor.im.protobuf.Probufbubblemessage;
import com.belletor.im.utils.AES;
import com.belletor.im.utils.MyphpRsa;
import com.google.protobuf.ByteString;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.security.PrivateKey;
import java.util.Arrays;
import java.util.List;

/**
 * ByteToMessageDecoder keeps per-channel state, so each channel needs its own instance; it cannot
 * be shared.
 */
public class MyByteToBubbleMessagegDecoder extends ByteToMessageDecoder {

    private String rsa;
    private PrivateKey privateKey;
    public MyByteToBubbleMessagegDecoder(String rsa){
        this.rsa = rsa;
    }
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out)
            throws Exception {
        // Frame: action and body length (int32, big-endian, see HeadToByte), then the body. The
        // AES key in it is decrypted with the private key rsa; the message is passed on with its
        // content decrypted and the header's action set.
        if (msg.readableBytes() < 8) {
            return;
        }
        msg.markReaderIndex();
        int action = msg.readInt();
        int length = msg.readInt();
        if (msg.readableBytes() < length) {
            msg.resetReaderIndex();
            return;
        }
        byte[] body = new byte[length];
        msg.readBytes(body);
        Probufbubblemessage.BCBase base = Probufbubblemessage.BCBase.parseFrom(body);
        if (privateKey == null) {
            privateKey = MyphpRsa.getPrivateKey(rsa);
        }
        byte[] aesKey = MyphpRsa.decryptData(base.getKey().toByteArray(), privateKey);
        byte[] content = AES.AES_cbc_decrypt(base.getContent().toByteArray(), aesKey, Arrays.copyOf(aesKey, 16));
        out.add(base.toBuilder().setContent(ByteString.copyFrom(content)).setAction(action).build());
    }
}
