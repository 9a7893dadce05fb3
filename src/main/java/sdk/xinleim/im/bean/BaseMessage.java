/*
 * A plain mutable holder with one getter and setter per field and no checks. It has the same
 * fields as Head plus content, and every field starts as null or 0.
 */
package sdk.xinleim.im.bean;

/**
 * Message fields as the app layer builds them; content is the text.
 */
public class BaseMessage {
    /**
     * Kept as text and not checked here, while MessageProcessor parses the equivalent Head field
     * as a long before sending.
     */
    private String msgId;
    private int msgType;
    private int msgContentType;
    private String fromId;
    private String toId;
    /**
     * Defaults to 0, which on Head means the send time is filled in when sent.
     */
    private long timestamp;
    private String extend;
    private String content;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
