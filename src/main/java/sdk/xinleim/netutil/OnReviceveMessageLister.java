package sdk.xinleim.netutil;

import sdk.xinleim.roomdata.MessageContentData;

/**
 * Callbacks of the IM connection; they arrive on the connection's thread. Override the ones needed.
 */
public class OnReviceveMessageLister {

    /**
     * Logged in; cid addresses this user on the IM server.
     */
    public void onConectCommlete(String cid) {
    }

    public void onReciveMessage(MessageContentData messageContentData) {
    }

    public void onSendMessageSucess(MessageContentData messageContentData) {
    }

    /**
     * Logged out by the server, for example because the same user logged in elsewhere.
     */
    public void onKickOut(long code) {
    }

    public void onReciveInteraction(MessageContentData messageContentData) {
    }

    public void onReciveOffLineMessage(MessageContentData messageContentData) {
    }

    public void onReciveOffLineInteraction(MessageContentData messageContentData) {
    }

    public void onReciveOffLineInteractionForSystem(MessageContentData messageContentData) {
    }

    public void onImDisConnect(long code) {
    }
}
