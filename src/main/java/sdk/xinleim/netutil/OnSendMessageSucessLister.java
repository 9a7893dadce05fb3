package sdk.xinleim.netutil;

import sdk.xinleim.roomdata.MessageContentData;

/**
 * Called once the server has acknowledged a sent message.
 */
public class OnSendMessageSucessLister {

    public void onSendSucess(MessageContentData messageContentData) {
    }
}
