/*
 * Holds the single Room database for conversations in UserDatabase.db at schema version 2. It
 * registers a step that upgrades version 1 files by adding the istop column. getInstance builds
 * the database once and returns the same object afterwards.
 */
package sdk.xinleim.roomdata;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = {ConversationData.class},version = 2,exportSchema = false)
public abstract class ConversationDatabase extends RoomDatabase {

    private static final String DB_NAME="UserDatabase.db";
    private static volatile ConversationDatabase instance;
    public abstract ConversationDao getConversationDao();

    public static synchronized ConversationDatabase getInstance(Context context){
        if (instance ==null){
            instance =create(context);
        }
        return instance;
    }

    // Adds istop as nullable TEXT with no default, so rows kept from version 1 read back null. The
    // type and nullability must match what version 2 validation expects, or opening fails. SQLite
    // table names ignore case, so conversationdata reaches ConversationData.
    static final Migration MIGRATION_1_2=new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE conversationdata  ADD COLUMN istop TEXT");
        }
    };
    // A file already at version 2 opens directly. A version 1 file runs MIGRATION_1_2 first and is
    // then validated against the version 2 schema.
    private static ConversationDatabase create(Context context) {
        return Room.databaseBuilder(context,ConversationDatabase.class,DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .build();
    }
}
