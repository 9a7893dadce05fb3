/*
 * Declares the Room queries and writes for the ConversationData table. Batch writes run in one
 * transaction, and the single insert replaces an existing row. Queries split one owner's rows by
 * hdType and list rows with a larger istop first, then newest by time.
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
public interface ConversationDao {

    @Transaction
    @Insert
    void insert(ConversationData... conversationDatas);

    /**
     * A row with an existing id replaces the stored one, whereas the varargs insert aborts on such
     * a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ConversationData conversationData);

    @Transaction
    @Update
    void update(ConversationData... conversationDatas);

    @Transaction
    @Delete
    void delete(ConversationData... conversationDatas);

    @Transaction
    @Query("SELECT * FROM ConversationData ORDER BY time desc")
    List<ConversationData> getAllConversations();

    /**
     * Rows whose hdType is NULL are excluded as well, because NULL != 'gz' is not true in SQL.
     * istop is TEXT, so the descending sort compares strings, not numbers.
     */
    @Query("SELECT * FROM ConversationData WHERE type=1 AND hdType!='gz' AND owenid=:ownerId ORDER BY istop Desc,time Desc")
    List<ConversationData> getSingleMessageConversation(String ownerId);

    /**
     * Matches one of four exact hdType strings. Comparison is case-sensitive, so a differently
     * cased value is not returned.
     */
    @Query("SELECT * FROM ConversationData WHERE type=1 AND ( hdType='dz' OR hdType='JinLingqu' OR hdType='zan' OR hdType='sp' ) AND owenid=:ownerId ORDER BY istop Desc,time Desc")
    List<ConversationData> getInteractionConversition(String ownerId);

    /**
     * Returns the rows with hdType 'gz', the ones getSingleMessageConversation leaves out.
     */
    @Query("SELECT * FROM ConversationData WHERE type=1 AND hdType='gz' AND owenid=:ownerId ORDER BY istop Desc,time Desc")
    List<ConversationData> getHudongConversition(String ownerId,String type);

    /**
     * No owner filter, so matching rows for every owenid stored on the device are returned.
     */
    @Query("SELECT * FROM ConversationData WHERE senderId=:senderId")
    List<ConversationData> getConversation(String senderId);

    /**
     * Both conditions must hold. A null argument matches nothing, since = NULL is never true in
     * SQL.
     */
    @Query("SELECT * FROM ConversationData WHERE senderId=:fromid AND owenid=:ownerId")
    List<ConversationData> getConverstaionByFromId(String fromid, String ownerId);


}
