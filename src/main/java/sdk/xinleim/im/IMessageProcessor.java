/*
 * Contract for sending a message in three forms: a protobuf MessageBase with an int count, an
 * AppMessage or a BaseMessage. It also covers receiving an AppMessage.
 */
package sdk.xinleim.im;

import com.belletor.im.protobuf.Probufxinleimmessage;

import java.io.IOException;

import sdk.xinleim.im.bean.AppMessage;
import sdk.xinleim.im.bean.BaseMessage;

public interface IMessageProcessor {

    void sendMsg(Probufxinleimmessage.MessageBase message, int sendTimes) throws IOException;

    void sendMsg(AppMessage message);

    void sendMsg(BaseMessage message);

    void receiveMsg(AppMessage message);

}
