/*
 * Holds one row of the GrounpConversationData table, recording a group chat for an owner. Room
 * maps each private field to a column of the same name through the getters and setters, and no
 * value is checked here.
 */
package sdk.xinleim.roomdata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Group conversation of owenid; hdType 'Groups'.
 */
@Entity
public class GrounpConversationData {
    /**
     * An id of 0 on insert lets the database assign one; createrId and senderId carry no
     * constraint.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String senderId;
    private int type;
    private long time;
    private String hdType;
    private String owenid;
    private String createrId;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getOwenid() {
        return owenid;
    }

    public void setOwenid(String owenid) {
        this.owenid = owenid;
    }

    public String getCreaterId() {
        return createrId;
    }

    public void setCreaterId(String createrId) {
        this.createrId = createrId;
    }
}
