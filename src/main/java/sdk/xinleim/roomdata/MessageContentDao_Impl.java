/*
 * Stores and reads MessageContentData rows for the MessageContentDao interface. Two statement
 * adapters, built once in the constructor, bind the same 32 columns in the same order: an insert
 * that replaces a conflicting row, and an update that rewrites a row by id. Each write runs in its
 * own transaction, committed only when the adapter returns normally. The two lookups share a
 * private query helper that binds string arguments, turns each cursor row into a new
 * MessageContentData and frees the cursor and pooled statement in every case.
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
public final class MessageContentDao_Impl implements MessageContentDao {
  /**
   * Used by both adapters and by query; writes are wrapped in its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Single insert path; REPLACE drops any existing row with the same key before writing.
   */
  private final EntityInsertionAdapter<MessageContentData> __insertionAdapterOfMessageContentData;

  /**
   * Rewrites every column of the row with the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<MessageContentData> __updateAdapterOfMessageContentData;

  public MessageContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the query and bind positions 1 to 32 must stay aligned with each other, with
    // the update adapter and with the entity.
    this.__insertionAdapterOfMessageContentData = new EntityInsertionAdapter<MessageContentData>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL for id 0 so the database generates the key; id 42 is kept, and under
        // REPLACE it overwrites an existing row 42.
        return "INSERT OR REPLACE INTO `MessageContentData`(`id`,`msg_id`,`fromid`,`owenid`,`textContent`,`chatType`,`ext`,`grounpId`,`senderName`,`senderHeadIcon`,`time`,`messageType`,`act`,`param`,`file_url`,`thumbnail`,`width`,`height`,`length`,`duration`,`langti`,`lauti`,`address`,`file_name`,`local_url`,`isread`,`senderId`,`isPlay`,`isMysend`,`localmsgId`,`sendStatus`,`vipext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageContentData value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getMsg_id());
        bindString(stmt, 3, value.getFromid());
        bindString(stmt, 4, value.getOwenid());
        bindString(stmt, 5, value.getTextContent());
        bindString(stmt, 6, value.getChatType());
        bindString(stmt, 7, value.getExt());
        bindString(stmt, 8, value.getGrounpId());
        bindString(stmt, 9, value.getSenderName());
        bindString(stmt, 10, value.getSenderHeadIcon());
        stmt.bindLong(11, value.getTime());
        // messageType is an int on the object but is bound as a long; query reads it back with
        // getInt.
        stmt.bindLong(12, value.getMessageType());
        bindString(stmt, 13, value.getAct());
        bindString(stmt, 14, value.getParam());
        bindString(stmt, 15, value.getFile_url());
        bindString(stmt, 16, value.getThumbnail());
        stmt.bindLong(17, value.getWidth());
        stmt.bindLong(18, value.getHeight());
        bindString(stmt, 19, value.getLength());
        stmt.bindLong(20, value.getDuration());
        bindString(stmt, 21, value.getLangti());
        bindString(stmt, 22, value.getLauti());
        bindString(stmt, 23, value.getAddress());
        bindString(stmt, 24, value.getFile_name());
        bindString(stmt, 25, value.getLocal_url());
        // Stored as 1 or 0; query treats any nonzero value as true.
        stmt.bindLong(26, value.isIsread() ? 1 : 0);
        bindString(stmt, 27, value.getSenderId());
        bindString(stmt, 28, value.getIsPlay());
        stmt.bindLong(29, value.isMysend() ? 1 : 0);
        bindString(stmt, 30, value.getLocalmsgId());
        bindString(stmt, 31, value.getSendStatus());
        bindString(stmt, 32, value.getVipext());
      }
    };
    // Built alongside the insert adapter and reused for every update call.
    this.__updateAdapterOfMessageContentData = new EntityDeletionOrUpdateAdapter<MessageContentData>(__db) {
      @Override
      public String createQuery() {
        // 32 SET placeholders plus the id in WHERE make 33 bindings; ABORT turns a constraint
        // failure into an exception.
        return "UPDATE OR ABORT `MessageContentData` SET `id` = ?,`msg_id` = ?,`fromid` = ?,`owenid` = ?,`textContent` = ?,`chatType` = ?,`ext` = ?,`grounpId` = ?,`senderName` = ?,`senderHeadIcon` = ?,`time` = ?,`messageType` = ?,`act` = ?,`param` = ?,`file_url` = ?,`thumbnail` = ?,`width` = ?,`height` = ?,`length` = ?,`duration` = ?,`langti` = ?,`lauti` = ?,`address` = ?,`file_name` = ?,`local_url` = ?,`isread` = ?,`senderId` = ?,`isPlay` = ?,`isMysend` = ?,`localmsgId` = ?,`sendStatus` = ?,`vipext` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageContentData value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getMsg_id());
        bindString(stmt, 3, value.getFromid());
        bindString(stmt, 4, value.getOwenid());
        bindString(stmt, 5, value.getTextContent());
        bindString(stmt, 6, value.getChatType());
        bindString(stmt, 7, value.getExt());
        bindString(stmt, 8, value.getGrounpId());
        bindString(stmt, 9, value.getSenderName());
        bindString(stmt, 10, value.getSenderHeadIcon());
        stmt.bindLong(11, value.getTime());
        stmt.bindLong(12, value.getMessageType());
        bindString(stmt, 13, value.getAct());
        bindString(stmt, 14, value.getParam());
        bindString(stmt, 15, value.getFile_url());
        bindString(stmt, 16, value.getThumbnail());
        stmt.bindLong(17, value.getWidth());
        stmt.bindLong(18, value.getHeight());
        bindString(stmt, 19, value.getLength());
        stmt.bindLong(20, value.getDuration());
        bindString(stmt, 21, value.getLangti());
        bindString(stmt, 22, value.getLauti());
        bindString(stmt, 23, value.getAddress());
        bindString(stmt, 24, value.getFile_name());
        bindString(stmt, 25, value.getLocal_url());
        stmt.bindLong(26, value.isIsread() ? 1 : 0);
        bindString(stmt, 27, value.getSenderId());
        bindString(stmt, 28, value.getIsPlay());
        stmt.bindLong(29, value.isMysend() ? 1 : 0);
        bindString(stmt, 30, value.getLocalmsgId());
        bindString(stmt, 31, value.getSendStatus());
        bindString(stmt, 32, value.getVipext());
        // The id bound again selects the row, so a message whose id is absent from the table
        // updates nothing.
        stmt.bindLong(33, value.getId());
      }
    };
  }

  @Override
  public long insert(MessageContentData message) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the written row, the freshly generated one when the
      // object's id was 0.
      long _result = __insertionAdapterOfMessageContentData.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      // The return still passes through finally, where endTransaction commits because success was
      // already marked.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MessageContentData... messages) {
    __db.beginTransaction();
    try {
      // Each element is updated in turn within the one transaction, so an exception on any element
      // undoes the earlier ones.
      __updateAdapterOfMessageContentData.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageContentData> getMessagesForOne(String chatUserId, String owenId) {
    // Both senderId and owenid must match; rows come oldest first by time, with no set order among
    // equal times.
    return query("SELECT * FROM MessageContentData WHERE senderId=? AND owenid=? ORDER BY time", chatUserId, owenId);
  }

  @Override
  public MessageContentData getMessageByMsgId(String msgId, String fromId, String owenId) {
    // A null argument is bound as NULL, which never compares equal, so for example msgId m1 with a
    // null fromId finds no row and returns null.
    final List<MessageContentData> _list = query("SELECT * FROM MessageContentData WHERE msg_id=? AND fromid=? AND owenid=?", msgId, fromId, owenId);
    // With several matches the first returned row wins, and the query fixes no order among them.
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Binds SQL NULL in place of a null string, which bindString does not accept.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private List<MessageContentData> query(String _sql, String... args) {
    // The pooled statement holds exactly args.length placeholders, filled from position 1 onward.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      if (args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else {
        _statement.bindString(_i + 1, args[_i]);
      }
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Preallocated from getCount; no matching row gives an empty list rather than null.
      final List<MessageContentData> _result = new ArrayList<MessageContentData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageContentData _item = new MessageContentData();
        // getColumnIndexOrThrow throws IllegalArgumentException for a column the table lacks, so
        // these lookups must follow the schema.
        _item.setId(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")));
        _item.setMsg_id(_cursor.getString(_cursor.getColumnIndexOrThrow("msg_id")));
        _item.setFromid(_cursor.getString(_cursor.getColumnIndexOrThrow("fromid")));
        _item.setOwenid(_cursor.getString(_cursor.getColumnIndexOrThrow("owenid")));
        _item.setTextContent(_cursor.getString(_cursor.getColumnIndexOrThrow("textContent")));
        _item.setChatType(_cursor.getString(_cursor.getColumnIndexOrThrow("chatType")));
        _item.setExt(_cursor.getString(_cursor.getColumnIndexOrThrow("ext")));
        _item.setGrounpId(_cursor.getString(_cursor.getColumnIndexOrThrow("grounpId")));
        _item.setSenderName(_cursor.getString(_cursor.getColumnIndexOrThrow("senderName")));
        _item.setSenderHeadIcon(_cursor.getString(_cursor.getColumnIndexOrThrow("senderHeadIcon")));
        _item.setTime(_cursor.getLong(_cursor.getColumnIndexOrThrow("time")));
        // Reads back the long written at position 12 as an int.
        _item.setMessageType(_cursor.getInt(_cursor.getColumnIndexOrThrow("messageType")));
        _item.setAct(_cursor.getString(_cursor.getColumnIndexOrThrow("act")));
        _item.setParam(_cursor.getString(_cursor.getColumnIndexOrThrow("param")));
        _item.setFile_url(_cursor.getString(_cursor.getColumnIndexOrThrow("file_url")));
        _item.setThumbnail(_cursor.getString(_cursor.getColumnIndexOrThrow("thumbnail")));
        _item.setWidth(_cursor.getInt(_cursor.getColumnIndexOrThrow("width")));
        _item.setHeight(_cursor.getInt(_cursor.getColumnIndexOrThrow("height")));
        _item.setLength(_cursor.getString(_cursor.getColumnIndexOrThrow("length")));
        _item.setDuration(_cursor.getLong(_cursor.getColumnIndexOrThrow("duration")));
        _item.setLangti(_cursor.getString(_cursor.getColumnIndexOrThrow("langti")));
        _item.setLauti(_cursor.getString(_cursor.getColumnIndexOrThrow("lauti")));
        _item.setAddress(_cursor.getString(_cursor.getColumnIndexOrThrow("address")));
        _item.setFile_name(_cursor.getString(_cursor.getColumnIndexOrThrow("file_name")));
        _item.setLocal_url(_cursor.getString(_cursor.getColumnIndexOrThrow("local_url")));
        // Any nonzero stored value reads as true.
        _item.setIsread(_cursor.getInt(_cursor.getColumnIndexOrThrow("isread")) != 0);
        _item.setSenderId(_cursor.getString(_cursor.getColumnIndexOrThrow("senderId")));
        _item.setIsPlay(_cursor.getString(_cursor.getColumnIndexOrThrow("isPlay")));
        _item.setMysend(_cursor.getInt(_cursor.getColumnIndexOrThrow("isMysend")) != 0);
        _item.setLocalmsgId(_cursor.getString(_cursor.getColumnIndexOrThrow("localmsgId")));
        _item.setSendStatus(_cursor.getString(_cursor.getColumnIndexOrThrow("sendStatus")));
        _item.setVipext(_cursor.getString(_cursor.getColumnIndexOrThrow("vipext")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed first, then the statement is returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
