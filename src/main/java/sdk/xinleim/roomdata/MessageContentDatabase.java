/*
 * Opens the Room database file MessageDatabase.db, which holds MessageContentData rows, and hands
 * out MessageContentDao through it. getInstance builds the database on its first call and returns
 * that same object afterwards.
 */
package sdk.xinleim.roomdata;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {MessageContentData.class},version = 1,exportSchema = false)
public abstract class MessageContentDatabase extends RoomDatabase {

    private static final String DB_NAME="MessageDatabase.db";
    private static volatile MessageContentDatabase instance;
    public abstract MessageContentDao getMessageConentDao();

    // Synchronized on the class, so two threads making the first call at once cannot each build an
    // instance.
    public static synchronized MessageContentDatabase getInstance(Context context){
        if (instance ==null){
            instance =create(context);
        }
        return instance;
    }

    private static MessageContentDatabase create(Context context) {
        return Room.databaseBuilder(context,MessageContentDatabase.class,DB_NAME)
                .build();
    }
}
