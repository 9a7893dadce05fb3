/*
 * Stores and reads ConversationData rows in one SQLite table through Room's RoomDatabase. The
 * constructor builds three statement adapters, for insert, delete and update. Each adapter turns
 * an object's fields into parameters bound by position. The write methods wrap each adapter call
 * in a transaction on the shared __db, so a failure part way through leaves no partial write. The
 * read methods bind zero to two filter strings, run a SELECT *, and copy every column of each row
 * into a new ConversationData, closing the cursor and releasing the pooled query in a finally
 * block. Column order in the write SQL and the bind indices must stay in step, while reads find
 * columns by name.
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

/**
 * The adapter fields are declared without a type argument, so calls such as insert(conv) go
 * through raw types; this annotation silences the unchecked warnings that result.
 */
@SuppressWarnings("unchecked")
public final class ConversationDao_Impl implements ConversationDao {
  /**
   * Every method uses this handle for transactions and queries. All three adapters are built on
   * the same instance, so their statements run inside the transactions the write methods open
   * here.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row per object, binding fields by position in the order of its INSERT column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConversationData;

  /**
   * Deletes by id alone; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConversationData;

  /**
   * Rewrites all 16 columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversationData;

  /**
   * Builds the three adapters once. Each keeps its SQL text and binds fresh values for every
   * object the write methods hand it.
   */
  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationData = new EntityInsertionAdapter<ConversationData>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders match sixteen columns in the same order, so bind index n must fill
        // the nth column named here. nullif(?, 0) turns an id of 0 into NULL before it reaches the
        // id column: id 0 is written as NULL, while id 42 is written as 42. OR ABORT makes a
        // constraint conflict fail the statement with an exception instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `ConversationData`(`id`,`senderId`,`unreadCount`,`content`,`type`,`senderName`,`senderHeadIcon`,`time`,`hdType`,`hduserName`,`owenid`,`grounpId`,`ext`,`ismysend`,`show`,`istop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationData value) {
        // The id is a primitive long, so it is bound with no null check; a value of 0 is the case
        // the nullif in the SQL catches.
        stmt.bindLong(1, value.getId());
        // Every String field follows this pattern. A null getter result is bound as SQL NULL
        // instead of going through bindString, and that column later reads back as null.
        if (value.getSenderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenderId());
        }
        // unreadCount and type are ints widened to long for binding, so rows written here never
        // hold NULL in these columns.
        stmt.bindLong(3, value.getUnreadCount());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getType());
        if (value.getSenderName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderName());
        }
        if (value.getSenderHeadIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderHeadIcon());
        }
        // time is a primitive long and is the sort key for the ordered reads below, so a row
        // written with time 0 sorts after any row with a positive time.
        stmt.bindLong(8, value.getTime());
        if (value.getHdType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHdType());
        }
        if (value.getHduserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHduserName());
        }
        if (value.getOwenid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwenid());
        }
        if (value.getGrounpId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGrounpId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExt());
        }
        if (value.getIsmysend() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsmysend());
        }
        if (value.getShow() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShow());
        }
        if (value.getIstop() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIstop());
        }
      }
    };
    // Its bind fills only the id, so an object that carries just the right id is enough to delete
    // the row.
    this.__deletionAdapterOfConversationData = new EntityDeletionOrUpdateAdapter<ConversationData>(__db) {
      @Override
      public String createQuery() {
        // A DELETE that matches no row, for example one whose id was already removed, changes
        // nothing and raises no error.
        return "DELETE FROM `ConversationData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationData value) {
        // The object's id fills the single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // Unlike the insert adapter, this one binds the id as it stands, with no nullif, so an object
    // with id 0 matches only a row whose id is 0.
    this.__updateAdapterOfConversationData = new EntityDeletionOrUpdateAdapter<ConversationData>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the first sixteen mirror the insert's column order and the last
        // is the WHERE key. SET id and WHERE id both receive the object's id, so the row keeps its
        // id. An object whose id matches no row updates nothing.
        return "UPDATE OR ABORT `ConversationData` SET `id` = ?,`senderId` = ?,`unreadCount` = ?,`content` = ?,`type` = ?,`senderName` = ?,`senderHeadIcon` = ?,`time` = ?,`hdType` = ?,`hduserName` = ?,`owenid` = ?,`grounpId` = ?,`ext` = ?,`ismysend` = ?,`show` = ?,`istop` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationData value) {
        // Indexes 1 to 16 repeat the insert binding exactly. A change to the column list must be
        // made in both SQL strings and in both bind methods.
        stmt.bindLong(1, value.getId());
        if (value.getSenderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenderId());
        }
        stmt.bindLong(3, value.getUnreadCount());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getType());
        if (value.getSenderName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderName());
        }
        if (value.getSenderHeadIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderHeadIcon());
        }
        stmt.bindLong(8, value.getTime());
        if (value.getHdType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHdType());
        }
        if (value.getHduserName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHduserName());
        }
        if (value.getOwenid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOwenid());
        }
        if (value.getGrounpId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGrounpId());
        }
        if (value.getExt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExt());
        }
        if (value.getIsmysend() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsmysend());
        }
        if (value.getShow() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShow());
        }
        if (value.getIstop() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIstop());
        }
        // Index 17 fills the WHERE key with the same id that index 1 wrote.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  /**
   * Inserts every given object inside one transaction. If any row fails, for example on an OR
   * ABORT conflict, the exception propagates and setTransactionSuccessful is skipped.
   * endTransaction then rolls back the rows already inserted in this call. An empty array inserts
   * nothing.
   */
  @Override
  public void insert(ConversationData... conv) {
    // The transaction begins before the adapter runs, so every row the adapter writes shares it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationData.insert(conv);
      // Marks the transaction for commit; this line is reached only when every insert returned
      // normally.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction ends on both paths; otherwise a thrown exception would
      // leave it open on __db.
      __db.endTransaction();
    }
  }

  /**
   * Single-object form of the insert above, with the same transaction and rollback behaviour for
   * its one row.
   */
  @Override
  public void insert(ConversationData conv) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationData.insert(conv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each object's row by id in one transaction. handleMultiple returns the number of rows
   * removed, but this method drops that value, so callers cannot tell whether an id matched.
   */
  @Override
  public void delete(ConversationData... conv) {
    __db.beginTransaction();
    try {
      // Runs the delete statement once per array element; an exception on any element rolls back
      // the deletes already done in this call.
      __deletionAdapterOfConversationData.handleMultiple(conv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object's row by id in one transaction. Either every matched row gets its new
   * values, or, on an exception such as an OR ABORT conflict, none do. The count of changed rows
   * is not returned.
   */
  @Override
  public void update(ConversationData... conv) {
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationData.handleMultiple(conv);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table with no filter and no ORDER BY, so list order is whatever SQLite yields.
   * An empty table gives an empty list, not null.
   */
  @Override
  public List<ConversationData> getAllConversations() {
    final String _sql = "SELECT * FROM conversationdata";
    // acquire takes a query object from Room's shared pool, sized for zero arguments. It must go
    // back through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned cursor starts before the first row, so the loop's first moveToNext lands on row
    // one.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when the result lacks a column, so renaming a column in the table
      // without changing these names makes every read fail.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderHeadIcon = _cursor.getColumnIndexOrThrow("senderHeadIcon");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfHdType = _cursor.getColumnIndexOrThrow("hdType");
      final int _cursorIndexOfHduserName = _cursor.getColumnIndexOrThrow("hduserName");
      final int _cursorIndexOfOwenid = _cursor.getColumnIndexOrThrow("owenid");
      final int _cursorIndexOfGrounpId = _cursor.getColumnIndexOrThrow("grounpId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsmysend = _cursor.getColumnIndexOrThrow("ismysend");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfIstop = _cursor.getColumnIndexOrThrow("istop");
      // getCount presizes the list to the row count, so adding rows never has to grow it.
      final List<ConversationData> _result = new ArrayList<ConversationData>(_cursor.getCount());
      // moveToNext returns false once past the last row. On an empty result it returns false at
      // once, leaving the list empty.
      while(_cursor.moveToNext()) {
        final ConversationData _item;
        // A new object is made for each row, so no two list entries share state.
        _item = new ConversationData();
        final long _tmpId;
        // getLong and getInt on an Android cursor give 0 for a NULL column, so these primitive
        // fields can't come back null; getString gives null instead.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpSenderHeadIcon;
        _tmpSenderHeadIcon = _cursor.getString(_cursorIndexOfSenderHeadIcon);
        _item.setSenderHeadIcon(_tmpSenderHeadIcon);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpHdType;
        _tmpHdType = _cursor.getString(_cursorIndexOfHdType);
        _item.setHdType(_tmpHdType);
        final String _tmpHduserName;
        _tmpHduserName = _cursor.getString(_cursorIndexOfHduserName);
        _item.setHduserName(_tmpHduserName);
        final String _tmpOwenid;
        _tmpOwenid = _cursor.getString(_cursorIndexOfOwenid);
        _item.setOwenid(_tmpOwenid);
        final String _tmpGrounpId;
        _tmpGrounpId = _cursor.getString(_cursorIndexOfGrounpId);
        _item.setGrounpId(_tmpGrounpId);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        final String _tmpIsmysend;
        _tmpIsmysend = _cursor.getString(_cursorIndexOfIsmysend);
        _item.setIsmysend(_tmpIsmysend);
        final String _tmpShow;
        _tmpShow = _cursor.getString(_cursorIndexOfShow);
        _item.setShow(_tmpShow);
        final String _tmpIstop;
        _tmpIstop = _cursor.getString(_cursorIndexOfIstop);
        _item.setIstop(_tmpIstop);
        // Rows are appended in cursor order; with no ORDER BY in this query, that order carries no
        // meaning.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the pooled statement on success or exception, so
      // neither the cursor's memory nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows of one owner, newest first by time.
   */
  @Override
  public List<ConversationData> getConversation(String owenid) {
    // ORDER BY time DESC puts the largest time first. For example, times 300, 100, 200 come back
    // as 300, 200, 100. Rows with equal time come in no fixed order.
    final String _sql = "SELECT * FROM conversationdata WHERE owenid=? ORDER BY ConversationData.time DESC";
    // The argument count is 1 because the SQL has a single ?; the count must match the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null owenid is bound as NULL, and owenid = NULL is never true in SQL. The call then
    // returns an empty list, not rows whose owner is null.
    if (owenid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owenid);
    }
    // The mapping below copies the same 16 columns as getAllConversations; only the SQL and its
    // bound argument differ.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderHeadIcon = _cursor.getColumnIndexOrThrow("senderHeadIcon");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfHdType = _cursor.getColumnIndexOrThrow("hdType");
      final int _cursorIndexOfHduserName = _cursor.getColumnIndexOrThrow("hduserName");
      final int _cursorIndexOfOwenid = _cursor.getColumnIndexOrThrow("owenid");
      final int _cursorIndexOfGrounpId = _cursor.getColumnIndexOrThrow("grounpId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsmysend = _cursor.getColumnIndexOrThrow("ismysend");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfIstop = _cursor.getColumnIndexOrThrow("istop");
      final List<ConversationData> _result = new ArrayList<ConversationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationData _item;
        _item = new ConversationData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpSenderHeadIcon;
        _tmpSenderHeadIcon = _cursor.getString(_cursorIndexOfSenderHeadIcon);
        _item.setSenderHeadIcon(_tmpSenderHeadIcon);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpHdType;
        _tmpHdType = _cursor.getString(_cursorIndexOfHdType);
        _item.setHdType(_tmpHdType);
        final String _tmpHduserName;
        _tmpHduserName = _cursor.getString(_cursorIndexOfHduserName);
        _item.setHduserName(_tmpHduserName);
        final String _tmpOwenid;
        _tmpOwenid = _cursor.getString(_cursorIndexOfOwenid);
        _item.setOwenid(_tmpOwenid);
        final String _tmpGrounpId;
        _tmpGrounpId = _cursor.getString(_cursorIndexOfGrounpId);
        _item.setGrounpId(_tmpGrounpId);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        final String _tmpIsmysend;
        _tmpIsmysend = _cursor.getString(_cursorIndexOfIsmysend);
        _item.setIsmysend(_tmpIsmysend);
        final String _tmpShow;
        _tmpShow = _cursor.getString(_cursorIndexOfShow);
        _item.setShow(_tmpShow);
        final String _tmpIstop;
        _tmpIstop = _cursor.getString(_cursorIndexOfIstop);
        _item.setIstop(_tmpIstop);
        _result.add(_item);
      }
      // The list keeps the time-descending order the SQL produced, so callers need not sort it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows that match both a sender and an owner, with no ORDER BY. The result is a list
   * because nothing in the SQL limits it to one row.
   */
  @Override
  public List<ConversationData> getConverstaionByFromId(String senderId, String owenid) {
    // Both conditions must hold. A null for either argument makes its comparison unknown, so no
    // row is returned.
    final String _sql = "SELECT * FROM conversationdata WHERE senderId=? AND owenid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    // Argument positions follow the order of the ? marks in the SQL: senderId first, owenid
    // second. Swapping them would search each value in the other column.
    _argIndex = 2;
    if (owenid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owenid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderHeadIcon = _cursor.getColumnIndexOrThrow("senderHeadIcon");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfHdType = _cursor.getColumnIndexOrThrow("hdType");
      final int _cursorIndexOfHduserName = _cursor.getColumnIndexOrThrow("hduserName");
      final int _cursorIndexOfOwenid = _cursor.getColumnIndexOrThrow("owenid");
      final int _cursorIndexOfGrounpId = _cursor.getColumnIndexOrThrow("grounpId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsmysend = _cursor.getColumnIndexOrThrow("ismysend");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfIstop = _cursor.getColumnIndexOrThrow("istop");
      final List<ConversationData> _result = new ArrayList<ConversationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationData _item;
        _item = new ConversationData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpSenderHeadIcon;
        _tmpSenderHeadIcon = _cursor.getString(_cursorIndexOfSenderHeadIcon);
        _item.setSenderHeadIcon(_tmpSenderHeadIcon);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpHdType;
        _tmpHdType = _cursor.getString(_cursorIndexOfHdType);
        _item.setHdType(_tmpHdType);
        final String _tmpHduserName;
        _tmpHduserName = _cursor.getString(_cursorIndexOfHduserName);
        _item.setHduserName(_tmpHduserName);
        final String _tmpOwenid;
        _tmpOwenid = _cursor.getString(_cursorIndexOfOwenid);
        _item.setOwenid(_tmpOwenid);
        final String _tmpGrounpId;
        _tmpGrounpId = _cursor.getString(_cursorIndexOfGrounpId);
        _item.setGrounpId(_tmpGrounpId);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        final String _tmpIsmysend;
        _tmpIsmysend = _cursor.getString(_cursorIndexOfIsmysend);
        _item.setIsmysend(_tmpIsmysend);
        final String _tmpShow;
        _tmpShow = _cursor.getString(_cursorIndexOfShow);
        _item.setShow(_tmpShow);
        final String _tmpIstop;
        _tmpIstop = _cursor.getString(_cursorIndexOfIstop);
        _item.setIstop(_tmpIstop);
        // Several rows can share a sender and owner, and each becomes its own entry here.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of one owner whose type equals the given value, in no fixed order. Both arguments
   * are bound by position, like the sender lookup above.
   */
  @Override
  public List<ConversationData> getHudongConversition(String type, String owenid) {
    final String _sql = "SELECT * FROM conversationdata WHERE type=? AND owenid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type binds NULL, so type = NULL matches nothing and the result is empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second ? belongs to owenid, so the index moves to 2 before that argument is bound.
    _argIndex = 2;
    if (owenid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owenid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderHeadIcon = _cursor.getColumnIndexOrThrow("senderHeadIcon");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfHdType = _cursor.getColumnIndexOrThrow("hdType");
      final int _cursorIndexOfHduserName = _cursor.getColumnIndexOrThrow("hduserName");
      final int _cursorIndexOfOwenid = _cursor.getColumnIndexOrThrow("owenid");
      final int _cursorIndexOfGrounpId = _cursor.getColumnIndexOrThrow("grounpId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsmysend = _cursor.getColumnIndexOrThrow("ismysend");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfIstop = _cursor.getColumnIndexOrThrow("istop");
      final List<ConversationData> _result = new ArrayList<ConversationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationData _item;
        _item = new ConversationData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpSenderHeadIcon;
        _tmpSenderHeadIcon = _cursor.getString(_cursorIndexOfSenderHeadIcon);
        _item.setSenderHeadIcon(_tmpSenderHeadIcon);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpHdType;
        _tmpHdType = _cursor.getString(_cursorIndexOfHdType);
        _item.setHdType(_tmpHdType);
        final String _tmpHduserName;
        _tmpHduserName = _cursor.getString(_cursorIndexOfHduserName);
        _item.setHduserName(_tmpHduserName);
        final String _tmpOwenid;
        _tmpOwenid = _cursor.getString(_cursorIndexOfOwenid);
        _item.setOwenid(_tmpOwenid);
        final String _tmpGrounpId;
        _tmpGrounpId = _cursor.getString(_cursorIndexOfGrounpId);
        _item.setGrounpId(_tmpGrounpId);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        final String _tmpIsmysend;
        _tmpIsmysend = _cursor.getString(_cursorIndexOfIsmysend);
        _item.setIsmysend(_tmpIsmysend);
        final String _tmpShow;
        _tmpShow = _cursor.getString(_cursorIndexOfShow);
        _item.setShow(_tmpShow);
        final String _tmpIstop;
        _tmpIstop = _cursor.getString(_cursorIndexOfIstop);
        _item.setIstop(_tmpIstop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of one owner whose type is 6, newest first. The 6 is written into the SQL, so
   * only owenid is bound.
   */
  @Override
  public List<ConversationData> getInteractionConversition(String owenid) {
    final String _sql = "SELECT * FROM conversationdata WHERE type=6 AND owenid=? ORDER BY ConversationData.time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same null rule as the other owner lookups applies: a null owenid yields an empty list.
    if (owenid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owenid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderHeadIcon = _cursor.getColumnIndexOrThrow("senderHeadIcon");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfHdType = _cursor.getColumnIndexOrThrow("hdType");
      final int _cursorIndexOfHduserName = _cursor.getColumnIndexOrThrow("hduserName");
      final int _cursorIndexOfOwenid = _cursor.getColumnIndexOrThrow("owenid");
      final int _cursorIndexOfGrounpId = _cursor.getColumnIndexOrThrow("grounpId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsmysend = _cursor.getColumnIndexOrThrow("ismysend");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfIstop = _cursor.getColumnIndexOrThrow("istop");
      final List<ConversationData> _result = new ArrayList<ConversationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationData _item;
        _item = new ConversationData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpSenderHeadIcon;
        _tmpSenderHeadIcon = _cursor.getString(_cursorIndexOfSenderHeadIcon);
        _item.setSenderHeadIcon(_tmpSenderHeadIcon);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpHdType;
        _tmpHdType = _cursor.getString(_cursorIndexOfHdType);
        _item.setHdType(_tmpHdType);
        final String _tmpHduserName;
        _tmpHduserName = _cursor.getString(_cursorIndexOfHduserName);
        _item.setHduserName(_tmpHduserName);
        final String _tmpOwenid;
        _tmpOwenid = _cursor.getString(_cursorIndexOfOwenid);
        _item.setOwenid(_tmpOwenid);
        final String _tmpGrounpId;
        _tmpGrounpId = _cursor.getString(_cursorIndexOfGrounpId);
        _item.setGrounpId(_tmpGrounpId);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        final String _tmpIsmysend;
        _tmpIsmysend = _cursor.getString(_cursorIndexOfIsmysend);
        _item.setIsmysend(_tmpIsmysend);
        final String _tmpShow;
        _tmpShow = _cursor.getString(_cursorIndexOfShow);
        _item.setShow(_tmpShow);
        final String _tmpIstop;
        _tmpIstop = _cursor.getString(_cursorIndexOfIstop);
        _item.setIstop(_tmpIstop);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Complement of getInteractionConversition for the same owner: rows whose type is not 6, newest
   * first. Rows written by this class always carry a non-null type, so each of an owner's rows
   * lands in exactly one of the two lists.
   */
  @Override
  public List<ConversationData> getSingleMessageConversation(String owenid) {
    // type!=6 is also not true for a NULL type, so a row with no type would appear in neither
    // list.
    final String _sql = "SELECT * FROM conversationdata WHERE owenid=? AND  type!=6 ORDER BY ConversationData.time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding a null owenid here likewise returns an empty list, not every non-6 row.
    if (owenid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owenid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUnreadCount = _cursor.getColumnIndexOrThrow("unreadCount");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
      final int _cursorIndexOfSenderHeadIcon = _cursor.getColumnIndexOrThrow("senderHeadIcon");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfHdType = _cursor.getColumnIndexOrThrow("hdType");
      final int _cursorIndexOfHduserName = _cursor.getColumnIndexOrThrow("hduserName");
      final int _cursorIndexOfOwenid = _cursor.getColumnIndexOrThrow("owenid");
      final int _cursorIndexOfGrounpId = _cursor.getColumnIndexOrThrow("grounpId");
      final int _cursorIndexOfExt = _cursor.getColumnIndexOrThrow("ext");
      final int _cursorIndexOfIsmysend = _cursor.getColumnIndexOrThrow("ismysend");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final int _cursorIndexOfIstop = _cursor.getColumnIndexOrThrow("istop");
      final List<ConversationData> _result = new ArrayList<ConversationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationData _item;
        _item = new ConversationData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        _item.setSenderName(_tmpSenderName);
        final String _tmpSenderHeadIcon;
        _tmpSenderHeadIcon = _cursor.getString(_cursorIndexOfSenderHeadIcon);
        _item.setSenderHeadIcon(_tmpSenderHeadIcon);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpHdType;
        _tmpHdType = _cursor.getString(_cursorIndexOfHdType);
        _item.setHdType(_tmpHdType);
        final String _tmpHduserName;
        _tmpHduserName = _cursor.getString(_cursorIndexOfHduserName);
        _item.setHduserName(_tmpHduserName);
        final String _tmpOwenid;
        _tmpOwenid = _cursor.getString(_cursorIndexOfOwenid);
        _item.setOwenid(_tmpOwenid);
        final String _tmpGrounpId;
        _tmpGrounpId = _cursor.getString(_cursorIndexOfGrounpId);
        _item.setGrounpId(_tmpGrounpId);
        final String _tmpExt;
        _tmpExt = _cursor.getString(_cursorIndexOfExt);
        _item.setExt(_tmpExt);
        final String _tmpIsmysend;
        _tmpIsmysend = _cursor.getString(_cursorIndexOfIsmysend);
        _item.setIsmysend(_tmpIsmysend);
        final String _tmpShow;
        _tmpShow = _cursor.getString(_cursorIndexOfShow);
        _item.setShow(_tmpShow);
        final String _tmpIstop;
        _tmpIstop = _cursor.getString(_cursorIndexOfIstop);
        _item.setIstop(_tmpIstop);
        // Entries keep the descending time order, matching getInteractionConversition, so the two
        // lists can be shown side by side without re-sorting.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as the other reads: the cursor closes first, then the pooled query is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }
}
