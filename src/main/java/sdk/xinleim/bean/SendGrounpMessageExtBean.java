/*
 * Models the extension data carried with a group message: an isProof flag plus three nested
 * records for the group, the sender and a 表白 entry named pkinfo. Every class is a plain mutable
 * bean, and each getter returns the field as last set, which is null for strings and nested
 * records and 0 for numbers until a setter runs. Nothing validates or links the records, so a
 * message may carry any mix of them, including none.
 */
package sdk.xinleim.bean;

public class SendGrounpMessageExtBean {

    /**
     * Stored as any int with no range check, and it reads 0 when never set.
     */
    private int isProof;

    public int getIsProof() {
        return isProof;
    }

    public void setIsProof(int isProof) {
        this.isProof = isProof;
    }


    /**
     * Null until setGrounp is called, so callers reading group fields must check it first.
     */
    private GrounpInfo grounp;//群信息

    public GrounpInfo getGrounp() {
        return grounp;
    }

    public void setGrounp(GrounpInfo grounp) {
        this.grounp = grounp;
    }

    private SenderInfo sender;
    /**
     * Like grounp and sender, these stay null unless set.
     */
    private PkInfo pkinfo;

    public SenderInfo getSender() {
        return sender;
    }

    public void setSender(SenderInfo sender) {
        this.sender = sender;
    }

    public PkInfo getPkinfo() {
        return pkinfo;
    }

    public void setPkinfo(PkInfo pkinfo) {
        this.pkinfo = pkinfo;
    }

   /**
    * Holds three string ids for a 表白 entry, per the field comments: receiver, creator and the
    * entry's own id. None of them is required.
    */
   public static class PkInfo{
        private String pkreciver;//接收表白 reciver
        private String pkcreater;//表白人  creater
        private String pkId;//表白id

        public String getPkId() {
            return pkId;
        }

        public void setPkId(String pkId) {
            this.pkId = pkId;
        }

        public String getPkcreater() {
            return pkcreater;
        }

        public void setPkcreater(String pkcreater) {
            this.pkcreater = pkcreater;
        }

        public String getPkreciver() {
            return pkreciver;
        }

        public void setPkreciver(String pkreciver) {
            this.pkreciver = pkreciver;
        }
    }

    public static class SenderInfo{
        private String name;//发送者昵称
        /**
         * Held alongside userId and set independently, and neither getter falls back to the other.
         */
        private String anonymousId;
        private String userId;//发送者id
        private String userIcon;//发送者头像

        public String getAnonymousId() {
            return anonymousId;
        }

        public void setAnonymousId(String anonymousId) {
            this.anonymousId = anonymousId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }

    public static class GrounpInfo{
        /**
         * Kept as a raw long with no unit conversion, and it is 0 when unset.
         */
        private long expiretime; //群过期时间
        private String grounpcreater;//群创建者
        private String title;//群title
        private String grounpid;//群id

        public long getExpiretime() {
            return expiretime;
        }

        public void setExpiretime(long expiretime) {
            this.expiretime = expiretime;
        }

        public String getGrounpcreater() {
            return grounpcreater;
        }

        public void setGrounpcreater(String grounpcreater) {
            this.grounpcreater = grounpcreater;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGrounpid() {
            return grounpid;
        }

        public void setGrounpid(String grounpid) {
            this.grounpid = grounpid;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows because
         * field order does not affect access.
         */
        private String tag;//群标签
        /**
         * The 0/1 meaning in the comment is not enforced, since setType accepts any int.
         */
        private int type;//是否永久群:0永久群1：非永久群
    }
}
