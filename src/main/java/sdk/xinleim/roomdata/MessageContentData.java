/*
 * Holds one row of a Room table of chat messages. Each private field becomes a column of the same
 * name, which Room reads and writes through the matching getter and setter. The only key is the
 * generated id, so nothing in the table stops two rows from sharing a msg_id or a localmsgId.
 * MessageContentDatabase lists this entity at schema version 1, so adding, renaming or retyping a
 * field changes that schema.
 */
package sdk.xinleim.roomdata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat message of owenid; senderId is the other side of the chat, fromid the sender.
 */
@Entity
public class MessageContentData {
    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign the next
     * row id, so a freshly built object (id 0 by default) gets a new row. A nonzero id is written
     * as given, so it must not collide with an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * String columns are nullable, so any of them comes back null from a query when it was never
     * set. The primitive columns below always hold a value, which is 0 or false when unset.
     */
    private String msg_id;
    private String fromid;
    private String owenid;
    private String textContent;
    private String chatType;
    private String ext;
    private String grounpId;
    private String senderName;
    private String senderHeadIcon;
    /**
     * time and duration are stored exactly as set, with no unit attached here, so code that writes
     * them and code that compares them must agree on the unit.
     */
    private long time;
    private int messageType;
    private String act;
    private String param;
    private String file_url;
    private String thumbnail;
    private int width;
    private int height;
    private String length;
    private long duration;
    private String langti;
    private String lauti;
    private String address;
    private String file_name;
    private String local_url;
    /**
     * SQLite has no boolean type, so Room stores this field and isMysend as INTEGER 0 or 1.
     */
    private boolean isread;
    private String senderId;
    /**
     * Unlike isread, this flag-like field is a String column, so it holds whatever text callers
     * store, and null when unset.
     */
    private String isPlay;
    private boolean isMysend;
    private String localmsgId;
    private String sendStatus;
    private String vipext;

    public long getId() {
        return id;
    }

    /**
     * Leave this at 0 before inserting a new message so the generated key applies. Set it to an
     * existing row's id to address that row, because Room matches updates and deletes by primary
     * key.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getOwenid() {
        return owenid;
    }

    public void setOwenid(String owenid) {
        this.owenid = owenid;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getGrounpId() {
        return grounpId;
    }

    public void setGrounpId(String grounpId) {
        this.grounpId = grounpId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHeadIcon() {
        return senderHeadIcon;
    }

    public void setSenderHeadIcon(String senderHeadIcon) {
        this.senderHeadIcon = senderHeadIcon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLangti() {
        return langti;
    }

    public void setLangti(String langti) {
        this.langti = langti;
    }

    public String getLauti() {
        return lauti;
    }

    public void setLauti(String lauti) {
        this.lauti = lauti;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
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

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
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

    public void setMysend(boolean isMysend) {
        this.isMysend = isMysend;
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

    public String getVipext() {
        return vipext;
    }

    public void setVipext(String vipext) {
        this.vipext = vipext;
    }
}
