/*
 * Records which unLockId values each myID has unlocked, in table UserUnLockAlbum of the
 * "XinDongDatabase" SQLite file. init must run first, or insert does nothing and query throws.
 * Each call opens the database, runs one statement and then closes it.
 */
package com.mirotro.a30seconds.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * 描述：查看解锁相册
 */
object MySQLiteUtil {

    private var mySQLiteHelper: MySQLiteHelper? = null

    fun init(context: Context) {
        mySQLiteHelper = MySQLiteHelper(context, "XinDongDatabase", null, 1)
    }

    fun insert(myID: String, unLockId: String) {
        val writableDatabase = mySQLiteHelper?.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("myID", myID)
        contentValues.put("unLockId", unLockId)

        // The table has no unique constraint, so repeating a pair adds another row, and query
        // still reports true for it.
        writableDatabase?.insert("UserUnLockAlbum", null, contentValues)

        writableDatabase?.close()

    }

    fun query(myID: String, unLockId: String): Boolean {
        val writableDatabase = mySQLiteHelper?.writableDatabase
        val rawQuery: Cursor =
            writableDatabase!!.query(
                "UserUnLockAlbum",
                null,
                "myID = ? and unLockId = ?",
                arrayOf(myID, unLockId),
                null,
                null,
                null
            )
        // Returns true when at least one row matches both ids; the cursor and the database are
        // closed on either branch.
        return if (rawQuery.moveToFirst()) {
            rawQuery.close()
            writableDatabase.close()
            true
        } else {
            rawQuery.close()
            writableDatabase.close()
            false
        }
    }


   class MySQLiteHelper(
        context: Context,
        name: String?,
        factory: SQLiteDatabase.CursorFactory?,
        version: Int
    ) : SQLiteOpenHelper(context, name, factory, version) {

        private val sql1: String =
            "create table UserUnLockAlbum(id integer primary key autoincrement, myID varchar(20)," +
                    "unLockId varchar(10))";

        override fun onCreate(db: SQLiteDatabase?) {
            db!!.execSQL(sql1)
        }

        override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
            // Runs only when the helper is given a higher version; from version 1 it reruns the
            // create statement.
            when (oldVersion) {
                1 -> {
                    db!!.execSQL(sql1)
                }
            }
        }


    }
}
