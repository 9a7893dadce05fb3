/*
 * Declares the Room queries and writes for the BubbleMessageContentData table. Batch inserts,
 * updates and deletes run in one transaction, so a failure rolls back the whole batch. Lookups
 * select by owner, by a four-column message key or by localmsgId.
 */
package sdk.xinleim.roomdata;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BubbleMessageContentDao {
    @Transaction
    @Insert
    void insert(BubbleMessageContentData... messages);

    /**
     * Unlike the varargs insert, which uses Room's default abort strategy, a row whose id already
     * exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BubbleMessageContentData message);

    @Transaction
    @Update
    void update(BubbleMessageContentData... messages);

    @Transaction
    @Delete
    void delete(BubbleMessageContentData... messages);

    @Transaction
    @Delete
    void delete(List<BubbleMessageContentData> messages);

    @Transaction
    @Query("SELECT * FROM BubbleMessageContentData ORDER BY time")
    List<BubbleMessageContentData> getAllMessage();

    /**
     * Filters on the owenid column, not chatuserid, and sorts by id descending, so the most
     * recently inserted rows come first.
     */
    @Query("SELECT * FROM BubbleMessageContentData WHERE owenid = :chatUserId ORDER BY id DESC")
    List<BubbleMessageContentData> getMessagesForOne(String chatUserId);

    /**
     * Returns null when no row matches, and only the first row when several do, since the table
     * has no unique index on these four columns.
     */
    @Query("SELECT * FROM BubbleMessageContentData WHERE msg_id=:msgId and bubbleid=:bubbleId and bubblesenderid=:bubbleSenderId and owenid = :owenId")
    BubbleMessageContentData getMessageByMsgId(String msgId, String bubbleId, String bubbleSenderId, String owenId);

    @Query("SELECT * FROM BubbleMessageContentData where localmsgId=:localId")
    BubbleMessageContentData getMessageByLocalMsgId(String localId);
}
