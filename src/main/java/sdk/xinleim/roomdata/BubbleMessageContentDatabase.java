/*
 * Holds the single Room database for bubble messages, stored in BubbleMessageDatabase.db at schema
 * version 1, and hands out its DAO. Callers reach it only through getInstance, which builds it on
 * first use.
 */
package sdk.xinleim.roomdata;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {BubbleMessageContentData.class},version = 1,exportSchema = false)
public abstract class BubbleMessageContentDatabase extends RoomDatabase {

    private static final String DB_NAME="BubbleMessageDatabase.db";
    private static volatile BubbleMessageContentDatabase instance;
    public abstract BubbleMessageContentDao getBubbleMessageConentDao();

    // Synchronized on the class, so racing first calls build one database. Later calls return the
    // same object and ignore the context they pass.
    public static synchronized BubbleMessageContentDatabase getInstance(Context context){
        if (instance ==null){
            instance =create(context);
        }
        return instance;
    }

    // No migrations are registered, so raising the version without adding one makes Room throw
    // when the file is opened.
    private static BubbleMessageContentDatabase create(Context context) {
        return Room.databaseBuilder(context,BubbleMessageContentDatabase.class,DB_NAME)
                .build();
    }
}
