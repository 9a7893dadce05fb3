/*
 * One shared instance builds a protobuf chat message from an app message, packs it with UserInfo's
 * key and app id, and hands the frame to the client bootstrap. Receiving only logs the body.
 */
package sdk.xinleim.im;

import com.belletor.im.netty.NettyTcpClient;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.Outim;

import java.io.IOException;

import sdk.xinleim.data.UserInfo;
import sdk.xinleim.im.bean.AppMessage;
import sdk.xinleim.im.bean.BaseMessage;
import sdk.xinleim.im.bean.Head;

/**
 * Sends through IMSClientBootstrap. App messages go out as an encrypted FPMessage (chat action).
 */
public class MessageProcessor implements IMessageProcessor {

    private static final MessageProcessor INSTANCE = new MessageProcessor();

    public static IMessageProcessor getInstance() {
        return INSTANCE;
    }

    private MessageProcessor() {
    }

    @Override
    public void sendMsg(Probufxinleimmessage.MessageBase message, int sendTimes) throws IOException {
        IMSClientBootstrap.getInstance().sendMessage(message, sendTimes);
    }

    /**
     * The head's msgId must be a number; msgType becomes the FPMessage type, a timestamp of 0
     * means now.
     */
    @Override
    public void sendMsg(AppMessage message) {
        Head head = message.getHead();
        // Any non-zero value, negative included, is sent unchanged as decimal text.
        long time = head.getTimestamp() != 0 ? head.getTimestamp() : System.currentTimeMillis();
        // msgId is parsed before the try, so a non-numeric id throws to the caller. Null from, ext
        // and body fall back to empty strings because protobuf setters reject null, while toId has
        // no fallback.
        Probufxinleimmessage.FPMessage fpMessage = Probufxinleimmessage.FPMessage.newBuilder()
                .setMsgId(Long.parseLong(head.getMsgId()))
                .setTypeValue(head.getMsgType())
                .setFrom(head.getFromId() == null ? "" : head.getFromId())
                .setTo(head.getToId())
                .setTimestamp(String.valueOf(time))
                .setExt(head.getExtend() == null ? "" : head.getExtend())
                .setBody(Probufxinleimmessage.MessageBody.newBuilder().setText(message.getBody() == null ? "" : message.getBody()))
                .build();
        // Packing or send errors are logged with the message id and not rethrown.
        try {
            sendMsg(NettyTcpClient.pack(fpMessage.toByteArray(), UserInfo.Rsakey, UserInfo.appid), NettyTcpClient.ACTION_CHAT);
        } catch (Exception e) {
            Outim.out("send message " + head.getMsgId() + " failed: " + e);
        }
    }

    @Override
    public void sendMsg(BaseMessage message) {
        // Converts through MessageBuilder, then follows the same path and rules.
        sendMsg(MessageBuilder.buildAppMessage(message));
    }

    @Override
    public void receiveMsg(AppMessage message) {
        Outim.out("received " + message.getBody());
    }
}
