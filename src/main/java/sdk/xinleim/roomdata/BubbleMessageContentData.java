/*
 * A Room entity in which each instance is one stored bubble message. Fields map by name to columns
 * of the BubbleMessageContentData table. Room and the rest of the code read and write them through
 * the getters and setters. Primitive fields (id, time, duration, isread, isMysend) become NOT NULL
 * INTEGER columns, and every String field becomes a nullable TEXT column.
 */
package sdk.xinleim.roomdata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BubbleMessageContentData {
    /**
     * Left at 0 before insert so SQLite assigns the next row id. Update and delete find the row by
     * this value, so an object built by hand must carry the stored id or nothing is changed.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Together with bubbleid, bubblesenderid and owenid it forms the lookup key of
     * getMessageByMsgId. The schema does not make that combination unique, so duplicates can be
     * stored.
     */
    private String msg_id;  //消息id
    private String bubbleid;  //纸条id
    private String bubblesenderid;  //纸条发送方id
    private String owenid;  //自己id

    /**
     * getMessagesForOne does not read this column even though its parameter is named chatUserId.
     */
    private String chatuserid;  //聊天对方id
    private String chatsuserName; //聊天对方名字
    private String chatuserHeadicon;  //聊天对方头像

    private String textContent;   // 消息内容
    private String ext;   //额外字段
    /**
     * getAllMessage sorts by this value. The column is NOT NULL, so a message saved without
     * setting it reads back as 0 and sorts first.
     */
    private long time;//时间

    private String messageType;   // 消息的数据类型
    private String act; //消息行为，如点击时执行的动作等
    private String param; //请求参数
    private String file_url;//远程播放地址
    private String thumbnail;//缩略图地址
    /**
     * A primitive long, so a message with no media stores 0 rather than null.
     */
    private long duration;//声音视频时长
    private String local_url; //本地url

    /**
     * Stored as INTEGER 0 or 1. It cannot be null, unlike the String-typed isPlay below.
     */
    private boolean isread;  //是否阅读过
    /**
     * Kept as text, so it is nullable, and any flag value written here must be compared as a
     * string by readers.
     */
    private String isPlay;//是否播放
    private boolean isMysend; //是否是自己发出

    /**
     * Key of getMessageByLocalMsgId. The schema does not make it unique, so that lookup returns
     * only the first matching row.
     */
    private String localmsgId;//自建msgid

    private String sessionId;//对话的id

    /**
     * Free-form text. No query filters on it, so status changes are saved through update with the
     * row's id.
     */
    private String sendStatus; //发送的状态值

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getBubbleid() {
        return bubbleid;
    }

    public void setBubbleid(String bubbleid) {
        this.bubbleid = bubbleid;
    }

    public String getBubblesenderid() {
        return bubblesenderid;
    }

    public void setBubblesenderid(String bubblesenderid) {
        this.bubblesenderid = bubblesenderid;
    }

    public String getOwenid() {
        return owenid;
    }

    public void setOwenid(String owenid) {
        this.owenid = owenid;
    }

    public String getChatuserid() {
        return chatuserid;
    }

    public void setChatuserid(String chatuserid) {
        this.chatuserid = chatuserid;
    }

    public String getChatsuserName() {
        return chatsuserName;
    }

    public void setChatsuserName(String chatsuserName) {
        this.chatsuserName = chatsuserName;
    }

    public String getChatuserHeadicon() {
        return chatuserHeadicon;
    }

    public void setChatuserHeadicon(String chatuserHeadicon) {
        this.chatuserHeadicon = chatuserHeadicon;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public String getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isMysend() {
        return isMysend;
    }

    public void setMysend(boolean mysend) {
        isMysend = mysend;
    }

    public String getLocalmsgId() {
        return localmsgId;
    }

    public void setLocalmsgId(String localmsgId) {
        this.localmsgId = localmsgId;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }
}
