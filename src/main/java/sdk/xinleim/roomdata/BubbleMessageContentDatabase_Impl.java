/*
 * Implements BubbleMessageContentDatabase by building the SQLite open helper whose callback
 * creates, opens and checks the BubbleMessageContentData table. It registers that table for change
 * tracking, wipes it in clearAllTables and creates one DAO on demand. Room calls createOpenHelper
 * and createInvalidationTracker while the database is being built. The callback then creates the
 * schema on a new file, verifies it after an upgrade and forwards events to builder callbacks. The
 * CREATE statement, the column map in validateMigration and the identity strings must all match
 * the entity fields, or opening fails.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BubbleMessageContentDatabase_Impl extends BubbleMessageContentDatabase {
  // Volatile so the double-checked creation in getBubbleMessageConentDao publishes a fully built
  // DAO to every thread.
  private volatile BubbleMessageContentDao _bubbleMessageContentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, which must equal the version in the parent class's
    // @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each entity field becomes a column of the same name: primitives as NOT NULL INTEGER,
        // Strings as nullable TEXT, and id as the AUTOINCREMENT key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BubbleMessageContentData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` TEXT, `bubbleid` TEXT, `bubblesenderid` TEXT, `owenid` TEXT, `chatuserid` TEXT, `chatsuserName` TEXT, `chatuserHeadicon` TEXT, `textContent` TEXT, `ext` TEXT, `time` INTEGER NOT NULL, `messageType` TEXT, `act` TEXT, `param` TEXT, `file_url` TEXT, `thumbnail` TEXT, `duration` INTEGER NOT NULL, `local_url` TEXT, `isread` INTEGER NOT NULL, `isPlay` TEXT, `isMysend` INTEGER NOT NULL, `localmsgId` TEXT, `sessionId` TEXT, `sendStatus` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema's identity string into Room's metadata table. Later opens compare it
        // with the expected string to catch a schema change made without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c6d157cbd9e020a54c3b94cccf2f6216\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `BubbleMessageContentData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list may be null when none were added through the builder, hence the guard
        // before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored, and change tracking is set up on it, before any builder onOpen
        // callback runs, so callbacks that query or observe see a ready database.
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
        // Sized for the table's 24 columns. Each entry gives name, SQL type, whether it is NOT
        // NULL, and its primary key position, which is 1 for id and 0 for all others.
        final HashMap<String, TableInfo.Column> _columnsBubbleMessageContentData = new HashMap<String, TableInfo.Column>(24);
        _columnsBubbleMessageContentData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBubbleMessageContentData.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("bubbleid", new TableInfo.Column("bubbleid", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("bubblesenderid", new TableInfo.Column("bubblesenderid", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("owenid", new TableInfo.Column("owenid", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("chatuserid", new TableInfo.Column("chatuserid", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("chatsuserName", new TableInfo.Column("chatsuserName", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("chatuserHeadicon", new TableInfo.Column("chatuserHeadicon", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("textContent", new TableInfo.Column("textContent", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsBubbleMessageContentData.put("messageType", new TableInfo.Column("messageType", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("act", new TableInfo.Column("act", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("param", new TableInfo.Column("param", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsBubbleMessageContentData.put("local_url", new TableInfo.Column("local_url", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("isread", new TableInfo.Column("isread", "INTEGER", true, 0));
        _columnsBubbleMessageContentData.put("isPlay", new TableInfo.Column("isPlay", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("isMysend", new TableInfo.Column("isMysend", "INTEGER", true, 0));
        _columnsBubbleMessageContentData.put("localmsgId", new TableInfo.Column("localmsgId", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0));
        _columnsBubbleMessageContentData.put("sendStatus", new TableInfo.Column("sendStatus", "TEXT", false, 0));
        // The table declares no foreign keys or indices, so both expected sets are empty and the
        // live table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBubbleMessageContentData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBubbleMessageContentData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBubbleMessageContentData = new TableInfo("BubbleMessageContentData", _columnsBubbleMessageContentData, _foreignKeysBubbleMessageContentData, _indicesBubbleMessageContentData);
        // Reads the live table's description from SQLite. Any difference from the expected one,
        // such as a missing column or changed nullability, aborts the open with both descriptions
        // in the message.
        final TableInfo _existingBubbleMessageContentData = TableInfo.read(_db, "BubbleMessageContentData");
        if (! _infoBubbleMessageContentData.equals(_existingBubbleMessageContentData)) {
          throw new IllegalStateException("Migration didn't properly handle BubbleMessageContentData(sdk.xinleim.roomdata.BubbleMessageContentData).\n"
                  + " Expected:\n" + _infoBubbleMessageContentData + "\n"
                  + " Found:\n" + _existingBubbleMessageContentData);
        }
      }
    }, "c6d157cbd9e020a54c3b94cccf2f6216", "688ab4051b2e899888c351bbf7bdc0cc");
    // Only describes the helper with the database name and callback; the file is not opened until
    // a readable or writable database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the one table whose changes notify observers.
    return new InvalidationTracker(this, "BubbleMessageContentData");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BubbleMessageContentData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flushes the write-ahead log into the main file first. VACUUM cannot run inside a
      // transaction, so it is skipped when the caller holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BubbleMessageContentDao getBubbleMessageConentDao() {
    // Lock-free fast path once the DAO exists.
    if (_bubbleMessageContentDao != null) {
      return _bubbleMessageContentDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because two threads can both pass the first check; only
        // the first one creates the DAO.
        if(_bubbleMessageContentDao == null) {
          _bubbleMessageContentDao = new BubbleMessageContentDao_Impl(this);
        }
        return _bubbleMessageContentDao;
      }
    }
  }
}
