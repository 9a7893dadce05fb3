/*
 * Holds one row of the ConversationData table, summarising a single chat of an owner for a list
 * view. Room reads and writes the private fields through the getters and setters, mapping each
 * field to a column of the same name. Apart from the generated id, the class enforces no rule on
 * any value; callers set and keep them consistent.
 */
package sdk.xinleim.roomdata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Latest message and unread count of one chat (senderId) of owenid; type is the message type, 6 for interactions.
 */
@Entity
public class ConversationData {
    /**
     * autoGenerate lets an id of 0 on insert mean that the database assigns the next id; a nonzero
     * id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Identifies the other side of the chat; nothing here makes it unique per owner, so duplicates
     * are possible unless callers prevent them.
     */
    private String senderId;
    /**
     * A plain counter with no lower bound; callers raise and reset it.
     */
    private int unreadCount;
    private String content;
    private int type;
    private String senderName;
    private String senderHeadIcon;
    /**
     * Stored as a long column; the unit is set by whoever writes it.
     */
    private long time;
    private String hdType;
    private String hduserName;
    /**
     * Together with senderId this names the chat, since rows of several owners share the table.
     */
    private String owenid;
    private String grounpId;
    private String ext;
    /**
     * These three flags are strings, not booleans, so comparisons must use the exact text callers
     * write.
     */
    private String ismysend;
    private String show;
    private String istop;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getHduserName() {
        return hduserName;
    }

    public void setHduserName(String hduserName) {
        this.hduserName = hduserName;
    }

    public String getOwenid() {
        return owenid;
    }

    public void setOwenid(String owenid) {
        this.owenid = owenid;
    }

    public String getGrounpId() {
        return grounpId;
    }

    public void setGrounpId(String grounpId) {
        this.grounpId = grounpId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getIsmysend() {
        return ismysend;
    }

    public void setIsmysend(String ismysend) {
        this.ismysend = ismysend;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }
}
