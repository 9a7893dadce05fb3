/*
 * Room database for one table, MessageContentData, at schema version 1. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and validates that table, then passes the
 * callback to the configured SQLite open helper factory. The invalidation tracker watches the same
 * single table. clearAllTables empties the table and compacts the file, and the DAO is created
 * once per database instance on first request.
 */
package sdk.xinleim.roomdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class MessageContentDatabase_Impl extends MessageContentDatabase {
  /**
   * Volatile so the unlocked null check in getMessageConentDao sees a fully built instance
   * published by another thread.
   */
  private volatile MessageContentDao _messageContentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version handed to the SQLite open callback; any schema change below
    // needs a new version here and matching hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each INTEGER NOT NULL column here matches a notNull entry in validateMigration, so a
        // column change must be repeated there or validation throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageContentData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` TEXT, `fromid` TEXT, `owenid` TEXT, `textContent` TEXT, `chatType` TEXT, `ext` TEXT, `grounpId` TEXT, `senderName` TEXT, `senderHeadIcon` TEXT, `time` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `act` TEXT, `param` TEXT, `file_url` TEXT, `thumbnail` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `length` TEXT, `duration` INTEGER NOT NULL, `langti` TEXT, `lauti` TEXT, `address` TEXT, `file_name` TEXT, `local_url` TEXT, `isread` INTEGER NOT NULL, `senderId` TEXT, `isPlay` TEXT, `isMysend` INTEGER NOT NULL, `localmsgId` TEXT, `sendStatus` TEXT, `vipext` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's bookkeeping row with fixed id 42; the same
        // string is the first hash passed below, and the two are compared on open, so they must
        // change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"678089ef3c66f1aa8dbc1cf7ec771d6f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MessageContentData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check covers the case where no callback list was set; otherwise each callback
        // runs once after the tables are created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and change tracking started before user callbacks run, so a
        // callback that queries through this database already has tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected layout to compare with the real table after a migration; 32 is the
        // column count. Each Column is name, type, notNull and primary key position, and id is the
        // only key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsMessageContentData = new HashMap<String, TableInfo.Column>(32);
        _columnsMessageContentData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessageContentData.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0));
        _columnsMessageContentData.put("fromid", new TableInfo.Column("fromid", "TEXT", false, 0));
        _columnsMessageContentData.put("owenid", new TableInfo.Column("owenid", "TEXT", false, 0));
        _columnsMessageContentData.put("textContent", new TableInfo.Column("textContent", "TEXT", false, 0));
        _columnsMessageContentData.put("chatType", new TableInfo.Column("chatType", "TEXT", false, 0));
        _columnsMessageContentData.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        _columnsMessageContentData.put("grounpId", new TableInfo.Column("grounpId", "TEXT", false, 0));
        _columnsMessageContentData.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        _columnsMessageContentData.put("senderHeadIcon", new TableInfo.Column("senderHeadIcon", "TEXT", false, 0));
        _columnsMessageContentData.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsMessageContentData.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0));
        _columnsMessageContentData.put("act", new TableInfo.Column("act", "TEXT", false, 0));
        _columnsMessageContentData.put("param", new TableInfo.Column("param", "TEXT", false, 0));
        _columnsMessageContentData.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0));
        _columnsMessageContentData.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsMessageContentData.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsMessageContentData.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsMessageContentData.put("length", new TableInfo.Column("length", "TEXT", false, 0));
        _columnsMessageContentData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMessageContentData.put("langti", new TableInfo.Column("langti", "TEXT", false, 0));
        _columnsMessageContentData.put("lauti", new TableInfo.Column("lauti", "TEXT", false, 0));
        _columnsMessageContentData.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsMessageContentData.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsMessageContentData.put("local_url", new TableInfo.Column("local_url", "TEXT", false, 0));
        _columnsMessageContentData.put("isread", new TableInfo.Column("isread", "INTEGER", true, 0));
        _columnsMessageContentData.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0));
        _columnsMessageContentData.put("isPlay", new TableInfo.Column("isPlay", "TEXT", false, 0));
        _columnsMessageContentData.put("isMysend", new TableInfo.Column("isMysend", "INTEGER", true, 0));
        _columnsMessageContentData.put("localmsgId", new TableInfo.Column("localmsgId", "TEXT", false, 0));
        _columnsMessageContentData.put("sendStatus", new TableInfo.Column("sendStatus", "TEXT", false, 0));
        _columnsMessageContentData.put("vipext", new TableInfo.Column("vipext", "TEXT", false, 0));
        // Empty foreign key and index sets mean the existing table must have none either, or the
        // comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageContentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageContentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageContentData = new TableInfo("MessageContentData", _columnsMessageContentData, _foreignKeysMessageContentData, _indicesMessageContentData);
        final TableInfo _existingMessageContentData = TableInfo.read(_db, "MessageContentData");
        // Any difference in columns, types, nullability, keys or indices throws, and the message
        // prints both layouts so the missed change is visible.
        if (! _infoMessageContentData.equals(_existingMessageContentData)) {
          throw new IllegalStateException("Migration didn't properly handle MessageContentData(sdk.xinleim.roomdata.MessageContentData).\n"
                  + " Expected:\n" + _infoMessageContentData + "\n"
                  + " Found:\n" + _existingMessageContentData);
        }
      }
    }, "678089ef3c66f1aa8dbc1cf7ec771d6f", "e2688e6527c2b4c53f0ea1c92693479f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only MessageContentData is tracked, so observers hear about that table alone; a new table
    // has to be listed here too.
    return new InvalidationTracker(this, "MessageContentData");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the database was built to allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MessageContentData`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; if the delete threw it rolls
      // back, yet the checkpoint and VACUUM still run.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before compaction; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped while the caller still
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageContentDao getMessageConentDao() {
    // Double-checked locking: the fast path reads without a lock, and the second check under the
    // lock stops two threads from each creating a DAO.
    if (_messageContentDao != null) {
      return _messageContentDao;
    } else {
      synchronized(this) {
        if(_messageContentDao == null) {
          _messageContentDao = new MessageContentDao_Impl(this);
        }
        return _messageContentDao;
      }
    }
  }
}
