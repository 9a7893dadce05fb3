/*
 * Implements ConversationDatabase by supplying the open helper for the ConversationData table at
 * schema version 2. On a new file it creates the full table, istop included. After an upgrade it
 * checks that MIGRATION_1_2 produced the same columns. It also tracks changes to the table, clears
 * it on request and creates one DAO on demand. The CREATE statement, the column map and the
 * identity strings must stay in step with the ConversationData entity and the migration.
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
public final class ConversationDatabase_Impl extends ConversationDatabase {
  // Volatile so the double-checked creation in getConversationDao hands other threads a fully
  // built DAO.
  private volatile ConversationDao _conversationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) must equal the version in the @Database annotation; a stored version 1 triggers
    // MIGRATION_1_2.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A new install gets istop here, while an upgraded file gets it from the migration.
        // validateMigration compares columns by name, so their position does not matter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `senderId` TEXT, `unreadCount` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `senderName` TEXT, `senderHeadIcon` TEXT, `time` INTEGER NOT NULL, `hdType` TEXT, `hduserName` TEXT, `owenid` TEXT, `grounpId` TEXT, `ext` TEXT, `ismysend` TEXT, `show` TEXT, `istop` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the version 2 identity string, which later opens check against the expected one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"94ca1976058e46151be5b07d825bea85\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; the metadata table stays.
        _db.execSQL("DROP TABLE IF EXISTS `ConversationData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Tracking is set up on the stored handle before builder callbacks run, so their queries
        // and observers work.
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
        // Sized for 16 columns. id is the only primary key column (position 1), and unreadCount,
        // type and time are the non-id NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsConversationData = new HashMap<String, TableInfo.Column>(16);
        _columnsConversationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsConversationData.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0));
        _columnsConversationData.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0));
        _columnsConversationData.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsConversationData.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsConversationData.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0));
        _columnsConversationData.put("senderHeadIcon", new TableInfo.Column("senderHeadIcon", "TEXT", false, 0));
        _columnsConversationData.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsConversationData.put("hdType", new TableInfo.Column("hdType", "TEXT", false, 0));
        _columnsConversationData.put("hduserName", new TableInfo.Column("hduserName", "TEXT", false, 0));
        _columnsConversationData.put("owenid", new TableInfo.Column("owenid", "TEXT", false, 0));
        _columnsConversationData.put("grounpId", new TableInfo.Column("grounpId", "TEXT", false, 0));
        _columnsConversationData.put("ext", new TableInfo.Column("ext", "TEXT", false, 0));
        _columnsConversationData.put("ismysend", new TableInfo.Column("ismysend", "TEXT", false, 0));
        _columnsConversationData.put("show", new TableInfo.Column("show", "TEXT", false, 0));
        // Expected as nullable TEXT, the exact shape MIGRATION_1_2 adds, so an upgraded file
        // passes this check.
        _columnsConversationData.put("istop", new TableInfo.Column("istop", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationData = new TableInfo("ConversationData", _columnsConversationData, _foreignKeysConversationData, _indicesConversationData);
        // A mismatch stops the open with the expected and found descriptions. Nothing is repaired
        // automatically.
        final TableInfo _existingConversationData = TableInfo.read(_db, "ConversationData");
        if (! _infoConversationData.equals(_existingConversationData)) {
          throw new IllegalStateException("Migration didn't properly handle ConversationData(sdk.xinleim.roomdata.ConversationData).\n"
                  + " Expected:\n" + _infoConversationData + "\n"
                  + " Found:\n" + _existingConversationData);
        }
      }
    }, "94ca1976058e46151be5b07d825bea85", "0952918072a64cfd8953256ab7110f1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers of ConversationData are notified after writes to it.
    return new InvalidationTracker(this, "ConversationData");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread because the wipe and compaction block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is committed only if it completes; otherwise endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConversationData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Flushes the write-ahead log before VACUUM, which is skipped while an outer transaction is
      // open because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    // Returns the existing DAO without locking.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so concurrent first calls create only one DAO.
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }
}
