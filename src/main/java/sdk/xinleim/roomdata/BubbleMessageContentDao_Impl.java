/*
 * Stores and reads BubbleMessageContentData rows in the BubbleMessageContentData table through a
 * RoomDatabase. The constructor builds four reusable statement adapters, all binding the 24
 * columns in the same order: two inserts that differ only in their conflict clause, a delete by id
 * and a full-row update by id. Every write method opens a transaction, runs one adapter and marks
 * success before ending it, so a failure anywhere rolls back the whole call. All reads go through
 * the private query helper, which binds string arguments, maps each cursor row to a new object and
 * frees the cursor and statement.
 */
package sdk.xinleim.roomdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BubbleMessageContentDao_Impl implements BubbleMessageContentDao {
  /**
   * Shared by every adapter and by query; every write runs in a transaction on this database.
   */
  private final RoomDatabase __db;

  /**
   * Used by the single-object insert; it replaces a row whose key conflicts instead of failing.
   */
  private final EntityInsertionAdapter<BubbleMessageContentData> __insertionAdapterOfBubbleMessageContentData;

  /**
   * Used by the varargs insert; a conflicting row makes the statement abort with an exception.
   */
  private final EntityInsertionAdapter<BubbleMessageContentData> __insertionAdapterOfBubbleMessageContentData_1;

  /**
   * Deletes by id alone, so the other fields of the passed objects are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BubbleMessageContentData> __deletionAdapterOfBubbleMessageContentData;

  /**
   * Rewrites every column of the row whose id matches; an object whose id matches no row changes
   * nothing.
   */
  private final EntityDeletionOrUpdateAdapter<BubbleMessageContentData> __updateAdapterOfBubbleMessageContentData;

  public BubbleMessageContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and bind positions must stay in step with the entity's fields and with the
    // other adapters.
    this.__insertionAdapterOfBubbleMessageContentData_1 = new EntityInsertionAdapter<BubbleMessageContentData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns a new id, while a nonzero id
        // is stored as given; with ABORT, an id already in the table makes the insert fail.
        return "INSERT OR ABORT INTO `BubbleMessageContentData`(`id`,`msg_id`,`bubbleid`,`bubblesenderid`,`owenid`,`chatuserid`,`chatsuserName`,`chatuserHeadicon`,`textContent`,`ext`,`time`,`messageType`,`act`,`param`,`file_url`,`thumbnail`,`duration`,`local_url`,`isread`,`isPlay`,`isMysend`,`localmsgId`,`sessionId`,`sendStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleMessageContentData value) {
        // Positions 1 to 24 follow the column list of the query above; a shifted index would store
        // a value in the wrong column.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getMsg_id());
        bindString(stmt, 3, value.getBubbleid());
        bindString(stmt, 4, value.getBubblesenderid());
        bindString(stmt, 5, value.getOwenid());
        bindString(stmt, 6, value.getChatuserid());
        bindString(stmt, 7, value.getChatsuserName());
        bindString(stmt, 8, value.getChatuserHeadicon());
        bindString(stmt, 9, value.getTextContent());
        bindString(stmt, 10, value.getExt());
        stmt.bindLong(11, value.getTime());
        bindString(stmt, 12, value.getMessageType());
        bindString(stmt, 13, value.getAct());
        bindString(stmt, 14, value.getParam());
        bindString(stmt, 15, value.getFile_url());
        bindString(stmt, 16, value.getThumbnail());
        stmt.bindLong(17, value.getDuration());
        bindString(stmt, 18, value.getLocal_url());
        // Booleans are stored as 1 or 0 and read back in query as nonzero meaning true.
        stmt.bindLong(19, value.isIsread() ? 1 : 0);
        bindString(stmt, 20, value.getIsPlay());
        stmt.bindLong(21, value.isMysend() ? 1 : 0);
        bindString(stmt, 22, value.getLocalmsgId());
        bindString(stmt, 23, value.getSessionId());
        bindString(stmt, 24, value.getSendStatus());
      }
    };
    // Same columns and bindings as the ABORT insert; only the conflict clause differs.
    this.__insertionAdapterOfBubbleMessageContentData = new EntityInsertionAdapter<BubbleMessageContentData>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, inserting id 42 when row 42 exists deletes the old row and writes the new
        // one; id 0 still gets a fresh id.
        return "INSERT OR REPLACE INTO `BubbleMessageContentData`(`id`,`msg_id`,`bubbleid`,`bubblesenderid`,`owenid`,`chatuserid`,`chatsuserName`,`chatuserHeadicon`,`textContent`,`ext`,`time`,`messageType`,`act`,`param`,`file_url`,`thumbnail`,`duration`,`local_url`,`isread`,`isPlay`,`isMysend`,`localmsgId`,`sessionId`,`sendStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleMessageContentData value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getMsg_id());
        bindString(stmt, 3, value.getBubbleid());
        bindString(stmt, 4, value.getBubblesenderid());
        bindString(stmt, 5, value.getOwenid());
        bindString(stmt, 6, value.getChatuserid());
        bindString(stmt, 7, value.getChatsuserName());
        bindString(stmt, 8, value.getChatuserHeadicon());
        bindString(stmt, 9, value.getTextContent());
        bindString(stmt, 10, value.getExt());
        stmt.bindLong(11, value.getTime());
        bindString(stmt, 12, value.getMessageType());
        bindString(stmt, 13, value.getAct());
        bindString(stmt, 14, value.getParam());
        bindString(stmt, 15, value.getFile_url());
        bindString(stmt, 16, value.getThumbnail());
        stmt.bindLong(17, value.getDuration());
        bindString(stmt, 18, value.getLocal_url());
        stmt.bindLong(19, value.isIsread() ? 1 : 0);
        bindString(stmt, 20, value.getIsPlay());
        stmt.bindLong(21, value.isMysend() ? 1 : 0);
        bindString(stmt, 22, value.getLocalmsgId());
        bindString(stmt, 23, value.getSessionId());
        bindString(stmt, 24, value.getSendStatus());
      }
    };
    // Only the primary key is bound, so a message object needs just its id to be deleted.
    this.__deletionAdapterOfBubbleMessageContentData = new EntityDeletionOrUpdateAdapter<BubbleMessageContentData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BubbleMessageContentData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleMessageContentData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // SET binds all 24 columns and WHERE binds the id once more, 25 placeholders in all.
    this.__updateAdapterOfBubbleMessageContentData = new EntityDeletionOrUpdateAdapter<BubbleMessageContentData>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a constraint failure throw, and the surrounding transaction then rolls back
        // the other rows of the same call.
        return "UPDATE OR ABORT `BubbleMessageContentData` SET `id` = ?,`msg_id` = ?,`bubbleid` = ?,`bubblesenderid` = ?,`owenid` = ?,`chatuserid` = ?,`chatsuserName` = ?,`chatuserHeadicon` = ?,`textContent` = ?,`ext` = ?,`time` = ?,`messageType` = ?,`act` = ?,`param` = ?,`file_url` = ?,`thumbnail` = ?,`duration` = ?,`local_url` = ?,`isread` = ?,`isPlay` = ?,`isMysend` = ?,`localmsgId` = ?,`sessionId` = ?,`sendStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BubbleMessageContentData value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getMsg_id());
        bindString(stmt, 3, value.getBubbleid());
        bindString(stmt, 4, value.getBubblesenderid());
        bindString(stmt, 5, value.getOwenid());
        bindString(stmt, 6, value.getChatuserid());
        bindString(stmt, 7, value.getChatsuserName());
        bindString(stmt, 8, value.getChatuserHeadicon());
        bindString(stmt, 9, value.getTextContent());
        bindString(stmt, 10, value.getExt());
        stmt.bindLong(11, value.getTime());
        bindString(stmt, 12, value.getMessageType());
        bindString(stmt, 13, value.getAct());
        bindString(stmt, 14, value.getParam());
        bindString(stmt, 15, value.getFile_url());
        bindString(stmt, 16, value.getThumbnail());
        stmt.bindLong(17, value.getDuration());
        bindString(stmt, 18, value.getLocal_url());
        stmt.bindLong(19, value.isIsread() ? 1 : 0);
        bindString(stmt, 20, value.getIsPlay());
        stmt.bindLong(21, value.isMysend() ? 1 : 0);
        bindString(stmt, 22, value.getLocalmsgId());
        bindString(stmt, 23, value.getSessionId());
        bindString(stmt, 24, value.getSendStatus());
        // Matches the row by its current id; since position 1 sets id to the same value, the key
        // never changes.
        stmt.bindLong(25, value.getId());
      }
    };
  }

  @Override
  public void insert(BubbleMessageContentData... messages) {
    // The transaction makes all passed messages one unit: if the third of five fails, none of the
    // five stay.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBubbleMessageContentData_1.insert(messages);
      // Marks the transaction for commit; endTransaction commits only when this line was reached,
      // otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(BubbleMessageContentData message) {
    __db.beginTransaction();
    try {
      // Unlike the varargs overload, this path replaces a conflicting row rather than throwing.
      __insertionAdapterOfBubbleMessageContentData.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BubbleMessageContentData... messages) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element; the count of changed rows it returns is
      // dropped here.
      __updateAdapterOfBubbleMessageContentData.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BubbleMessageContentData... messages) {
    __db.beginTransaction();
    try {
      // Each element is deleted by its id; an id with no row is passed over without error.
      __deletionAdapterOfBubbleMessageContentData.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<BubbleMessageContentData> messages) {
    __db.beginTransaction();
    try {
      // Same as the varargs delete, taking the messages as a List.
      __deletionAdapterOfBubbleMessageContentData.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BubbleMessageContentData> getAllMessage() {
    // Ascending by time; rows with equal time come in no guaranteed order.
    return query("SELECT * FROM BubbleMessageContentData ORDER BY time");
  }

  @Override
  public List<BubbleMessageContentData> getMessagesForOne(String chatUserId) {
    // The parameter is matched against owenid, not chatuserid, and the newest-inserted id comes
    // first.
    return query("SELECT * FROM BubbleMessageContentData WHERE owenid = ? ORDER BY id DESC", chatUserId);
  }

  @Override
  public BubbleMessageContentData getMessageByMsgId(String msgId, String bubbleId, String bubbleSenderId, String owenId) {
    // All four arguments must match; a null argument is bound as NULL, and since NULL never equals
    // a column value, the result is then null.
    final List<BubbleMessageContentData> _list = query("SELECT * FROM BubbleMessageContentData WHERE msg_id=? and bubbleid=? and bubblesenderid=? and owenid = ?", msgId, bubbleId, bubbleSenderId, owenId);
    // When several rows match, the first one the database returns is used; the query sets no
    // order.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public BubbleMessageContentData getMessageByLocalMsgId(String localId) {
    // Returns null when no row has this localmsgId, or when localId is null, because msg = NULL
    // never matches.
    final List<BubbleMessageContentData> _list = query("SELECT * FROM BubbleMessageContentData where localmsgId=?", localId);
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Binds SQL NULL for a null string, since bindString does not take null.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private List<BubbleMessageContentData> query(String _sql, String... args) {
    // acquire takes a pooled statement sized for args.length placeholders; it is handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    // Placeholders are numbered from 1, so the argument at index 0 goes to position 1.
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else {
        _statement.bindString(_i + 1, args[_i]);
      }
    }
    // The cursor is read in full inside the try, and the finally block closes it even when mapping
    // throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount sizes the list up front; an empty result yields an empty list, never null.
      final List<BubbleMessageContentData> _result = new ArrayList<BubbleMessageContentData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BubbleMessageContentData _item = new BubbleMessageContentData();
        // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, so
        // the setters here must track the schema.
        _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
        _item.setMsg_id(_cursor.getString(_cursor.getColumnIndexOrThrow("msg_id")));
        _item.setBubbleid(_cursor.getString(_cursor.getColumnIndexOrThrow("bubbleid")));
        _item.setBubblesenderid(_cursor.getString(_cursor.getColumnIndexOrThrow("bubblesenderid")));
        _item.setOwenid(_cursor.getString(_cursor.getColumnIndexOrThrow("owenid")));
        _item.setChatuserid(_cursor.getString(_cursor.getColumnIndexOrThrow("chatuserid")));
        _item.setChatsuserName(_cursor.getString(_cursor.getColumnIndexOrThrow("chatsuserName")));
        _item.setChatuserHeadicon(_cursor.getString(_cursor.getColumnIndexOrThrow("chatuserHeadicon")));
        _item.setTextContent(_cursor.getString(_cursor.getColumnIndexOrThrow("textContent")));
        _item.setExt(_cursor.getString(_cursor.getColumnIndexOrThrow("ext")));
        _item.setTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("time")));
        _item.setMessageType(_cursor.getString(_cursor.getColumnIndexOrThrow("messageType")));
        _item.setAct(_cursor.getString(_cursor.getColumnIndexOrThrow("act")));
        _item.setParam(_cursor.getString(_cursor.getColumnIndexOrThrow("param")));
        _item.setFile_url(_cursor.getString(_cursor.getColumnIndexOrThrow("file_url")));
        _item.setThumbnail(_cursor.getString(_cursor.getColumnIndexOrThrow("thumbnail")));
        _item.setDuration(_cursor.getLong(_cursor.getColumnIndexOrThrow("duration")));
        _item.setLocal_url(_cursor.getString(_cursor.getColumnIndexOrThrow("local_url")));
        // Any nonzero value reads as true, matching the 1 or 0 the adapters write.
        _item.setIsread(_cursor.getInt(_cursor.getColumnIndexOrThrow("isread")) != 0);
        _item.setIsPlay(_cursor.getString(_cursor.getColumnIndexOrThrow("isPlay")));
        _item.setMysend(_cursor.getInt(_cursor.getColumnIndexOrThrow("isMysend")) != 0);
        _item.setLocalmsgId(_cursor.getString(_cursor.getColumnIndexOrThrow("localmsgId")));
        _item.setSessionId(_cursor.getString(_cursor.getColumnIndexOrThrow("sessionId")));
        _item.setSendStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("sendStatus")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, which then may
      // reuse it.
      _cursor.close();
      _statement.release();
    }
  }
}
