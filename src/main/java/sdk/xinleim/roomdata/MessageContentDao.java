package sdk.xinleim.roomdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MessageContentDao {

    /**
     * Returns the row id; an id of 0 gets a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MessageContentData message);

    @Update
    void update(MessageContentData... messages);

    /**
     * The chat of owenId with one user, oldest first.
     */
    @Query("SELECT * FROM MessageContentData WHERE senderId=:chatUserId AND owenid=:owenId ORDER BY time")
    List<MessageContentData> getMessagesForOne(String chatUserId, String owenId);

    @Query("SELECT * FROM MessageContentData WHERE msg_id=:msgId AND fromid=:fromId AND owenid=:owenId")
    MessageContentData getMessageByMsgId(String msgId, String fromId, String owenId);
}
