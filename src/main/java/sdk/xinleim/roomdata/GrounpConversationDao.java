/*
 * Declares the Room queries and writes for GrounpConversationData rows, in the same pattern as the
 * conversation DAO. Batch writes run in one transaction, and the single insert replaces an
 * existing row. Lookups select by owner with hdType 'Groups', by sender, or by creator and owner.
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
public interface GrounpConversationDao {

    @Transaction
    @Insert
    void insert(GrounpConversationData... conversationDatas);

    /**
     * A row with an existing id replaces the stored one instead of aborting the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GrounpConversationData conversationData);

    @Transaction
    @Update
    void update(GrounpConversationData... conversationDatas);

    @Transaction
    @Delete
    void delete(GrounpConversationData... conversationDatas);

    @Transaction
    @Query("SELECT * FROM GrounpConversationData ORDER BY time desc")
    List<GrounpConversationData> getAllConversations();

    /**
     * Sorted newest first by time alone, with no istop ordering. hdType must equal 'Groups'
     * exactly, including case.
     */
    @Query("SELECT * FROM GrounpConversationData WHERE type=1 AND hdType='Groups' AND owenid=:ownerId ORDER BY time Desc")
    List<GrounpConversationData> getHudongConversition(String ownerId,String type);

    /**
     * Not limited to one owner, so rows for every owenid with this sender are returned.
     */
    @Query("SELECT * FROM GrounpConversationData WHERE senderId=:senderId")
    List<GrounpConversationData> getConversation(String senderId);

    @Query("SELECT * FROM GrounpConversationData WHERE senderId=:fromid AND owenid=:ownerId")
    List<GrounpConversationData> getConverstaionByFromId(String fromid, String ownerId);

    /**
     * Both values must match. A null argument returns an empty list because = NULL is never true
     * in SQL.
     */
    @Query("SELECT * FROM GrounpConversationData WHERE createrId=:creater AND owenid=:ownerId")
    List<GrounpConversationData> getConversationByCreater(String creater,String ownerId);

}
